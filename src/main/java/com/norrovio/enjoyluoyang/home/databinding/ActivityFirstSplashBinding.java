/*
 * Gives typed access to every id'd view of the first-run splash layout and to its three included
 * permission rows. Static factories either inflate activity_first_splash or wrap a view already
 * inflated from it. The constructor only stores what a subclass hands it, linking each included
 * row to this binding as it goes. Callers get an instance through inflate or bind, and the data
 * binding library picks the concrete class for the layout.
 */
package com.norrovio.enjoyluoyang.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.norrovio.enjoyluoyang.home.R;

/**
 * Holds the views of activity_first_splash: the first-run agreement and permission page
 * (clFirstDesc) and the advert page shown on later runs (rlAdvertising).
 */
public abstract class ActivityFirstSplashBinding extends ViewDataBinding {
  @NonNull
  public final TextView accept;

  @NonNull
  public final LinearLayout clFirstDesc;

  @NonNull
  public final ViewPager homeTitleViewpager;

  @NonNull
  public final LinearLayout llAuthority;

  @NonNull
  public final LinearLayout llHomeTitleViewpager;

  /**
   * location, phone and storage are item_description bindings rather than views; their inner views
   * are reached through them, for example phone.desc.
   */
  @Nullable
  public final ItemDescriptionBinding location;

  @Nullable
  public final ItemDescriptionBinding phone;

  @NonNull
  public final TextView refuse;

  @NonNull
  public final RelativeLayout rlAdvertising;

  @NonNull
  public final TextView skip;

  @Nullable
  public final ItemDescriptionBinding storage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvService;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it.
   */
  protected ActivityFirstSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accept, LinearLayout clFirstDesc, ViewPager homeTitleViewpager,
      LinearLayout llAuthority, LinearLayout llHomeTitleViewpager, ItemDescriptionBinding location,
      ItemDescriptionBinding phone, TextView refuse, RelativeLayout rlAdvertising, TextView skip,
      ItemDescriptionBinding storage, TextView title, TextView tvDesc, TextView tvService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.clFirstDesc = clFirstDesc;
    this.homeTitleViewpager = homeTitleViewpager;
    this.llAuthority = llAuthority;
    this.llHomeTitleViewpager = llHomeTitleViewpager;
    this.location = location;
    // setContainedBinding makes this binding the parent of the included row, so the row's rebind
    // requests are routed through this binding.
    setContainedBinding(this.location);
    this.phone = phone;
    setContainedBinding(this.phone);
    this.refuse = refuse;
    this.rlAdvertising = rlAdvertising;
    this.skip = skip;
    this.storage = storage;
    setContainedBinding(this.storage);
    this.title = title;
    this.tvDesc = tvDesc;
    this.tvService = tvService;
  }

  @NonNull
  public static ActivityFirstSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFirstSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: with attachToRoot false, root only
    // supplies layout params and the tree is not added to it.
    return ViewDataBinding.<ActivityFirstSplashBinding>inflateInternal(inflater, R.layout.activity_first_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFirstSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFirstSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is inflated detached.
    return ViewDataBinding.<ActivityFirstSplashBinding>inflateInternal(inflater, R.layout.activity_first_splash, null, false, component);
  }

  public static ActivityFirstSplashBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_first_splash instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFirstSplashBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by layout id and narrows it to this type.
    return (ActivityFirstSplashBinding)bind(component, view, R.layout.activity_first_splash);
  }
}
