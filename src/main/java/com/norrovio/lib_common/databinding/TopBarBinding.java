/*
 * Typed holder for the top_bar layout, exposing the back icon (an AlphaImageView) and the title
 * TextView as fields. Every factory method delegates to ViewDataBinding with R.layout.top_bar, and
 * TopBarBindingImpl supplies the view references.
 */
package com.norrovio.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrovio.lib_base.widget.AlphaImageView;
import com.norrovio.lib_common.R;

/**
 * 顶部导航栏binding
 */
public abstract class TopBarBinding extends ViewDataBinding {
    @NonNull
    public final AlphaImageView ivBack;
    @NonNull
    public final TextView tvTitle;
    /**
     * Receives views already resolved by TopBarBindingImpl; the parent keeps the root and the
     * local field count.
     */
    protected TopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AlphaImageView ivBack, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
    }
    public static TopBarBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TopBarBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.<TopBarBinding>inflateInternal(inflater, R.layout.top_bar, root, attachToRoot, component);
    }
    public static TopBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TopBarBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent the inflated root gets no container layout params and is not attached.
        return ViewDataBinding.<TopBarBinding>inflateInternal(inflater, R.layout.top_bar, null, false, component);
    }
    public static TopBarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TopBarBinding bind(View view, Object component) {
        // The cast assumes view is the root of a top_bar layout.
        return (TopBarBinding)bind(component, view, R.layout.top_bar);
    }
}
