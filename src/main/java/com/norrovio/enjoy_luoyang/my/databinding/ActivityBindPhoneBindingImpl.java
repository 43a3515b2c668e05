/*
 * Builds the bind-phone binding by finding six views with mapBindings and handing them to the
 * parent constructor. There are no variables, observables or includes, so the dirty flag is the
 * only state. invalidateAll sets bit 0x1 and requests a rebind, hasPendingBindings reports whether
 * that bit is set, and executeBindings just clears it.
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
 * Slots: 0 is the root LinearLayout, 1 back, 2 phone, 3 code, 4 verification_code, 5 login.
 */
public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.phone, 2);
    sViewsWithIds.put(R.id.code, 3);
    sViewsWithIds.put(R.id.verification_code, 4);
    sViewsWithIds.put(R.id.login, 5);
  }

  private final android.widget.LinearLayout mboundView0;

  public ActivityBindPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the slot count: the root plus the five ids in sViewsWithIds. A root that lacks one of
    // those ids leaves its slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing here is observed, which is why onFieldChange returns
    // false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.EditText) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag that the mapper matched before constructing this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
