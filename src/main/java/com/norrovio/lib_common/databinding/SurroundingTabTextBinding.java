/*
 * Gives typed access to the two views of the surrounding_tab_text layout, an ImageView background
 * and a TextView label. All inflate and bind factories route through ViewDataBinding with
 * R.layout.surrounding_tab_text, and SurroundingTabTextBindingImpl fills both fields from the
 * views it finds by id, so callers read them once inflate or bind returns.
 */
package com.norrovio.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrovio.lib_common.R;

public abstract class SurroundingTabTextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bgSurroundingTab;
    @NonNull
    public final TextView tvSurroundingTab;
    /**
     * Called only by the subclass, which has already located both views; _localFieldCount is the
     * number of observable fields the binding watches.
     */
    protected SurroundingTabTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView bgSurroundingTab, TextView tvSurroundingTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgSurroundingTab = bgSurroundingTab;
        this.tvSurroundingTab = tvSurroundingTab;
    }
    /**
     * Inflates with root as parent so layout params come from it; when attachToRoot is false the
     * view is created but not added.
     */
    public static SurroundingTabTextBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SurroundingTabTextBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.<SurroundingTabTextBinding>inflateInternal(inflater, R.layout.surrounding_tab_text, root, attachToRoot, component);
    }
    public static SurroundingTabTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SurroundingTabTextBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent the inflated view gets no container layout params and is not
        // attached.
        return ViewDataBinding.<SurroundingTabTextBinding>inflateInternal(inflater, R.layout.surrounding_tab_text, null, false, component);
    }
    public static SurroundingTabTextBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SurroundingTabTextBinding bind(View view, Object component) {
        return (SurroundingTabTextBinding)bind(component, view, R.layout.surrounding_tab_text);
    }
}
