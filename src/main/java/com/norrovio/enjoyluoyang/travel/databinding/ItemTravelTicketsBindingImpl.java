/*
 * Binds one ticket item. It stores the menu and image-path variables and records which inputs
 * changed in a bit mask. On rebind it derives the title and the price label's text, size and
 * visibility from menu.source, and it loads the image from the path. Setters and change callbacks
 * only set bits and request a rebind. executeBindings later takes and clears the mask and
 * refreshes only the views whose inputs are marked. Bit 0x1 is the menu, 0x2 its source object,
 * 0x4 the image path and 0x8 a full refresh.
 */
package com.norrovio.enjoyluoyang.travel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrovio.enjoyluoyang.travel.BR;
import com.norrovio.enjoyluoyang.travel.R;

public class ItemTravelTicketsBindingImpl extends ItemTravelTicketsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the price view is found by id, in slot 4. Slots 0 to 3 come from binding tags on
        // the root and the other three views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_travel_tickets_price, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTravelTicketsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: the root plus four child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTravelTicketsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the menu and 1 for its source object. These match the ids
        // dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (com.norrovio.lib_base.widget.AlphaImageView) bindings[1]
            , (com.norrovio.lib_base.widget.AlphaTextView) bindings[4]
            , (com.norrovio.lib_base.widget.AlphaTextView) bindings[3]
            , (com.norrovio.lib_base.widget.AlphaTextView) bindings[2]
            );
        // The binding tags are cleared once the views have been mapped.
        this.ivTravelTicketsBg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTravelTicketsQi.setTag(null);
        this.tvTravelTicketsTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every bound view even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because 0x8 alone satisfies both the 0xb and the 0xc
                // checks in executeBindings.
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
            // False tells the caller that this layout has no variable with that id, which is any
            // id other than menu or image_path.
            return variableSet;
    }

    public void setMenu(@Nullable com.norrovio.lib_common.bean.HotScenicBean.DataBean.HitsBeanX.HitsBean Menu) {
        // Moves the slot 0 observer to the new item, so changes on the previous item no longer
        // mark this binding dirty.
        updateRegistration(0, Menu);
        this.mMenu = Menu;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.menu);
        super.requestRebind();
    }
    public void setImagePath(@Nullable java.lang.String ImagePath) {
        // No registration is needed, because the path is a plain String and only this setter can
        // flag it.
        this.mImagePath = ImagePath;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.image_path);
        super.requestRebind();
    }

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
    /**
     * Only a whole-object notification (BR._all) counts. A change reported for a single property
     * returns false and causes no rebind.
     */
    private boolean onChangeMenu(com.norrovio.lib_common.bean.HotScenicBean.DataBean.HitsBeanX.HitsBean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuGetSource(com.norrovio.lib_common.bean.HotScenicBean.DataBean.HitsBeanX.HitsBean.SourceBean object, int fieldId) {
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
        synchronized(this) {
            // Taking and clearing the mask under the lock means a setter running during binding
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tvTravelTicketsQiVisibility = 0;
        java.lang.String menuSourceMinSalePrice = null;
        java.lang.String imagePath = mImagePath;
        boolean menuSourceMinSalePriceIsZero = false;
        boolean menuSourceMinSalePriceIsEmpty = false;
        com.norrovio.lib_common.bean.HotScenicBean.DataBean.HitsBeanX.HitsBean menu = mMenu;
        float tvTravelTicketsQiTextSize = 0f;
        java.lang.String tvTravelTicketsQiText = null;
        java.lang.String menuSourceTitle = null;
        com.norrovio.lib_common.bean.HotScenicBean.DataBean.HitsBeanX.HitsBean.SourceBean menuSource = null;

        // 0xb means the menu, the source or a full refresh changed. A change to the image path
        // alone (0x4) skips this work.
        if ((dirtyFlags & 0xbL) != 0) {



                if (menu != null) {
                    // read menu.source
                    menuSource = menu.get_source();
                }
                // Registering on every pass makes slot 1 follow whichever source the current menu
                // holds, or drop observation when that source is null.
                updateRegistration(1, menuSource);


                // With a null menu or source, price and title stay null. A null price counts as
                // empty, so the label is hidden. It does not equal the zero string either, so the
                // label gets the from text at normal size.
                if (menuSource != null) {
                    // read menu.source.minSalePrice
                    menuSourceMinSalePrice = menuSource.getMinSalePrice();
                    // read menu.source.title
                    menuSourceTitle = menuSource.getTitle();
                }


                // read @string/zero.equals(menu.source.minSalePrice)
                menuSourceMinSalePriceIsZero = tvTravelTicketsQi.getResources().getString(R.string.zero).equals(menuSourceMinSalePrice);
                // read TextUtils.isEmpty(menu.source.minSalePrice)
                menuSourceMinSalePriceIsEmpty = android.text.TextUtils.isEmpty(menuSourceMinSalePrice);
            if ((dirtyFlags & 0xbL) != 0) {
                if (menuSourceMinSalePriceIsZero) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (menuSourceMinSalePriceIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read price equals @string/zero ? @string/free : @string/from
                tvTravelTicketsQiText = ((menuSourceMinSalePriceIsZero) ? (tvTravelTicketsQi.getResources().getString(R.string.free)) : (tvTravelTicketsQi.getResources().getString(R.string.from)));
                // read price equals @string/zero ? @dimen/scenic_qi_big_size : @dimen/scenic_qi_normal_size
                tvTravelTicketsQiTextSize = ((menuSourceMinSalePriceIsZero) ? (tvTravelTicketsQi.getResources().getDimension(R.dimen.scenic_qi_big_size)) : (tvTravelTicketsQi.getResources().getDimension(R.dimen.scenic_qi_normal_size)));
                // read menu.source.minSalePrice.isEmpty()?View.GONE:View.VISIBLE
                tvTravelTicketsQiVisibility = ((menuSourceMinSalePriceIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0xc means the image path or a full refresh changed. For example, setting only the menu
        // (0x1) leaves the image untouched.
        if ((dirtyFlags & 0xcL) != 0) {

            com.norrovio.lib_base.widget.AlphaImageView.setImageUrl(this.ivTravelTicketsBg, imagePath, false, 0);
        }
        // Label text, size and visibility are applied together with the title. The price view
        // itself is not written here.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTravelTicketsQi, tvTravelTicketsQiText);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvTravelTicketsQi, tvTravelTicketsQiTextSize);
            this.tvTravelTicketsQi.setVisibility(tvTravelTicketsQiVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTravelTicketsTitle, menuSourceTitle);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
