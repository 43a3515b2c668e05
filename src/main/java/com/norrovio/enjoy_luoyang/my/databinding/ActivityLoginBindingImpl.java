/*
 * Creates the login binding from an inflated root by locating nine slots, the root and eight ids,
 * and assigning them to the parent's fields. With no variables or includes, a rebind only clears
 * the single dirty bit that invalidateAll set.
 */
package com.norrovio.enjoy_luoyang.my.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norrovio.enjoy_luoyang.my.R;

/**
 * Slots: 0 is the root LinearLayout, 1 back, 2 phone, 3 code, 4 verification_code, 5 login, 6
 * service_check, 7 accept, 8 wechat.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers here must match the indices cast in the private constructor. Renumbering one
    // side without the other puts the wrong view in a field or fails the cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.phone, 2);
    sViewsWithIds.put(R.id.code, 3);
    sViewsWithIds.put(R.id.verification_code, 4);
    sViewsWithIds.put(R.id.login, 5);
    sViewsWithIds.put(R.id.service_check, 6);
    sViewsWithIds.put(R.id.accept, 7);
    sViewsWithIds.put(R.id.wechat, 8);
  }

  private final android.widget.LinearLayout mboundView0;

  public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example: slot 6 holds service_check and is cast to CheckBox for serviceCheck, which is sixth
    // in the parent's list.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.EditText) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.EditText) bindings[2]
        , (android.widget.CheckBox) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The field starts with all bits set, and the constructor's call narrows it to 0x1 before
        // the rebind is requested.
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
    // Accepts every id and stores nothing, so the caller sees success for any variable.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
