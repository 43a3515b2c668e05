/*
 * Concrete binding for the fragment_my screen that has no variables of its own but owns two nested
 * bindings for included layouts. The static tables tell mapBindings how to fill 28 slots: the root
 * in slot 0, a LinearLayout in slot 1, the two included layouts in slots 2 and 3, and views with
 * ids in slots 4 to 27. Three dirty bits are kept in mDirtyFlags under synchronized(this): 0x1L
 * for loadingFailed, 0x2L for loadingView and 0x4L for this binding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings act on this binding and then on both
 * children, so the included layouts stay in step with the outer one.
 */
package com.norrovio.enjoy_luoyang.my.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norrovio.enjoy_luoyang.my.BR;

public class FragmentMyBindingImpl extends FragmentMyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The table has 28 entries, matching the slot count passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(28);
    // The include found inside the view in slot 0 (the root) uses layout_loading_view, and its
    // binding goes in slot 2.
    sIncludes.setIncludes(0, 
        new String[] {"layout_loading_view"},
        new int[] {2},
        new int[] {com.norrovio.lib_base.R.layout.layout_loading_view});
    // The include inside slot 1 (mboundView1) uses internet_failed, and its binding goes in slot
    // 3.
    sIncludes.setIncludes(1, 
        new String[] {"internet_failed"},
        new int[] {3},
        new int[] {com.norrovio.lib_common.R.layout.internet_failed});
    sViewsWithIds = new SparseIntArray();
    // Ids are numbered from 4 because slots 0 to 3 are already taken by the two containers and the
    // two includes.
    sViewsWithIds.put(com.norrovio.enjoy_luoyang.my.R.id.rl_menu, 4);
    sViewsWithIds.put(com.norrovio.enjoy_luoyang.my.R.id.setting, 5);
    sViewsWithIds.put(com.norrovio.enjoy_luoyang.my.R.id.message, 6);
    sViewsWithIds.put(com.norrovio.enjoy_luoyang.my.R.id.robot, 7);
    sViewsWithIds.put(com.norrovio.enjoy_luoyang.my.R.id.ll_user, 8);
    sViewsWithIds.put(com.norrovio.enjoy_luoyang.my.R.id.avatar, 9);
    sViewsWithIds.put(com.norrovio.enjoy_luoyang.my.R.id.login, 10);
    sViewsWithIds.put(com.norrovio.enjoy_luoyang.my.R.id.nick_name, 11);
    sViewsWithIds.put(com.norrovio.enjoy_luoyang.my.R.id.ll_data, 12);
    sViewsWithIds.put(com.norrovio.enjoy_luoyang.my.R.id.ll_collection, 13);
    sViewsWithIds.put(com.norrovio.enjoy_luoyang.my.R.id.collection, 14);
    sViewsWithIds.put(com.norrovio.enjoy_luoyang.my.R.id.ll_coupon, 15);
    sViewsWithIds.put(com.norrovio.enjoy_luoyang.my.R.id.tv_coupon, 16);
    sViewsWithIds.put(com.norrovio.enjoy_luoyang.my.R.id.ll_comment, 17);
    sViewsWithIds.put(com.norrovio.enjoy_luoyang.my.R.id.tv_comment, 18);
    sViewsWithIds.put(com.norrovio.enjoy_luoyang.my.R.id.ll_history, 19);
    sViewsWithIds.put(com.norrovio.enjoy_luoyang.my.R.id.history, 20);
    sViewsWithIds.put(com.norrovio.enjoy_luoyang.my.R.id.tv_integral, 21);
    sViewsWithIds.put(com.norrovio.enjoy_luoyang.my.R.id.tv_go_integral, 22);
    sViewsWithIds.put(com.norrovio.enjoy_luoyang.my.R.id.ll_my_order, 23);
    sViewsWithIds.put(com.norrovio.enjoy_luoyang.my.R.id.all_order, 24);
    sViewsWithIds.put(com.norrovio.enjoy_luoyang.my.R.id.rv_order, 25);
    sViewsWithIds.put(com.norrovio.enjoy_luoyang.my.R.id.ll_my_item, 26);
    sViewsWithIds.put(com.norrovio.enjoy_luoyang.my.R.id.rv_item, 27);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  public FragmentMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }
  private FragmentMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observed fields: field 0 is loadingFailed and field 1 is loadingView,
    // matching the cases in onFieldChange. Slots are passed in the base class's alphabetical
    // order. For example, bindings[24] (all_order) comes first and the root bindings[0] becomes
    // llMy.
    super(bindingComponent, root, 2
        , (com.norrovio.lib_base.widget.AlphaTextView) bindings[24]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[20]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[26]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.LinearLayout) bindings[8]
        , (com.norrovio.lib_common.databinding.InternetFailedBinding) bindings[3]
        , (com.norrovio.lib_base.databinding.LayoutLoadingViewBinding) bindings[2]
        , (com.norrovio.lib_base.widget.AlphaTextView) bindings[10]
        , (com.norrovio.lib_base.widget.AlphaImageView) bindings[6]
        , (android.widget.TextView) bindings[11]
        , (android.widget.RelativeLayout) bindings[4]
        , (com.norrovio.lib_base.widget.AlphaImageView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[27]
        , (androidx.recyclerview.widget.RecyclerView) bindings[25]
        , (com.norrovio.lib_base.widget.AlphaImageView) bindings[5]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[21]
        );
    // Clears the tags on the root and on mboundView1, then marks the root with this binding so
    // DataBindingUtil.getBinding can find it.
    this.llMy.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only this binding's own bit, 0x4L. The children reset their own state in the next
        // two calls.
        mDirtyFlags = 0x4L;
    }
    // Without these calls, the included layouts would keep their old state after a full
    // invalidation of the outer binding.
    loadingView.invalidateAll();
    loadingFailed.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending if this binding or either child has work. For example, flags of 0 combined
    // with a dirty loadingView still return true.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (loadingView.hasPendingBindings()) {
      return true;
    }
    if (loadingFailed.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Forwards the owner so LiveData used inside the included layouts is observed with the same
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    loadingView.setLifecycleOwner(lifecycleOwner);
    loadingFailed.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes a change to the handler for the observed field. An unknown field id returns false and
    // leaves the flags unchanged.
    switch (localFieldId) {
      case 0 :
        return onChangeLoadingFailed((com.norrovio.lib_common.databinding.InternetFailedBinding) object, fieldId);
      case 1 :
        return onChangeLoadingView((com.norrovio.lib_base.databinding.LayoutLoadingViewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoadingFailed(com.norrovio.lib_common.databinding.InternetFailedBinding LoadingFailed, int fieldId) {
    // Only a change to every property (BR._all) of the child sets the 0x1L bit. A single-property
    // change returns false.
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
          // ORs in 0x2L. For example, 0x4L becomes 0x6L when this arrives before the pending pass
          // has run.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are reset before the children run, so a change that arrives during their passes
      // sets a new bit instead of being lost.
      mDirtyFlags = 0;
    }
    // executeBindingsOn runs a child's pass only if that child has pending bindings.
    executeBindingsOn(loadingView);
    executeBindingsOn(loadingFailed);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): LoadingFailed
      flag 1 (0x2L): LoadingView
      flag 2 (0x4L): null
    flag mapping end*/
}
