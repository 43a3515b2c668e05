/*
 * Completes the item_hot_routes binding: the constructor finds the views once, and a dirty-flag
 * word tracks pending rebinds. No variables or expressions are bound, so invalidateAll sets a
 * single bit, hasPendingBindings tests for any set bit, and executeBindings only clears the word
 * without touching any view.
 */
package com.norrovio.enjoyluoyang.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norrovio.enjoyluoyang.travel.R;

public class ItemHotRoutesBindingImpl extends ItemHotRoutesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each child view that has an id its slot in the array that mapBindings fills; slot
        // 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_routes_tag, 1);
        sViewsWithIds.put(R.id.iv_routes_all, 2);
        sViewsWithIds.put(R.id.rc_item_routes, 3);
    }
    // pending rebind bits; 0 means the views are up to date
    private long mDirtyFlags = -1L;

    public ItemHotRoutesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHotRoutesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed; the root in slot 0 becomes clItemRoutes.
        super(bindingComponent, root, 0
            , (com.norrovio.lib_base.widget.AlphaConstraintLayout) bindings[0]
            , (com.norrovio.lib_base.widget.AlphaImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.norrovio.lib_base.widget.AlphaTextView) bindings[1]
            );
        // Clears the root's layout tag; setRootTag then links the root back to this binding so
        // later lookups can find it.
        this.clItemRoutes.setTag(null);
        setRootTag(root);
        // Sets the initial dirty bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // With no expressions to evaluate, clearing the bits is all a pass does.
            mDirtyFlags = 0;
        }
    }
}
