/*
 * Binds one menu item to a cell's icon and label through dirty bits. setMenu sets 0x1 and
 * invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock, then rebinds
 * both views if either bit is set. The item reporting a change to all its properties also sets
 * 0x1, so the cell refreshes without a new setMenu call.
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
 * Slots: 0 is the root LinearLayout, 1 the bound icon, 2 the bound label.
 */
public class ItemMyCard1BindingImpl extends ItemMyCard1Binding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
  }

  private final android.widget.LinearLayout mboundView0;
  private final com.norrovio.lib_base.widget.AlphaImageView mboundView1;
  private final com.norrovio.lib_base.widget.AlphaTextView mboundView2;

  public ItemMyCard1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of three views in one walk of the tree; sViewsWithIds stays empty
    // because no view here is found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemMyCard1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the views' tags after mapping leaves only the root tagged, by setRootTag, so the
    // binding can be found again from the root view.
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.norrovio.lib_base.widget.AlphaImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.norrovio.lib_base.widget.AlphaTextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // This runs after the field initializer, so the all-ones start value becomes 0x2 and the first
    // pass binds both views even with no menu set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    if (BR.menu == variableId) {
      setMenu((com.norrovio.lib_common.bean.AllServiceBean.DataBean.SubListBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMenu(@Nullable com.norrovio.lib_common.bean.AllServiceBean.DataBean.SubListBean Menu) {
    // Moves observation in local slot 0 from the previous item to this one; a null item only drops
    // the old registration.
    updateRegistration(0, Menu);
    this.mMenu = Menu;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.menu);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMenu((com.norrovio.lib_common.bean.AllServiceBean.DataBean.SubListBean) object, fieldId);
    }
    return false;
  }

  private boolean onChangeMenu(com.norrovio.lib_common.bean.AllServiceBean.DataBean.SubListBean Menu, int fieldId) {
    // Only a change for all properties (id 0) marks the cell dirty; a single-property change
    // returns false and schedules nothing.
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying then clearing under the lock means a setMenu during the pass sets a fresh bit and
      // schedules another pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.norrovio.lib_common.bean.AllServiceBean.DataBean.SubListBean menu = mMenu;
    // Mask 0x3 admits either cause, 0x2 after invalidateAll or 0x1 after setMenu; with no menu the
    // label gets null text.
    if ((dirtyFlags & 0x3L) != 0) {
      // Icons live beside the menu file on the menu configuration host.
      com.norrovio.lib_base.widget.AlphaImageView.setImageUrl(this.mboundView1, ("https://menu-config.example/configer/" + (((menu) != null) ? menu.getUrl() : null)), false, 0);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (((menu) != null) ? menu.getText() : null));
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
