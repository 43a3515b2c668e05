/*
 * Abstract binding for the activity_travel layout that offers static inflate and bind entry
 * points. The short overloads pass the default DataBindingUtil component into the component-taking
 * overloads, which call inflateInternal or the base bind with this layout id. No view fields are
 * declared, so callers reach views only through the base class root.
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

public abstract class ActivityTravelBinding extends ViewDataBinding {

    @NonNull
    public static ActivityTravelBinding inflate (@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTravelBinding inflate (@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTravelBinding inflate (@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTravelBinding>inflateInternal(inflater, R.layout.activity_travel, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityTravelBinding inflate (@NonNull LayoutInflater inflater, @Nullable
            Object component) {
        // Same as the four-argument form, with no parent and no attaching.
        return ViewDataBinding.<ActivityTravelBinding>inflateInternal(inflater, R.layout.activity_travel, null, false, component);
    }

    public static ActivityTravelBinding bind (@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTravelBinding bind (@NonNull View view, @Nullable Object
            component) {
        // Looks up the binding for this view against the activity_travel layout id and casts it.
        return (ActivityTravelBinding)bind(component, view, R.layout.activity_travel);
    }

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the concrete class
     * passes 0.
     */
    protected ActivityTravelBinding (Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
