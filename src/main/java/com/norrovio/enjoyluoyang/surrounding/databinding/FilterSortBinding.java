/*
 * Abstract binding type for the filter_sort layout. It exposes the layout's title TextView and its
 * RecyclerView as final fields, which the subclass constructor fills. The static inflate and bind
 * factories all resolve to R.layout.filter_sort and defer to ViewDataBinding. The overloads
 * without a component supply DataBindingUtil's default, and the forms that take a component are
 * marked @Deprecated. No variables are declared, so the views receive content only through direct
 * calls on these fields.
 */
package com.norrovio.enjoyluoyang.surrounding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norrovio.enjoyluoyang.surrounding.R;

public abstract class FilterSortBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView filterRecycle;

  @NonNull
  public final TextView tvFilterTitle;

  protected FilterSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView filterRecycle, TextView tvFilterTitle) {
    // The base constructor runs before the two view fields are assigned, so they are still null
    // during that call.
    super(_bindingComponent, _root, _localFieldCount);
    this.filterRecycle = filterRecycle;
    this.tvFilterTitle = tvFilterTitle;
  }

  @NonNull
  public static FilterSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates filter_sort into root; attachToRoot decides whether the view is added to root or
    // only takes its layout parameters from it.
    return ViewDataBinding.<FilterSortBinding>inflateInternal(inflater, R.layout.filter_sort, root, attachToRoot, component);
  }

  @NonNull
  public static FilterSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must place the returned root view itself.
    return ViewDataBinding.<FilterSortBinding>inflateInternal(inflater, R.layout.filter_sort, null, false, component);
  }

  public static FilterSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterSortBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from filter_sort and casts it to this
    // type.
    return (FilterSortBinding)bind(component, view, R.layout.filter_sort);
  }
}
