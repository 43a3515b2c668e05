/*
 * Shows a hot specialty item. executeBindings takes the bean's source, sets the title from its
 * name, and loads an image whose address is a fixed prefix plus the URL of the first image in the
 * first inner list of images. Nothing inside the bean is observed, so the views change only after
 * setMenu or invalidateAll sets a bit and a pass runs. Both of those bits lead to the same single
 * refresh of the image and the title.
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

public class ItemTravelHotSpecialtyBindingImpl extends ItemTravelHotSpecialtyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without expressions are found by id into slots 3 to 5; slots 0 to 2 are the root,
        // the image and the title, found by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mc_hot_specialty, 3);
        sViewsWithIds.put(R.id.tv_travel_hot_specialty_price, 4);
        sViewsWithIds.put(R.id.tv_travel_hot_specialty_qi, 5);
    }
    @NonNull
    private final com.norrovio.lib_base.widget.AlphaLinearLayout mboundView0;

    public ItemTravelHotSpecialtyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots, indices 0 to 5, one for each view read in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTravelHotSpecialtyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots: setMenu never registers the bean, so changes inside it do not cause
        // a rebind.
        super(bindingComponent, root, 0
            , (com.norrovio.lib_base.widget.AlphaImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (com.norrovio.lib_base.widget.AlphaTextView) bindings[4]
            , (com.norrovio.lib_base.widget.AlphaTextView) bindings[5]
            , (com.norrovio.lib_base.widget.AlphaTextView) bindings[2]
            );
        this.ivTravelHotSpecialty.setTag(null);
        // The root is cast to AlphaLinearLayout, so the layout's root must be that type.
        this.mboundView0 = (com.norrovio.lib_base.widget.AlphaLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTravelHotSpecialtyTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, which the 0x3 mask in executeBindings covers.
                mDirtyFlags = 0x2L;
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
            setMenu((com.norrovio.lib_common.bean.HotSpecialtyBean.DataBean.HitsBeanX.HitsBean) variable);
        }
        else {
            // Unknown ids are ignored and reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setMenu(@Nullable com.norrovio.lib_common.bean.HotSpecialtyBean.DataBean.HitsBeanX.HitsBean Menu) {
        // Stores the bean without calling updateRegistration, so no listener is attached to it.
        this.mMenu = Menu;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.menu);
        // Schedules executeBindings instead of running it inside this setter.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no slots are registered; returning false asks for no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so bits set during this pass are kept for the next
            // one.
            mDirtyFlags = 0;
        }
        com.norrovio.lib_common.bean.HotSpecialtyBean.DataBean.HitsBeanX.HitsBean menu = mMenu;
        java.lang.String menuGetSourceGetName = null;
        java.util.List<com.norrovio.lib_common.bean.HotSpecialtyBean.DataBean.HitsBeanX.HitsBean.SourceBean.ImagesBean> menuGetSourceGetImagesGetInt0 = null;
        java.util.List<java.util.List<com.norrovio.lib_common.bean.HotSpecialtyBean.DataBean.HitsBeanX.HitsBean.SourceBean.ImagesBean>> menuGetSourceGetImages = null;
        com.norrovio.lib_common.bean.HotSpecialtyBean.DataBean.HitsBeanX.HitsBean.SourceBean menuGetSource = null;
        com.norrovio.lib_common.bean.HotSpecialtyBean.DataBean.HitsBeanX.HitsBean.SourceBean.ImagesBean menuGetSourceGetImagesGetInt0GetInt0 = null;
        java.lang.String menuGetSourceGetImagesGetInt0GetInt0GetUrl = null;
        // Fixed prefix placed before the first image URL.
        java.lang.String PROTOCOL_FILEString = "https://console.example/wtcp-file";
        java.lang.String menuGetSourceGetImagesGetInt0GetInt0GetUrlString = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {
                    if (menu != null) {
                        // read menu.get_source()
                        menuGetSource = menu.get_source();
                    }


                // A null menu gives a null source, which leaves both the name and the images null.
                if (menuGetSource != null) {
                    // read menu.get_source().getName()
                    menuGetSourceGetName = menuGetSource.getName();
                    // read menu.get_source().getImages()
                    menuGetSourceGetImages = menuGetSource.getImages();
                }
                // An empty outer or first inner list is skipped like a null one, so the URL
                // tail stays null.
                if (menuGetSourceGetImages != null && !menuGetSourceGetImages.isEmpty()) {
                    // read menu.get_source().getImages().get(0)
                    menuGetSourceGetImagesGetInt0 = menuGetSourceGetImages.get(0);
                }
                if (menuGetSourceGetImagesGetInt0 != null && !menuGetSourceGetImagesGetInt0.isEmpty()) {
                    // read menu.get_source().getImages().get(0).get(0)
                    menuGetSourceGetImagesGetInt0GetInt0 = menuGetSourceGetImagesGetInt0.get(0);
                }
                // A null first image leaves the URL null.
                if (menuGetSourceGetImagesGetInt0GetInt0 != null) {
                    // read menu.get_source().getImages().get(0).get(0).getUrl()
                    menuGetSourceGetImagesGetInt0GetInt0GetUrl = menuGetSourceGetImagesGetInt0GetInt0.getUrl();
                }


                    // read PROTOCOL_FILE + (menu.get_source().getImages().get(0).get(0).getUrl())
                    menuGetSourceGetImagesGetInt0GetInt0GetUrlString = (PROTOCOL_FILEString) + (menuGetSourceGetImagesGetInt0GetInt0GetUrl);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, a first image URL of a/b.jpg gives the loader the prefix followed by
            // a/b.jpg; with no image, the string ends in the text null, because Java concatenation
            // writes a null reference that way.
            com.norrovio.lib_base.widget.AlphaImageView.setImageUrl(this.ivTravelHotSpecialty, menuGetSourceGetImagesGetInt0GetInt0GetUrlString, false, 0);
            // A null name is passed on to the text setter unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTravelHotSpecialtyTitle, menuGetSourceGetName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menu
        flag 1 (0x2L): null
    flag mapping end*/
}
