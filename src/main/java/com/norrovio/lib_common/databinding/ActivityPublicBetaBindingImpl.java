/*
 * Maps the public beta layout into five slots and coordinates three included bindings with a
 * four-bit dirty mask. Bits 0x1, 0x2 and 0x4 mark a change reported by the title bar, failure view
 * and loading view, and 0x8 marks this binding itself. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on this binding and then on all three children,
 * so work here cascades into them.
 */
package com.norrovio.lib_common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.norrovio.lib_common.BR;
import com.norrovio.lib_common.R;

/**
 * Slots: 0 is the root, 1 to 3 the included title bar, failure view and loading view, 4 the web
 * view container.
 */
public class ActivityPublicBetaBindingImpl extends ActivityPublicBetaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 5 matches the slot count. setIncludes on slot 0 records that the root holds three
        // included layouts, placed in slots 1, 2 and 3 in array order.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"top_web_bar", "internet_failed", "layout_loading_view"},
            new int[] {1, 2, 3},
            new int[] {com.norrovio.lib_base.R.layout.top_web_bar, R.layout.internet_failed, com.norrovio.lib_base.R.layout.layout_loading_view});
        sViewsWithIds = new SparseIntArray();
        // The container is found by its id and placed in slot 4, the last slot.
        sViewsWithIds.put(R.id.container, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityPublicBetaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPublicBetaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed fields, one per included binding, matching the ids 0 to 2
        // handled in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[4]
            , (com.norrovio.lib_common.databinding.InternetFailedBinding) bindings[2]
            , (com.norrovio.lib_base.databinding.LayoutLoadingViewBinding) bindings[3]
            , (com.norrovio.lib_base.databinding.TopWebBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the self bit; the children are invalidated directly below rather than
                // through their bits.
                mDirtyFlags = 0x8L;
        }
        topWebBar.invalidateAll();
        internetConnect.invalidateAll();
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
        // Checked after the own flags, so a pending change in any child also counts as pending
        // here.
        if (topWebBar.hasPendingBindings()) {
            return true;
        }
        if (internetConnect.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any id as set and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layouts observe with the same owner as this binding.
        topWebBar.setLifecycleOwner(lifecycleOwner);
        internetConnect.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows this order: 0 title bar, 1 failure view, 2 loading view. Any id
        // outside 0 to 2 falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeTopWebBar((com.norrovio.lib_base.databinding.TopWebBarBinding) object, fieldId);
            case 1 :
                return onChangeInternetConnect((com.norrovio.lib_common.databinding.InternetFailedBinding) object, fieldId);
            case 2 :
                return onChangeLoadingView((com.norrovio.lib_base.databinding.LayoutLoadingViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopWebBar(com.norrovio.lib_base.databinding.TopWebBarBinding TopWebBar, int fieldId) {
        // Only BR._all marks the child dirty; for example, it ORs 0x1 into the mask. A change to a
        // single named property of the included binding returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInternetConnect(com.norrovio.lib_common.databinding.InternetFailedBinding InternetConnect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingView(com.norrovio.lib_base.databinding.LayoutLoadingViewBinding LoadingView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the children run, so a change reported
            // during their execution sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings now instead of waiting for that
        // child's own scheduled pass.
        executeBindingsOn(topWebBar);
        executeBindingsOn(internetConnect);
        executeBindingsOn(loadingView);
    }
}
