/*
 * Creates the settings binding from an inflated root. mapBindings supplies ten slots, with slot 1
 * holding the included top bar's binding, and these are cast into the parent's nine fields while
 * slot 0 stays private as the root LinearLayout. With no variables, the only tracked state is the
 * dirty mask: bit 0x1 for a change reported by the top bar and bit 0x2 for a full invalidation.
 * invalidateAll and hasPendingBindings reach into the top bar too, and executeBindings clears the
 * mask and then runs the top bar's pending work.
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
 * Slots: 0 is the root LinearLayout, 1 the top_bar include, 2 push_switch, 3 clean_cache, 4
 * cache_size, 5 about_app, 6 setting_line2, 7 exit_login, 8 tv_login_out, 9 setting_line3.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, 
        new String[] {"top_bar"},
        new int[] {1},
        new int[] {com.norrovio.lib_common.R.layout.top_bar});
    // These slot numbers are the indices the private constructor casts: for example, 7 for
    // exit_login as a LinearLayout, and 6 and 9 for the two dividers.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.push_switch, 2);
    sViewsWithIds.put(R.id.clean_cache, 3);
    sViewsWithIds.put(R.id.cache_size, 4);
    sViewsWithIds.put(R.id.about_app, 5);
    sViewsWithIds.put(R.id.setting_line2, 6);
    sViewsWithIds.put(R.id.exit_login, 7);
    sViewsWithIds.put(R.id.tv_login_out, 8);
    sViewsWithIds.put(R.id.setting_line3, 9);
  }

  private final android.widget.LinearLayout mboundView0;

  public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root, the include, and the eight ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.Switch) bindings[2]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[9]
        , (com.norrovio.lib_common.databinding.TopBarBinding) bindings[1]
        , (android.widget.TextView) bindings[8]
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
    settingTopBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending change in the top bar counts as pending here even when this binding's own mask is
    // 0.
    if (settingTopBar.hasPendingBindings()) {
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
        return onChangeSettingTopBar((com.norrovio.lib_common.databinding.TopBarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeSettingTopBar(com.norrovio.lib_common.databinding.TopBarBinding SettingTopBar, int fieldId) {
    // Example: BR._all is 0, so a notification with field id 0 ORs 0x1 into the mask, turning 0x0
    // into 0x1, and returns true.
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
    executeBindingsOn(settingTopBar);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
