/*
 * Turns the take-photo screen's view tree into typed fields. The constructor maps the tree once
 * into a six-slot array, passes slots 1 to 5 to the parent class's fields and keeps slot 0 as the
 * root. There are no expressions to evaluate, so the only state is the dirty word: invalidateAll
 * sets it and schedules a pass, hasPendingBindings reads it and executeBindings clears it.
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
 * Binding with no variables; slot 0 is the root and 1 to 5 the views found by id.
 */
public class ActivityTakePhotoBindingImpl extends ActivityTakePhotoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the index at which mapBindings stores the view with that id, and the
        // private constructor reads the views back at those indexes.
        sViewsWithIds.put(R.id.photo, 1);
        sViewsWithIds.put(R.id.iv_exit, 2);
        sViewsWithIds.put(R.id.iv_gallery, 3);
        sViewsWithIds.put(R.id.take_photo, 4);
        sViewsWithIds.put(R.id.iv_loading, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts with every bit set, so the binding reports pending work until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityTakePhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 sizes the array: the root plus five id views. A smaller count would leave
        // no room for slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTakePhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange below simply returns false. The
        // parent takes the views in parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root, so the tag is free again.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that a later lookup of the view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting any bit is enough, because every check only tests for a non-zero value.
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
            // Clearing the word is the whole pass, since no view here depends on a variable.
            mDirtyFlags = 0;
        }
    }
}
