/*
 * Builds the personal-information binding. mapBindings fills six slots, including a TopBarBinding
 * for the included top_bar layout, and the private constructor casts them into the parent's
 * fields. The included binding is the only observed field: a change to it sets dirty bit 0x1, and
 * invalidateAll sets 0x2 and cascades into the top bar. hasPendingBindings checks both bindings,
 * and executeBindings clears the bits and runs the top bar's pending bindings.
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
 * Slots: 0 is the root LinearLayout, 1 the top_bar include, 2 update_avatar, 3 iv_avatar, 4
 * update_name, 5 tv_name.
 */
public class ActivityPersonInformationBindingImpl extends ActivityPersonInformationBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Six matches the slot count passed to mapBindings. The include's slot 1 is not in
    // sViewsWithIds because it is reached through the include entry.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"top_bar"},
        new int[] {1},
        new int[] {com.norrovio.lib_common.R.layout.top_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.update_avatar, 2);
    sViewsWithIds.put(R.id.iv_avatar, 3);
    sViewsWithIds.put(R.id.update_name, 4);
    sViewsWithIds.put(R.id.tv_name, 5);
  }

  private final android.widget.LinearLayout mboundView0;

  public ActivityPersonInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityPersonInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[3]
        , (com.norrovio.lib_common.databinding.TopBarBinding) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    personTopBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (personTopBar.hasPendingBindings()) {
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
        return onChangePersonTopBar((com.norrovio.lib_common.databinding.TopBarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangePersonTopBar(com.norrovio.lib_common.databinding.TopBarBinding PersonTopBar, int fieldId) {
    // Only the all-fields notification marks this binding dirty; a change to one named property of
    // the top bar returns false and leaves the flags as they are.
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
    // The flags are cleared inside the lock before delegating, so a change that arrives during the
    // top bar's pass sets a fresh bit and stays pending.
    executeBindingsOn(personTopBar);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
