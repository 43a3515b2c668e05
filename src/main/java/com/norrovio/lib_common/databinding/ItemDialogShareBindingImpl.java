/*
 * Implements the share-item binding with one String variable shown in the text view. setMenu, or
 * setVariable with BR.menu, stores the value, sets dirty bit 0x1 and requests a rebind.
 * invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags under the lock
 * and writes the string into the text view if either bit was set. The image view is mapped but
 * never written.
 */
package com.norrovio.lib_common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norrovio.lib_common.BR;
import com.norrovio.lib_common.R;

public class ItemDialogShareBindingImpl extends ItemDialogShareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image view is looked up by id, in slot 2. The text view in slot 1 is reached
        // through the tag the layout carries for bound views, and the constructor clears that tag
        // afterwards.
        sViewsWithIds.put(R.id.iv_city_service_menu, 2);
    }
    @NonNull
    private final com.norrovio.lib_base.widget.AlphaLinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemDialogShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDialogShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (com.norrovio.lib_base.widget.AlphaLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCityServiceMenu.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidate and is kept apart from the menu bit 0x1, so the
                // 0x3 mask in executeBindings reacts to either.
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
        // Any other variable id is refused with false, leaving the stored value and the flags
        // unchanged.
        if (BR.menu == variableId) {
            setMenu((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenu(@Nullable String Menu) {
        this.mMenu = Menu;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.menu);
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
            // The flags are copied and zeroed inside one lock, so a setMenu that runs meanwhile
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String menu = mMenu;
        // Example: after construction dirtyFlags is 0x2, and after setMenu alone it is 0x1. Both
        // give a non-zero result when ANDed with 0x3, so the text is set in either case, and a
        // null menu passes null to setText.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCityServiceMenu, menu);
        }
    }
}
