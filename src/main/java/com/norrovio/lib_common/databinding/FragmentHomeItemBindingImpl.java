/*
 * Creates the home-item binding by mapping the view tree once into five slots. It passes slots 1
 * to 4 to the parent's fields in parameter order and keeps the root for itself. With no variables
 * and no observed fields, its only state is a dirty word: invalidateAll sets it and requests a
 * pass, hasPendingBindings reads it and executeBindings clears it.
 */
package com.norrovio.lib_common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norrovio.lib_common.R;

/**
 * Five slots: 0 is the root LinearLayout and 1 to 4 are the id views.
 */
public class FragmentHomeItemBindingImpl extends FragmentHomeItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the array index at which mapBindings places the view with that id, and
        // the private constructor reads from those indexes.
        sViewsWithIds.put(R.id.ll_home_item, 1);
        sViewsWithIds.put(R.id.home_item_title, 2);
        sViewsWithIds.put(R.id.see_all, 3);
        sViewsWithIds.put(R.id.recycle, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must cover the highest slot, 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHomeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields. Each cast must match the view type in the layout, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, leaving the tag free.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so looking up the binding for that view returns this
        // instance.
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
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
        // Nothing depends on a variable, so resetting the word completes the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
