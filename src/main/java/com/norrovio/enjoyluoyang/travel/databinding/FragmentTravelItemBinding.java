/*
 * Abstract binding for the fragment_travel_item layout, which holds two text views, a
 * RelativeLayout and a RecyclerView. It exposes these four views as final fields set in the
 * constructor, plus inflate and bind entry points that pass the default DataBindingUtil component
 * down to inflateInternal or bind with this layout id. The fragment_travel binding holds two of
 * these, travelTickets and hotelB.
 */
package com.norrovio.enjoyluoyang.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrovio.enjoyluoyang.travel.R;

public abstract class FragmentTravelItemBinding extends ViewDataBinding {

    @NonNull
    public static FragmentTravelItemBinding inflate (@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTravelItemBinding inflate (@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTravelItemBinding inflate (@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends in one of these two calls with the fragment_travel_item id.
        return ViewDataBinding.<FragmentTravelItemBinding>inflateInternal(inflater, R.layout.fragment_travel_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentTravelItemBinding inflate (@NonNull LayoutInflater inflater, @Nullable
            Object component) {
        return ViewDataBinding.<FragmentTravelItemBinding>inflateInternal(inflater, R.layout.fragment_travel_item, null, false, component);
    }

    public static FragmentTravelItemBinding bind (@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTravelItemBinding bind (@NonNull View view, @Nullable Object
            component) {
        // Looks up the binding for this view against the fragment_travel_item layout id and casts
        // it.
        return (FragmentTravelItemBinding)bind(component, view, R.layout.fragment_travel_item);
    }

    @NonNull
    public final android.widget.TextView homeItemTitle;
    @NonNull
    public final android.widget.RelativeLayout llHomeItem;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycle;
    @NonNull
    public final android.widget.TextView seeAll;
    /**
     * View arguments are in field-name order: homeItemTitle, llHomeItem, recycle, seeAll. There
     * are no included bindings, so there are no setContainedBinding calls.
     */
    protected FragmentTravelItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView homeItemTitle, android.widget.RelativeLayout llHomeItem, androidx.recyclerview.widget.RecyclerView recycle, android.widget.TextView seeAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeItemTitle = homeItemTitle;
        this.llHomeItem = llHomeItem;
        this.recycle = recycle;
        this.seeAll = seeAll;
    }
}
