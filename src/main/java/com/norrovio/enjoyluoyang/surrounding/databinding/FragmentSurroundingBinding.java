/*
 * Abstract binding type for the fragment_surrounding layout. It holds final references to the
 * layout's map view, search text, bottom-sheet views, tab and drop-down controls, refresh layout
 * and list, plus three nested bindings for loading and empty states. The subclass constructor
 * supplies every reference in one call, and each nested binding is registered with
 * setContainedBinding so that its rebind requests are routed through this binding. The static
 * inflate and bind factories all resolve to R.layout.fragment_surrounding, with the forms that
 * take a component marked @Deprecated. No variables are declared.
 */
package com.norrovio.enjoyluoyang.surrounding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norrovio.enjoyluoyang.surrounding.R;
import com.norrovio.enjoyluoyang.surrounding.widget.DiffuseView;
import com.norrovio.enjoyluoyang.surrounding.widget.DropDownMenu;
import com.norrovio.lib_base.databinding.EmptyDataViewBinding;
import com.norrovio.lib_base.databinding.LayoutLoadingViewBinding;
import com.norrovio.lib_base.widget.AlphaImageView;
import com.norrovio.lib_common.widget.MinWidthTabLayout;

public abstract class FragmentSurroundingBinding extends ViewDataBinding {
  @NonNull
  public final DiffuseView diffuseView;

  /**
   * Plain View taken from slot 3; it is typed as View, so using widget methods on it needs a cast.
   */
  @NonNull
  public final View dixian;

  @NonNull
  public final DropDownMenu dropDownMenu;

  /**
   * Nested binding for the included empty_data_view, filled from slot 6 inside the bottom-sheet
   * container.
   */
  @NonNull
  public final EmptyDataViewBinding empty;

  @NonNull
  public final AlphaImageView ivBottomSheet;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llArrDetail;

  @NonNull
  public final LinearLayout llSurroundingDialog;

  /**
   * Nested loading binding from slot 5, included in the same container as empty.
   */
  @NonNull
  public final LayoutLoadingViewBinding loadingView;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final LinearLayout surroundingBottomSheet;

  @NonNull
  public final LinearLayout surroundingLl;

  /**
   * A second binding of the same type as loadingView, filled from slot 4 and included directly
   * under the root container.
   */
  @NonNull
  public final LayoutLoadingViewBinding surroundingLoadingView;

  @NonNull
  public final MapView surroundingMap;

  @NonNull
  public final RecyclerView surroundingRecycle;

  @NonNull
  public final SmartRefreshLayout surroundingRefresh;

  @NonNull
  public final MinWidthTabLayout surroundingTab;

  @NonNull
  public final TextView tvSearch;

  /**
   * Parameters arrive in alphabetical field order, and the subclass casts each one from its mapped
   * slot; for example, surroundingLl comes from slot 0, the root.
   */
  protected FragmentSurroundingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiffuseView diffuseView, View dixian, DropDownMenu dropDownMenu,
      EmptyDataViewBinding empty, AlphaImageView ivBottomSheet, ImageView ivLocation, LinearLayout ll,
      LinearLayout llArrDetail, LinearLayout llSurroundingDialog,
      LayoutLoadingViewBinding loadingView, NestedScrollView scroll,
      LinearLayout surroundingBottomSheet, LinearLayout surroundingLl,
      LayoutLoadingViewBinding surroundingLoadingView, MapView surroundingMap,
      RecyclerView surroundingRecycle, SmartRefreshLayout surroundingRefresh,
      MinWidthTabLayout surroundingTab, TextView tvSearch) {
    // The count passed here is 3 in the concrete binding, one for each nested binding it observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.diffuseView = diffuseView;
    this.dixian = dixian;
    this.dropDownMenu = dropDownMenu;
    this.empty = empty;
    // Registering the nested binding right after assigning it makes its rebind requests defer to
    // this binding; loadingView and surroundingLoadingView below get the same treatment.
    setContainedBinding(this.empty);
    this.ivBottomSheet = ivBottomSheet;
    this.ivLocation = ivLocation;
    this.ll = ll;
    this.llArrDetail = llArrDetail;
    this.llSurroundingDialog = llSurroundingDialog;
    this.loadingView = loadingView;
    setContainedBinding(this.loadingView);
    this.scroll = scroll;
    this.surroundingBottomSheet = surroundingBottomSheet;
    this.surroundingLl = surroundingLl;
    this.surroundingLoadingView = surroundingLoadingView;
    setContainedBinding(this.surroundingLoadingView);
    this.surroundingMap = surroundingMap;
    this.surroundingRecycle = surroundingRecycle;
    this.surroundingRefresh = surroundingRefresh;
    this.surroundingTab = surroundingTab;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static FragmentSurroundingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSurroundingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the whole fragment tree, including its three nested layouts, into root.
    return ViewDataBinding.<FragmentSurroundingBinding>inflateInternal(inflater, R.layout.fragment_surrounding, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSurroundingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSurroundingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.<FragmentSurroundingBinding>inflateInternal(inflater, R.layout.fragment_surrounding, null, false, component);
  }

  public static FragmentSurroundingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSurroundingBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from fragment_surrounding and casts it
    // to this type.
    return (FragmentSurroundingBinding)bind(component, view, R.layout.fragment_surrounding);
  }
}
