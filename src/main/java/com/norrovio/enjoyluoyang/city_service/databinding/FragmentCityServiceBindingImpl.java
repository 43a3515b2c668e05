/*
 * Wires fragment_city_service to its views and its two included layouts, the failure view and the
 * loading view. The page has no variables of its own, so its binding pass only brings the included
 * bindings up to date. Invalidation, pending checks and the lifecycle owner are all passed down to
 * both. Dirty bits 0x1 and 0x2 track the two includes, and 0x4 tracks a full invalidate.
 */
package com.norrovio.enjoyluoyang.city_service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.norrovio.enjoyluoyang.city_service.BR;
import com.norrovio.enjoyluoyang.city_service.R;

/**
 * Slots: 0 is the root, 1 and 2 the included failure and loading views, 3 the menu grid.
 */
public class FragmentCityServiceBindingImpl extends FragmentCityServiceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are four slots in all: the root in slot 0 includes internet_failed as slot 1 and
    // layout_loading_view as slot 2, each from its own library module.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
            new String[] {"internet_failed", "layout_loading_view"},
            new int[] {1, 2},
            new int[] {com.norrovio.lib_common.R.layout.internet_failed, com.norrovio.lib_base.R.layout.layout_loading_view});
    sViewsWithIds = new SparseIntArray();
    // The grid has no binding expression, so it is found by id and lands in slot 3.
    sViewsWithIds.put(R.id.city_service_menu_recycle, 3);
  }

  public FragmentCityServiceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentCityServiceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local field slots, 0 for the failure include and 1 for the loading include, matching the
    // cases in onFieldChange.
    super(bindingComponent, root, 2
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (com.norrovio.lib_common.databinding.InternetFailedBinding) bindings[1]
        , (com.norrovio.lib_base.databinding.LayoutLoadingViewBinding) bindings[2]
        );
    // The root is also llCityService, so this clears its binding tag before setRootTag stores the
    // binding on it.
    this.llCityService.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 stands for neither include; the includes get their own invalidateAll just below.
        mDirtyFlags = 0x4L;
    }
    loadingFailed.invalidateAll();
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
    // The page reports pending work while either include still has some.
    if (loadingFailed.hasPendingBindings()) {
        return true;
    }
    if (loadingView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // No variables are declared, and every id is reported as set.
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed down so the included bindings observe with the same owner.
    loadingFailed.setLifecycleOwner(lifecycleOwner);
    loadingView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLoadingFailed((com.norrovio.lib_common.databinding.InternetFailedBinding) object, fieldId);
      case 1 :
        return onChangeLoadingView((com.norrovio.lib_base.databinding.LayoutLoadingViewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoadingFailed(com.norrovio.lib_common.databinding.InternetFailedBinding LoadingFailed, int fieldId) {
    // As with the loading include below, only an all-properties change (id 0) sets the bit.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoadingView(com.norrovio.lib_base.databinding.LayoutLoadingViewBinding LoadingView, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The flags are cleared without being read because no view of this page depends on them;
        // the work is done in the includes.
        mDirtyFlags = 0;
    }
    executeBindingsOn(loadingFailed);
    executeBindingsOn(loadingView);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): LoadingFailed
      flag 1 (0x2L): LoadingView
      flag 2 (0x4L): null
  flag mapping end*/
}
