/*
 * Binds one menu entry (a SubListBean) to a row made of an icon and a label. setMenu watches the
 * new bean, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears those bits under the lock, then refreshes both views if either
 * is set. A whole-object change notice from the bean also sets bit 0x1.
 */
package com.norrovio.lib_common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norrovio.lib_base.widget.AlphaImageView;
import com.norrovio.lib_common.BR;

public class ItemHomeMenuBindingImpl extends ItemHomeMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final com.norrovio.lib_base.widget.AlphaLinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemHomeMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 3 bound views by index: 0 is the root layout, 1 the icon and 2
        // the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomeMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of watched objects; the menu takes slot 0 in updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.norrovio.lib_base.widget.AlphaImageView) bindings[1]
            , (com.norrovio.lib_base.widget.AlphaTextView) bindings[2]
            );
        this.ivHomeMenu.setTag(null);
        this.mboundView0 = (com.norrovio.lib_base.widget.AlphaLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHomeMenu.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills both views even before any menu
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.menu is accepted; any other id returns false.
        if (BR.menu == variableId) {
            setMenu((com.norrovio.lib_common.bean.AllServiceBean.DataBean.SubListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenu(@Nullable com.norrovio.lib_common.bean.AllServiceBean.DataBean.SubListBean Menu) {
        // Stops listening to the previous bean and listens to this one, so its change notices
        // reach onFieldChange with slot 0.
        updateRegistration(0, Menu);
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
            case 0 :
                return onChangeMenu((com.norrovio.lib_common.bean.AllServiceBean.DataBean.SubListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenu(com.norrovio.lib_common.bean.AllServiceBean.DataBean.SubListBean Menu, int fieldId) {
        // Only a whole-object notice (BR._all) marks the row dirty; a single-property notice
        // returns false and leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a change arriving during binding
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norrovio.lib_common.bean.AllServiceBean.DataBean.SubListBean menu = mMenu;
        // For example, after setMenu the flags are 0x1, and 0x1 & 0x3 is not 0, so both views
        // update.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no menu, string concatenation still yields the prefix followed by the text
            // "null". No circle and radius 0 load the icon unshaped.
            AlphaImageView.setImageUrl(this.ivHomeMenu, ("https://api.example/configer/" + (((menu) != null) ? menu.getUrl() : null)), false, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomeMenu, (((menu) != null) ? menu.getText() : null));
        }
    }
}
