/*
 * Abstract binding for the fragment_travel layout. It holds final references to sixteen views and
 * included-layout bindings, all set once in the constructor, and offers static inflate and bind
 * entry points that pass the default DataBindingUtil component to inflateInternal or bind with
 * this layout id. Seven of the fields are bindings of included layouts, and the constructor
 * registers each of these with setContainedBinding so this parent binding drives them; plain views
 * are only stored. Two pairs share a type: travelTickets and hotelB are both
 * FragmentTravelItemBinding, and popularRoutes and hotSpecialty are both FragmentHomeItemBinding.
 * Which include each field refers to is therefore set only by the argument position the subclass
 * uses.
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

public abstract class FragmentTravelBinding extends ViewDataBinding {

    @NonNull
    public static FragmentTravelBinding inflate (@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTravelBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup
            root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTravelBinding inflate (@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The two component-taking overloads are the only ones that reach inflateInternal; every
        // other inflate ends in one of them.
        return ViewDataBinding.<FragmentTravelBinding>inflateInternal(inflater, R.layout.fragment_travel, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentTravelBinding inflate (@NonNull LayoutInflater inflater, @Nullable
            Object component) {
        return ViewDataBinding.<FragmentTravelBinding>inflateInternal(inflater, R.layout.fragment_travel, null, false, component);
    }

    public static FragmentTravelBinding bind (@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTravelBinding bind (@NonNull View view, @Nullable Object
            component) {
        // Looks up the binding for this view against the fragment_travel layout id and casts it.
        return (FragmentTravelBinding)bind(component, view, R.layout.fragment_travel);
    }

    @NonNull
    public final com.norrovio.lib_common.databinding.FragmentHomeItemBinding hotSpecialty;
    /**
     * Same type as travelTickets; the two are told apart only by the constructor argument each is
     * passed in.
     */
    @NonNull
    public final com.norrovio.enjoyluoyang.travel.databinding.FragmentTravelItemBinding hotelB;
    @NonNull
    public final android.widget.TextView ll;
    @NonNull
    public final android.widget.LinearLayout llRl;
    @NonNull
    public final android.widget.LinearLayout llTravelViewpager;
    @NonNull
    public final com.norrovio.lib_common.databinding.InternetFailedBinding loadingFailed;
    @NonNull
    public final com.norrovio.lib_base.databinding.LayoutLoadingViewBinding loadingView;
    /**
     * Same type as hotSpecialty; the two are told apart only by constructor position.
     */
    @NonNull
    public final com.norrovio.lib_common.databinding.FragmentHomeItemBinding popularRoutes;
    @NonNull
    public final com.norrovio.lib_common.widget.StickyScrollView scroll;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView travelCategoryRecycle;
    @NonNull
    public final android.widget.LinearLayout travelLl;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout travelRefresh;
    @NonNull
    public final com.norrovio.lib_common.databinding.ItemHomeTabRecycleBinding travelTabRecycle;
    @NonNull
    public final com.norrovio.enjoyluoyang.travel.databinding.FragmentTravelItemBinding travelTickets;
    @NonNull
    public final androidx.viewpager.widget.ViewPager travelViewpager;
    @NonNull
    public final android.widget.TextView tvSearch;
    /**
     * Arguments come in field-name order, uppercase before lowercase, so hotSpecialty precedes
     * hotelB; this is not layout order, so every position must match its field.
     */
    protected FragmentTravelBinding(Object _bindingComponent, View _root, int _localFieldCount, com.norrovio.lib_common.databinding.FragmentHomeItemBinding hotSpecialty, com.norrovio.enjoyluoyang.travel.databinding.FragmentTravelItemBinding hotelB, android.widget.TextView ll, android.widget.LinearLayout llRl, android.widget.LinearLayout llTravelViewpager, com.norrovio.lib_common.databinding.InternetFailedBinding loadingFailed, com.norrovio.lib_base.databinding.LayoutLoadingViewBinding loadingView, com.norrovio.lib_common.databinding.FragmentHomeItemBinding popularRoutes, com.norrovio.lib_common.widget.StickyScrollView scroll, androidx.recyclerview.widget.RecyclerView travelCategoryRecycle, android.widget.LinearLayout travelLl, com.scwang.smart.refresh.layout.SmartRefreshLayout travelRefresh, com.norrovio.lib_common.databinding.ItemHomeTabRecycleBinding travelTabRecycle, com.norrovio.enjoyluoyang.travel.databinding.FragmentTravelItemBinding travelTickets, androidx.viewpager.widget.ViewPager travelViewpager, android.widget.TextView tvSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hotSpecialty = hotSpecialty;
        // Registers the included binding as contained by this one; plain views such as ll get no
        // such call.
        setContainedBinding(this.hotSpecialty);
        this.hotelB = hotelB;
        setContainedBinding(this.hotelB);
        this.ll = ll;
        this.llRl = llRl;
        this.llTravelViewpager = llTravelViewpager;
        this.loadingFailed = loadingFailed;
        setContainedBinding(this.loadingFailed);
        this.loadingView = loadingView;
        setContainedBinding(this.loadingView);
        this.popularRoutes = popularRoutes;
        setContainedBinding(this.popularRoutes);
        this.scroll = scroll;
        this.travelCategoryRecycle = travelCategoryRecycle;
        this.travelLl = travelLl;
        this.travelRefresh = travelRefresh;
        this.travelTabRecycle = travelTabRecycle;
        setContainedBinding(this.travelTabRecycle);
        this.travelTickets = travelTickets;
        setContainedBinding(this.travelTickets);
        this.travelViewpager = travelViewpager;
        this.tvSearch = tvSearch;
    }
}
