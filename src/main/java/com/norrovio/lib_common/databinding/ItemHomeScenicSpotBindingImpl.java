/*
 * Keeps the scenic spot card in step with its two variables through a bit set of dirty flags.
 * setMenu, setImagePath and change callbacks from the watched menu and its source set bits and
 * request a rebind. executeBindings then takes and clears the bits under the object lock and
 * refreshes only the views whose inputs changed. The menu bean sits in observer slot 0, and
 * whatever menu.get_source() returned sits in slot 1, which is re-registered on each menu rebind.
 */
package com.norrovio.lib_common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norrovio.lib_common.BR;
import com.norrovio.lib_common.R;

/**
 * Binds imagePath into the picture, menu.source.title into the name and menu.source.minSalePrice
 * into the price: hidden when empty, the free text when zero, otherwise the amount.
 */
public class ItemHomeScenicSpotBindingImpl extends ItemHomeScenicSpotBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final com.norrovio.lib_base.widget.AlphaLinearLayout mboundView0;

    public ItemHomeScenicSpotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 the root layout, 1 the picture, 2 the title, 3 the
        // price.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The super call takes views in the base class's parameter order, so price is cast from slot 3
     * and title from slot 2.
     */
    private ItemHomeScenicSpotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observer slot 0 watches menu and slot 1 its source.
        super(bindingComponent, root, 2
            , (com.norrovio.lib_base.widget.AlphaImageView) bindings[1]
            , (com.norrovio.lib_base.widget.AlphaTextView) bindings[3]
            , (com.norrovio.lib_base.widget.AlphaTextView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings read to find these views.
        this.ivHomeScenicSpot.setTag(null);
        this.mboundView0 = (com.norrovio.lib_base.widget.AlphaLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHomeScenicSpotPrice.setTag(null);
        this.tvHomeScenicSpotTitle.setTag(null);
        // Lets the binding be looked up later from its root view.
        setRootTag(root);
        // Schedules the first full bind; until it runs, the views show only what the XML sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone is enough, because both masks in executeBindings, 0xb and 0xc,
                // include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes BR ids from generic callers to the typed setters; ids this layout doesn't declare
     * return false, so the caller can tell that nothing was applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.menu == variableId) {
            setMenu((com.norrovio.lib_common.bean.HotScenicBean.DataBean.HitsBeanX.HitsBean) variable);
        }
        else if (BR.image_path == variableId) {
            setImagePath((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMenu(@Nullable com.norrovio.lib_common.bean.HotScenicBean.DataBean.HitsBeanX.HitsBean Menu) {
        // Moves observer slot 0 to the new bean before storing it, so changes on the old bean stop
        // marking this binding dirty; the source watch in slot 1 is moved only in executeBindings.
        updateRegistration(0, Menu);
        this.mMenu = Menu;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.menu);
        super.requestRebind();
    }
    /**
     * A String can't be observed, so no observer slot is used and only bit 2 is set.
     */
    public void setImagePath(@Nullable java.lang.String ImagePath) {
        this.mImagePath = ImagePath;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.image_path);
        super.requestRebind();
    }

    /**
     * Called when a watched object reports a change; true means the binding marked itself dirty
     * and needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenu((com.norrovio.lib_common.bean.HotScenicBean.DataBean.HitsBeanX.HitsBean) object, fieldId);
            case 1 :
                return onChangeMenuGetSource((com.norrovio.lib_common.bean.HotScenicBean.DataBean.HitsBeanX.HitsBean.SourceBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenu(com.norrovio.lib_common.bean.HotScenicBean.DataBean.HitsBeanX.HitsBean Menu, int fieldId) {
        // Only a whole-object change (BR._all) counts; a change reported for a single property id
        // returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuGetSource(com.norrovio.lib_common.bean.HotScenicBean.DataBean.HitsBeanX.HitsBean.SourceBean MenuGetSource, int fieldId) {
        // Same rule for the source: bit 1 falls inside mask 0xb, so the title and the price are
        // both recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are read and zeroed under the lock, a setter that runs while the views
        // are being updated sets fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norrovio.lib_common.bean.HotScenicBean.DataBean.HitsBeanX.HitsBean menu = mMenu;
        java.lang.String imagePath = mImagePath;
        com.norrovio.lib_common.bean.HotScenicBean.DataBean.HitsBeanX.HitsBean.SourceBean menuGetSource = null;
        java.lang.String menuGetSourceTitle = null;
        java.lang.String menuGetSourceMinSalePrice = null;
        java.lang.String priceText = null;
        int priceVisibility = 0;

        // 0xb is menu, menu.source and invalidate-all.
        if ((dirtyFlags & 0xbL) != 0) {
                if (menu != null) {
                    menuGetSource = menu.get_source();
                }
                // Re-points slot 1 at the current source on every pass, so a new menu, or a menu
                // whose source changed, is watched in place of the old source; with no menu, null
                // is passed.
                updateRegistration(1, menuGetSource);

                if (menuGetSource != null) {
                    menuGetSourceTitle = menuGetSource.getTitle();
                    menuGetSourceMinSalePrice = menuGetSource.getMinSalePrice();
                }

                // A null or empty price hides the view with GONE, so it takes no space. Title and
                // price both stay null when the menu or its source is null.
                priceVisibility = android.text.TextUtils.isEmpty(menuGetSourceMinSalePrice) ? android.view.View.GONE : android.view.View.VISIBLE;
                // The equals call is on the resource string, so a null price compares false
                // instead of throwing. Examples: "120" gives "¥120"; a value equal to
                // R.string.zero gives R.string.free; null builds "¥null", but the view is already
                // GONE.
                priceText = tvHomeScenicSpotPrice.getResources().getString(R.string.zero).equals(menuGetSourceMinSalePrice)
                        ? tvHomeScenicSpotPrice.getResources().getString(R.string.free)
                        : "¥" + menuGetSourceMinSalePrice;
        }
        // 0xc is image_path and invalidate-all.
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs when only image_path changed. For flags 0x4, 0x4 & 0xc is nonzero while 0x4 &
            // 0xb is zero, so the text views are left as they are.
            com.norrovio.lib_base.widget.AlphaImageView.setImageUrl(this.ivHomeScenicSpot, imagePath, false, 0);
        }
        // Uses the same mask as the compute block above, so the locals applied here are the ones
        // computed there.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomeScenicSpotTitle, menuGetSourceTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomeScenicSpotPrice, priceText);
            this.tvHomeScenicSpotPrice.setVisibility(priceVisibility);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * any bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menu
        flag 1 (0x2L): menu.get_source()
        flag 2 (0x4L): image_path
        flag 3 (0x8L): null
    flag mapping end*/
}
