/*
 * Builds the about-app binding from an inflated root. mapBindings fills a four-slot array from
 * sIncludes and sViewsWithIds, the private constructor casts the slots into the parent's fields,
 * and invalidateAll schedules the first pass. The screen has no variables or expressions, so the
 * dirty flags only keep the included top bar in step. A change to the top bar sets bit 0x1,
 * invalidateAll sets 0x2, and executeBindings clears both and runs the top bar's own bindings.
 */
package com.norrovio.enjoy_luoyang.my.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norrovio.enjoy_luoyang.my.BR;
import com.norrovio.enjoy_luoyang.my.R;

/**
 * Slots: 0 is the root LinearLayout, 1 the top_bar include, 2 tv_about_app_version, 3 rv_about_app.
 */
public class ActivityAboutAppBindingImpl extends ActivityAboutAppBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The include sits inside slot 0 and lands in slot 1 as a TopBarBinding built from the
    // lib_common top_bar layout.
    sIncludes.setIncludes(0, 
        new String[] {"top_bar"},
        new int[] {1},
        new int[] {com.norrovio.lib_common.R.layout.top_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_about_app_version, 2);
    sViewsWithIds.put(R.id.rv_about_app, 3);
  }

  private final android.widget.LinearLayout mboundView0;

  public ActivityAboutAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityAboutAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count, which reserves field 0 for the top bar. The casts follow the
    // parent's parameter order, so slot 3 comes before slot 2.
    super(bindingComponent, root, 1
        , (com.norrovio.lib_common.databinding.TopBarBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR drops any earlier bits; 0x2 alone marks a full rebind.
        mDirtyFlags = 0x2L;
    }
    aboutAppTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (aboutAppTitle.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeAboutAppTitle((com.norrovio.lib_common.databinding.TopBarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeAboutAppTitle(com.norrovio.lib_common.databinding.TopBarBinding AboutAppTitle, int fieldId) {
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
      mDirtyFlags = 0;
    }
    executeBindingsOn(aboutAppTitle);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
