/*
 * Binds the all-services screen: a root RelativeLayout that holds three included layouts (title
 * bar, failure view, loading view) and a RecyclerView. The static tables tell mapBindings which
 * slot of a five-element array each view or include goes into, and the constructor casts those
 * slots into the base class fields. The layout declares no variables, so rebinding only runs the
 * pending bindings of the three includes. That work is tracked in mDirtyFlags, which is read and
 * written under this object's lock.
 */
package com.norrovio.enjoyluoyang.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.norrovio.enjoyluoyang.home.BR;
import com.norrovio.enjoyluoyang.home.R;

/**
 * Slots: 0 is the root, 1 to 3 the included title bar, failure view and loading view, 4 the list.
 */
public class ActivityAllServiceBindingImpl extends ActivityAllServiceBinding {

  /**
   * Describes the includes under slot 0 with three parallel arrays: include names, their slots 1
   * to 3, and the layout resource each is bound with. The arrays must keep the same length and
   * order.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
            new String[] {"top_bar", "internet_failed", "layout_loading_view"},
            new int[] {1, 2, 3},
            new int[] {com.norrovio.lib_common.R.layout.top_bar, com.norrovio.lib_common.R.layout.internet_failed, com.norrovio.lib_base.R.layout.layout_loading_view});
    // Views found by id rather than by tag; here that is only the list, placed in slot 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.all_service_recycle, 4);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityAllServiceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the inflated tree once and fills the slot array; its size 5 is the highest
    // slot, 4, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityAllServiceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 3 is the local field count, one per include, and matches the ids 0 to 2 handled in
    // onFieldChange.
    super(bindingComponent, root, 3
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.norrovio.lib_common.databinding.TopBarBinding) bindings[1]
        , (com.norrovio.lib_common.databinding.InternetFailedBinding) bindings[2]
        , (com.norrovio.lib_base.databinding.LayoutLoadingViewBinding) bindings[3]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Drops the tag mapBindings used to find the root; setRootTag then stores this binding on the
    // root view so it can be looked up from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the whole-layout bit set and a rebind requested, so the includes are bound on the
    // next frame.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 is the whole-layout refresh bit. Assigning it rather than OR-ing it drops any
        // single include bits, which it already covers.
        mDirtyFlags = 0x8L;
    }
    // Each include is invalidated too, so each one has its own pending work when this binding next
    // executes.
    allServiceTitle.invalidateAll();
    empty.invalidateAll();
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
    // Own flags are checked first, then the includes in field order; the first one with pending
    // work ends the check.
    if (allServiceTitle.hasPendingBindings()) {
        return true;
    }
    if (empty.hasPendingBindings()) {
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
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passes the same owner to all three includes, so all four bindings share one lifecycle owner.
    super.setLifecycleOwner(lifecycleOwner);
    allServiceTitle.setLifecycleOwner(lifecycleOwner);
    empty.setLifecycleOwner(lifecycleOwner);
    loadingView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids 0, 1 and 2 are the title bar, the failure view and the loading view; any other id
    // reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeAllServiceTitle((com.norrovio.lib_common.databinding.TopBarBinding) object, fieldId);
      case 1 :
        return onChangeEmpty((com.norrovio.lib_common.databinding.InternetFailedBinding) object, fieldId);
      case 2 :
        return onChangeLoadingView((com.norrovio.lib_base.databinding.LayoutLoadingViewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAllServiceTitle(com.norrovio.lib_common.databinding.TopBarBinding AllServiceTitle, int fieldId) {
    // Only a whole-binding change (BR._all) sets bit 0x1; any other field id returns false and
    // marks nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEmpty(com.norrovio.lib_common.databinding.InternetFailedBinding Empty, int fieldId) {
    // Same rule with bit 0x2: from 0x0 the flags become 0x2, and hasPendingBindings turns true.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoadingView(com.norrovio.lib_base.databinding.LayoutLoadingViewBinding LoadingView, int fieldId) {
    // Bit 0x4 stands for the loading view. For example, after a title change (0x1) the flags
    // become 0x5.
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
        // Flags are cleared before the includes run, so a change raised during their bindings sets
        // a fresh bit and is kept for the next pass.
        mDirtyFlags = 0;
    }
    executeBindingsOn(allServiceTitle);
    executeBindingsOn(empty);
    executeBindingsOn(loadingView);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): AllServiceTitle
      flag 1 (0x2L): Empty
      flag 2 (0x4L): LoadingView
      flag 3 (0x8L): null
  flag mapping end*/
}
