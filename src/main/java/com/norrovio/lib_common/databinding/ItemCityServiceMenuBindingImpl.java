/*
 * Binds the item_city_service_menu layout, which has no variables. Construction maps the root and
 * two children with ids into an array and passes the children to the superclass. It then marks the
 * binding dirty so that a first rebind is scheduled. With no variable or observable to react to,
 * executeBindings only clears the dirty flags and never writes view content.
 */
package com.norrovio.lib_common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norrovio.lib_common.R;

public class ItemCityServiceMenuBindingImpl extends ItemCityServiceMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to its slot in the bindings array that mapBindings fills. Slot 0 holds
        // the root, so the image view lands in slot 1 and the text view in slot 2, matching the
        // casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_city_service_menu, 1);
        sViewsWithIds.put(R.id.tv_city_service_menu, 2);
    }
    @NonNull
    private final com.norrovio.lib_base.widget.AlphaLinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemCityServiceMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 sizes the bindings array: the root plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCityServiceMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.norrovio.lib_base.widget.AlphaImageView) bindings[1]
            , (com.norrovio.lib_base.widget.AlphaTextView) bindings[2]
            );
        this.mboundView0 = (com.norrovio.lib_base.widget.AlphaLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variable has its own flag. Any non-zero value
                // makes hasPendingBindings report true until executeBindings zeroes it.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
