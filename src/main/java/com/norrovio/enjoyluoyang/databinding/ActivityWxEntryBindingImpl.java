/*
 * Concrete binding for activity_wx_entry: it maps the inflated views into three slots and keeps a
 * bitmask of dirty state. Invalidation, lifecycle and rebinding are forwarded to the included
 * loading-view binding. Bit 0 marks a change in loadingView and bit 1 a full refresh.
 * executeBindings clears the mask and rebinds only the include, since the layout declares no
 * variables.
 */
package com.norrovio.enjoyluoyang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norrovio.enjoyluoyang.BR;

public class ActivityWxEntryBindingImpl extends ActivityWxEntryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots in all: slot 0 is the root ConstraintLayout, whose include of
        // layout_loading_view lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading_view"},
            new int[] {1},
            new int[] {com.norrovio.lib_base.R.layout.layout_loading_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id iv_loading goes into slot 2, which the constructor casts to ImageView.
        sViewsWithIds.put(com.norrovio.enjoyluoyang.R.id.iv_loading, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWxEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityWxEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the included loadingView is watched as local field 0,
        // matching onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.norrovio.lib_base.databinding.LayoutLoadingViewBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh flag and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: only the full-refresh bit 0x2 is set, and any pending bit 0
                // is dropped.
                mDirtyFlags = 0x2L;
        }
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this mask is zero.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so its observed data follows the same lifecycle.
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is loadingView; any other id reports no change.
                return onChangeLoadingView((com.norrovio.lib_base.databinding.LayoutLoadingViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(com.norrovio.lib_base.databinding.LayoutLoadingViewBinding LoadingView, int fieldId) {
        // Only a change to all of the include's fields (BR._all) sets bit 0 and returns true;
        // other field ids are ignored.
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
        synchronized(this) {
            // The mask is cleared under the lock before the work starts, so changes that arrive
            // during the rebind set fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(loadingView);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables; every id is reported as handled and nothing is stored.
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): null
    flag mapping end*/
}
