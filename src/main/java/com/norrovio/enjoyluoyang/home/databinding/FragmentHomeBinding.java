/*
 * Exposes the views of R.layout.fragment_home that the home screen reaches as public final fields,
 * plus five bindings of included layouts from lib_common and lib_base. The concrete subclass
 * passes every reference to the constructor, which stores them. It also registers each included
 * binding with setContainedBinding so that it becomes a child of this binding. Static inflate and
 * bind overloads create or attach the binding for that layout, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.norrovio.enjoyluoyang.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norrovio.enjoyluoyang.home.R;
import com.norrovio.lib_base.databinding.LayoutLoadingViewBinding;
import com.norrovio.lib_common.databinding.FragmentHomeItemBinding;
import com.norrovio.lib_common.databinding.InternetFailedBinding;
import com.norrovio.lib_common.databinding.ItemHomeTabRecycleBinding;
import com.norrovio.lib_common.widget.StickyScrollView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView homeItemTitle;

  @NonNull
  public final LinearLayout homeLl;

  @NonNull
  public final RecyclerView homeMenuRecycle;

  @NonNull
  public final TextView homePage;

  @NonNull
  public final SmartRefreshLayout homeRefresh;

  @NonNull
  public final ImageView homeScan;

  @NonNull
  public final TextView homeSearch;

  @Nullable
  public final ItemHomeTabRecycleBinding homeTabRecycle;

  @NonNull
  public final ImageView homeTitleScan;

  @NonNull
  public final ViewPager homeTitleViewpager;

  @NonNull
  public final TextView homeTvSearch;

  @NonNull
  public final ViewPager homeViewpager;

  /**
   * This is the binding of one included fragment_home_item layout. popularScenic has the same type
   * and layout, so the two differ only by the constructor argument each receives.
   */
  @Nullable
  public final FragmentHomeItemBinding hotSpecialty;

  @NonNull
  public final TextView impressionSeeAll;

  @NonNull
  public final RelativeLayout llBackground;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final RelativeLayout llHomeItem;

  @NonNull
  public final LinearLayout llHomeTitleViewpager;

  @NonNull
  public final LinearLayout llHomeViewpager;

  /**
   * This is the binding of the included internet_failed layout from lib_common, kept beside
   * loadingView from lib_base.
   */
  @Nullable
  public final InternetFailedBinding loadingFailed;

  @Nullable
  public final LayoutLoadingViewBinding loadingView;

  @NonNull
  public final ImageView playAssistant;

  @Nullable
  public final FragmentHomeItemBinding popularScenic;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final RelativeLayout rlTitleBanner;

  @NonNull
  public final RecyclerView rvLuoyangImpression;

  /**
   * StickyScrollView is a widget from lib_common, not a platform class.
   */
  @NonNull
  public final StickyScrollView scroll;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ImageView travelCalendar;

  @NonNull
  public final ImageView travelHeadline;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the views in the
   * layout. Callers must pass references in exactly this order: many neighbours share a type, so a
   * swap would still compile.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, TextView homeItemTitle,
      LinearLayout homeLl, RecyclerView homeMenuRecycle, TextView homePage,
      SmartRefreshLayout homeRefresh, ImageView homeScan, TextView homeSearch,
      ItemHomeTabRecycleBinding homeTabRecycle, ImageView homeTitleScan,
      ViewPager homeTitleViewpager, TextView homeTvSearch, ViewPager homeViewpager,
      FragmentHomeItemBinding hotSpecialty, TextView impressionSeeAll, RelativeLayout llBackground,
      LinearLayout llHome, RelativeLayout llHomeItem, LinearLayout llHomeTitleViewpager,
      LinearLayout llHomeViewpager, InternetFailedBinding loadingFailed,
      LayoutLoadingViewBinding loadingView, ImageView playAssistant,
      FragmentHomeItemBinding popularScenic, RelativeLayout rlBanner, RelativeLayout rlTitleBanner,
      RecyclerView rvLuoyangImpression, StickyScrollView scroll, Toolbar toolBar,
      ImageView travelCalendar, ImageView travelHeadline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.homeItemTitle = homeItemTitle;
    this.homeLl = homeLl;
    this.homeMenuRecycle = homeMenuRecycle;
    this.homePage = homePage;
    this.homeRefresh = homeRefresh;
    this.homeScan = homeScan;
    this.homeSearch = homeSearch;
    this.homeTabRecycle = homeTabRecycle;
    // Registering the child right after storing it makes this binding its container, so a rebind
    // the child requests is forwarded to this binding.
    setContainedBinding(this.homeTabRecycle);
    this.homeTitleScan = homeTitleScan;
    this.homeTitleViewpager = homeTitleViewpager;
    this.homeTvSearch = homeTvSearch;
    this.homeViewpager = homeViewpager;
    this.hotSpecialty = hotSpecialty;
    // hotSpecialty gets the same registration, as do the other included bindings: five calls in
    // all.
    setContainedBinding(this.hotSpecialty);
    this.impressionSeeAll = impressionSeeAll;
    this.llBackground = llBackground;
    this.llHome = llHome;
    this.llHomeItem = llHomeItem;
    this.llHomeTitleViewpager = llHomeTitleViewpager;
    this.llHomeViewpager = llHomeViewpager;
    this.loadingFailed = loadingFailed;
    setContainedBinding(this.loadingFailed);
    this.loadingView = loadingView;
    setContainedBinding(this.loadingView);
    this.playAssistant = playAssistant;
    this.popularScenic = popularScenic;
    setContainedBinding(this.popularScenic);
    this.rlBanner = rlBanner;
    this.rlTitleBanner = rlTitleBanner;
    this.rvLuoyangImpression = rvLuoyangImpression;
    this.scroll = scroll;
    this.toolBar = toolBar;
    this.travelCalendar = travelCalendar;
    this.travelHeadline = travelHeadline;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which the deprecated overload below receives explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from R.layout.fragment_home and casts the result to this
    // type.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
