/*
 * Binds a hotel row from two independent inputs: setMenu marks bit 0x1 and setImagePath marks 0x2,
 * each then scheduling a rebind, while invalidateAll marks 0x4. executeBindings takes and clears
 * those bits and applies two masks. The title and address are rewritten only for a new menu or a
 * full refresh, and the image only for a new path or a full refresh. The bean is neither observed
 * nor registered, so only a fresh setMenu call redraws its texts.
 */
package com.norrovio.enjoyluoyang.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norrovio.enjoyluoyang.travel.BR;
import com.norrovio.enjoyluoyang.travel.R;

public class ItemTravelHotelBBindingImpl extends ItemTravelHotelBBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map the six views without expressions to slots 4 to 9; slots 1 to 3 (image, title,
        // description) are found through their binding tags.
        sViewsWithIds.put(R.id.tv_tags_tag1, 4);
        sViewsWithIds.put(R.id.tv_tags_tag3, 5);
        sViewsWithIds.put(R.id.tv_hotel_b_orgin_price, 6);
        sViewsWithIds.put(R.id.tv_hotel_b_price, 7);
        sViewsWithIds.put(R.id.tv_hotel_b_qi, 8);
        sViewsWithIds.put(R.id.tv_hotel_b_location, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // pending rebind bits; 0 means the views are up to date
    private long mDirtyFlags = -1L;

    public ItemTravelHotelBBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, three tagged expression views and six views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemTravelHotelBBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: neither variable is watched for changes of its own.
        super(bindingComponent, root, 0
            , (com.norrovio.lib_base.widget.AlphaImageView) bindings[1]
            , (com.norrovio.lib_base.widget.AlphaTextView) bindings[3]
            , (com.norrovio.lib_base.widget.AlphaTextView) bindings[9]
            , (com.norrovio.lib_base.widget.AlphaTextView) bindings[6]
            , (com.norrovio.lib_base.widget.AlphaTextView) bindings[7]
            , (com.norrovio.lib_base.widget.AlphaTextView) bindings[8]
            , (com.norrovio.lib_base.widget.AlphaTextView) bindings[2]
            , (com.norrovio.lib_base.widget.AlphaTextView) bindings[4]
            , (com.norrovio.lib_base.widget.AlphaTextView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.ivHotelB.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHotelBDesc.setTag(null);
        this.tvHotelBTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 sits in both the 0x5 and 0x6 masks, so a full refresh redraws the texts
                // and the image together.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts the two declared variables and reports false for any other id.
        if (BR.menu == variableId) {
            setMenu((com.norrovio.lib_common.bean.HotelBBean.DataBean.HitsBeanX.HitsBean) variable);
        }
        else if (BR.image_path == variableId) {
            setImagePath((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenu(@Nullable com.norrovio.lib_common.bean.HotelBBean.DataBean.HitsBeanX.HitsBean Menu) {
        // There is no updateRegistration here, so in-place edits to the bean are not picked up
        // until setMenu runs again.
        this.mMenu = Menu;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.menu);
        super.requestRebind();
    }
    @Override
    public void setImagePath(@Nullable java.lang.String ImagePath) {
        this.mImagePath = ImagePath;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.image_path);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock; setters that run during this pass set
            // new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norrovio.lib_common.bean.HotelBBean.DataBean.HitsBeanX.HitsBean menu = mMenu;
        java.lang.String imagePath = mImagePath;
        java.lang.String menuGetSourceGetAddress = null;
        com.norrovio.lib_common.bean.HotelBBean.DataBean.HitsBeanX.HitsBean.SourceBean menuGetSource = null;
        java.lang.String menuGetSourceGetTitle = null;

        // Example: setImagePath alone leaves only 0x2, and 0x2 & 0x5 is 0, so this block and the
        // text writes are skipped.
        if ((dirtyFlags & 0x5L) != 0) {

                if (menu != null) {
                    // read menu.get_source()
                    menuGetSource = menu.get_source();
                }


                // A null menu or source leaves the title and address null, which then clears both
                // text views.
                if (menuGetSource != null) {
                    // read menu.get_source().getTitle()
                    menuGetSourceGetTitle = menuGetSource.getTitle();
                    // read menu.get_source().getAddress()
                    menuGetSourceGetAddress = menuGetSource.getAddress();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Passes the path as stored, null included, with fixed trailing arguments.
            com.norrovio.lib_base.widget.AlphaImageView.setImageUrl(this.ivHotelB, imagePath, false, 0);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHotelBDesc, menuGetSourceGetAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHotelBTitle, menuGetSourceGetTitle);
        }
    }
}
