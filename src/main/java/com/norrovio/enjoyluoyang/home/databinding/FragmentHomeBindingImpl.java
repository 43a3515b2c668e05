/*
 * Builds FragmentHomeBinding for R.layout.fragment_home. The static tables place included layouts
 * and id-bearing views in a 33-slot array, mapBindings fills that array from the view tree, and
 * the private constructor casts each slot into the base constructor. The five included bindings
 * are observed as local fields 0 to 4, and a whole-object change in one sets its bit in
 * mDirtyFlags. executeBindings binds nothing itself; it clears the flags and runs the children.
 * invalidateAll, hasPendingBindings and setLifecycleOwner likewise pass through to all five
 * children.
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

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 33 is the total slot count, slots 0 to 32, and it must match the count the public
    // constructor gives to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(33);
    // Layouts included directly under slot 0, the root, fill slots 2 and 3. The name, slot and
    // layout id arrays pair up index by index.
    sIncludes.setIncludes(0, 
            new String[] {"internet_failed", "layout_loading_view"},
            new int[] {2, 3},
            new int[] {com.norrovio.lib_common.R.layout.internet_failed, com.norrovio.lib_base.R.layout.layout_loading_view});
    // Includes under slot 1, the homeLl LinearLayout, take slots 4 to 6. fragment_home_item
    // appears twice, and the constructor sends slot 4 to popularScenic and slot 5 to hotSpecialty.
    sIncludes.setIncludes(1, 
            new String[] {"fragment_home_item", "fragment_home_item", "item_home_tab_recycle"},
            new int[] {4, 5, 6},
            new int[] {com.norrovio.lib_common.R.layout.fragment_home_item, com.norrovio.lib_common.R.layout.fragment_home_item, com.norrovio.lib_common.R.layout.item_home_tab_recycle});
    sViewsWithIds = new SparseIntArray();
    // Views found by id begin at slot 7, after the includes. For example, R.id.home_refresh lands
    // in slot 7, which the constructor casts to SmartRefreshLayout for homeRefresh.
    sViewsWithIds.put(R.id.home_refresh, 7);
    sViewsWithIds.put(R.id.appBar, 8);
    sViewsWithIds.put(R.id.collapsingToolbar, 9);
    sViewsWithIds.put(R.id.rl_title_banner, 10);
    sViewsWithIds.put(R.id.home_title_viewpager, 11);
    sViewsWithIds.put(R.id.ll_home_title__viewpager, 12);
    sViewsWithIds.put(R.id.ll_home, 13);
    sViewsWithIds.put(R.id.home_search, 14);
    sViewsWithIds.put(R.id.home_scan, 15);
    sViewsWithIds.put(R.id.tool_bar, 16);
    sViewsWithIds.put(R.id.home_page, 17);
    sViewsWithIds.put(R.id.home_tv_search, 18);
    sViewsWithIds.put(R.id.home_title_scan, 19);
    sViewsWithIds.put(R.id.scroll, 20);
    sViewsWithIds.put(R.id.home_menu_recycle, 21);
    sViewsWithIds.put(R.id.rl_banner, 22);
    sViewsWithIds.put(R.id.home_viewpager, 23);
    sViewsWithIds.put(R.id.ll_home_viewpager, 24);
    sViewsWithIds.put(R.id.travel_headline, 25);
    sViewsWithIds.put(R.id.travel_calendar, 26);
    sViewsWithIds.put(R.id.play_assistant, 27);
    sViewsWithIds.put(R.id.ll_home_item, 28);
    sViewsWithIds.put(R.id.home_item_title, 29);
    sViewsWithIds.put(R.id.impression_see_all, 30);
    sViewsWithIds.put(R.id.ll_background, 31);
    sViewsWithIds.put(R.id.rv_luoyang_impression, 32);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
  }

  private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 5 is the count of observed local fields, one per included binding, and it matches the cases
    // of onFieldChange. Slots are passed in the base parameter order, so their numbers jump
    // around: bindings[8] goes to appBar first and bindings[29] to homeItemTitle third.
    super(bindingComponent, root, 5
        , (com.google.android.material.appbar.AppBarLayout) bindings[8]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
        , (android.widget.TextView) bindings[29]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[21]
        , (android.widget.TextView) bindings[17]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (com.norrovio.lib_common.databinding.ItemHomeTabRecycleBinding) bindings[6]
        , (android.widget.ImageView) bindings[19]
        , (androidx.viewpager.widget.ViewPager) bindings[11]
        , (android.widget.TextView) bindings[18]
        , (androidx.viewpager.widget.ViewPager) bindings[23]
        , (com.norrovio.lib_common.databinding.FragmentHomeItemBinding) bindings[5]
        , (android.widget.TextView) bindings[30]
        , (android.widget.RelativeLayout) bindings[31]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.RelativeLayout) bindings[28]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[24]
        , (com.norrovio.lib_common.databinding.InternetFailedBinding) bindings[2]
        , (com.norrovio.lib_base.databinding.LayoutLoadingViewBinding) bindings[3]
        , (android.widget.ImageView) bindings[27]
        , (com.norrovio.lib_common.databinding.FragmentHomeItemBinding) bindings[4]
        , (android.widget.RelativeLayout) bindings[22]
        , (android.widget.RelativeLayout) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[32]
        , (com.norrovio.lib_common.widget.StickyScrollView) bindings[20]
        , (androidx.appcompat.widget.Toolbar) bindings[16]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.ImageView) bindings[25]
        );
    // The root and homeLl, slots 0 and 1, are the two views that hold includes. Their tags are
    // reset, then setRootTag stores this binding on the root.
    this.homeLl.setTag(null);
    // The root is kept only here, since the base class has no field for slot 0.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is flag 5, the full refresh bit, kept apart from the per-include bits 0x1 to 0x10.
        mDirtyFlags = 0x20L;
    }
    // Each child is invalidated too, so a full refresh also refreshes the included layouts.
    loadingFailed.invalidateAll();
    loadingView.invalidateAll();
    popularScenic.invalidateAll();
    hotSpecialty.invalidateAll();
    homeTabRecycle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Own flags are read first, under the lock. The children are checked after it is released,
    // stopping at the first one with pending work.
    if (loadingFailed.hasPendingBindings()) {
        return true;
    }
    if (loadingView.hasPendingBindings()) {
        return true;
    }
    if (popularScenic.hasPendingBindings()) {
        return true;
    }
    if (hotSpecialty.hasPendingBindings()) {
        return true;
    }
    if (homeTabRecycle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so the value is not stored, and true is returned for any
    // id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passing the owner on keeps the included layouts tied to the same lifecycle as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    loadingFailed.setLifecycleOwner(lifecycleOwner);
    loadingView.setLifecycleOwner(lifecycleOwner);
    popularScenic.setLifecycleOwner(lifecycleOwner);
    hotSpecialty.setLifecycleOwner(lifecycleOwner);
    homeTabRecycle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Bit n of mDirtyFlags matches local field n. For example, case 4, hotSpecialty, sets 0x10,
    // while case 2, popularScenic, sets 0x4.
    switch (localFieldId) {
      case 0 :
        return onChangeLoadingFailed((com.norrovio.lib_common.databinding.InternetFailedBinding) object, fieldId);
      case 1 :
        return onChangeLoadingView((com.norrovio.lib_base.databinding.LayoutLoadingViewBinding) object, fieldId);
      case 2 :
        return onChangePopularScenic((com.norrovio.lib_common.databinding.FragmentHomeItemBinding) object, fieldId);
      case 3 :
        return onChangeHomeTabRecycle((com.norrovio.lib_common.databinding.ItemHomeTabRecycleBinding) object, fieldId);
      case 4 :
        return onChangeHotSpecialty((com.norrovio.lib_common.databinding.FragmentHomeItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoadingFailed(com.norrovio.lib_common.databinding.InternetFailedBinding LoadingFailed, int fieldId) {
    // Only BR._all, a change of the whole child, marks it dirty and returns true. Any other field
    // id returns false and triggers no rebind.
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
  private boolean onChangePopularScenic(com.norrovio.lib_common.databinding.FragmentHomeItemBinding PopularScenic, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHomeTabRecycle(com.norrovio.lib_common.databinding.ItemHomeTabRecycleBinding HomeTabRecycle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHotSpecialty(com.norrovio.lib_common.databinding.FragmentHomeItemBinding HotSpecialty, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // If nothing else was dirty, a hotSpecialty change leaves mDirtyFlags at 0x10, and
          // hasPendingBindings reports true until executeBindings clears it.
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Flags are cleared under the lock before the children run. A change that arrives while
        // they run sets a bit again and is not lost.
        mDirtyFlags = 0;
    }
    // Each call lets that child execute its own pending bindings, in this fixed order.
    executeBindingsOn(loadingFailed);
    executeBindingsOn(loadingView);
    executeBindingsOn(popularScenic);
    executeBindingsOn(hotSpecialty);
    executeBindingsOn(homeTabRecycle);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): LoadingFailed
      flag 1 (0x2L): LoadingView
      flag 2 (0x4L): PopularScenic
      flag 3 (0x8L): HomeTabRecycle
      flag 4 (0x10L): HotSpecialty
      flag 5 (0x20L): null
  flag mapping end*/
}
