/*
 * Gives typed access to the views of the fragment_my screen and to the bindings of its two
 * included layouts, a loading view and an internet-failed view. Static factories inflate
 * R.layout.fragment_my or attach to an inflated view, each ending in
 * ViewDataBinding.inflateInternal or bind. When no component is given, they use
 * DataBindingUtil.getDefaultComponent(). The constructor stores every reference once and registers
 * the two nested bindings as children of this one, which lets the subclass forward invalidation,
 * pending checks, lifecycle and binding passes to them. Among the LinearLayouts, llMy is the root
 * of the layout.
 */
package com.norrovio.enjoy_luoyang.my.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.norrovio.enjoy_luoyang.my.R;
import com.norrovio.lib_base.databinding.LayoutLoadingViewBinding;
import com.norrovio.lib_base.widget.AlphaImageView;
import com.norrovio.lib_base.widget.AlphaTextView;
import com.norrovio.lib_common.databinding.InternetFailedBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final AlphaTextView allOrder;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView collection;

  @NonNull
  public final TextView history;

  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llMy;

  @NonNull
  public final LinearLayout llMyItem;

  @NonNull
  public final LinearLayout llMyOrder;

  @NonNull
  public final LinearLayout llUser;

  /**
   * Binding of the included internet_failed layout. It is not a View, so its views are reached
   * through this object's own fields.
   */
  @NonNull
  public final InternetFailedBinding loadingFailed;

  /**
   * Binding of the included layout_loading_view. Like loadingFailed, it is a child binding, not a
   * View.
   */
  @NonNull
  public final LayoutLoadingViewBinding loadingView;

  @NonNull
  public final AlphaTextView login;

  @NonNull
  public final AlphaImageView message;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final RelativeLayout rlMenu;

  @NonNull
  public final AlphaImageView robot;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final AlphaImageView setting;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvGoIntegral;

  @NonNull
  public final TextView tvIntegral;

  /**
   * The argument order is alphabetical by field name and must match how subclasses pass their
   * slots, because each view is assigned by position. _localFieldCount goes to ViewDataBinding.
   * The subclass passes 2, one for each nested binding.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaTextView allOrder, CircleImageView avatar, TextView collection, TextView history,
      LinearLayout llCollection, LinearLayout llComment, LinearLayout llCoupon,
      LinearLayout llData, LinearLayout llHistory, LinearLayout llMy, LinearLayout llMyItem,
      LinearLayout llMyOrder, LinearLayout llUser, InternetFailedBinding loadingFailed,
      LayoutLoadingViewBinding loadingView, AlphaTextView login, AlphaImageView message,
      TextView nickName, RelativeLayout rlMenu, AlphaImageView robot, RecyclerView rvItem,
      RecyclerView rvOrder, AlphaImageView setting, TextView tvComment, TextView tvCoupon,
      TextView tvGoIntegral, TextView tvIntegral) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allOrder = allOrder;
    this.avatar = avatar;
    this.collection = collection;
    this.history = history;
    this.llCollection = llCollection;
    this.llComment = llComment;
    this.llCoupon = llCoupon;
    this.llData = llData;
    this.llHistory = llHistory;
    this.llMy = llMy;
    this.llMyItem = llMyItem;
    this.llMyOrder = llMyOrder;
    this.llUser = llUser;
    this.loadingFailed = loadingFailed;
    // Registers loadingFailed as a child of this binding, so a rebind it requests is routed
    // through this one.
    setContainedBinding(this.loadingFailed);
    this.loadingView = loadingView;
    // Registers loadingView the same way. Both registrations have to happen here because the
    // fields are final and are set only in this constructor.
    setContainedBinding(this.loadingView);
    this.login = login;
    this.message = message;
    this.nickName = nickName;
    this.rlMenu = rlMenu;
    this.robot = robot;
    this.rvItem = rvItem;
    this.rvOrder = rvOrder;
    this.setting = setting;
    this.tvComment = tvComment;
    this.tvCoupon = tvCoupon;
    this.tvGoIntegral = tvGoIntegral;
    this.tvIntegral = tvIntegral;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the global default component, which is null unless one has been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned tree stays
    // detached.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout params are only resolved once the caller adds the view
    // to a container.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
  }

  public static FragmentMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_my layout.
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}
