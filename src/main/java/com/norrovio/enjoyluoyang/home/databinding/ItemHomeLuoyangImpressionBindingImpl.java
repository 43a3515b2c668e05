package com.norrovio.enjoyluoyang.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norrovio.enjoyluoyang.home.BR;

/**
 * Shows the impression's image and title. Nothing inside menu is observed, so only a new setMenu
 * call rebinds.
 */
public class ItemHomeLuoyangImpressionBindingImpl extends ItemHomeLuoyangImpressionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id: the root, the image and the title carry tags for slots 0 to 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemHomeLuoyangImpressionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomeLuoyangImpressionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.norrovio.lib_base.widget.AlphaImageView) bindings[1]
            , (com.norrovio.lib_base.widget.AlphaTextView) bindings[2]
            );
        this.ivImpression.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvImpression.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all flag, inside mask 0x3.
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
            setMenu((com.norrovio.enjoyluoyang.home.model.LuoYangImpressionBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenu(@Nullable com.norrovio.enjoyluoyang.home.model.LuoYangImpressionBean.DataBean Menu) {
        this.mMenu = Menu;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.menu);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norrovio.enjoyluoyang.home.model.LuoYangImpressionBean.DataBean menu = mMenu;
        if ((dirtyFlags & 0x3L) != 0) {
            // The image address is the file host followed by the impression's titleImage. The title
            // gets null when no menu is set.
            com.norrovio.lib_base.widget.AlphaImageView.setImageUrl(this.ivImpression, ("https://files.travelapp.example/wtcp-file" + (((menu) != null) ? menu.titleImage : null)), false, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvImpression, (((menu) != null) ? menu.title : null));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menu
        flag 1 (0x2L): null
    flag mapping end*/
}
