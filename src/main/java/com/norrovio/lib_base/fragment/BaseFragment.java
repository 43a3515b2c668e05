package com.norrovio.lib_base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions3.RxPermissions;
import com.norrovio.lib_base.activity.PermissionResult;

/**
 * Base page bound through data binding to T, the fragment counterpart of BaseActivity. Once the
 * binding is inflated, onViewCreated calls initView, initData and initListener, in that order.
 */
public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {

    public T binding;
    /**
     * The host screen, set on attach, so subclasses can use it as Context and LifecycleOwner.
     */
    public FragmentActivity activity;
    /**
     * Static and reused, so a new message replaces the text of the one showing.
     */
    private static Toast toast;
    private RxPermissions rxPermissions;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (FragmentActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view, savedInstanceState);
        initData();
        initListener();
    }

    /**
     * 获取屏幕高度
     */
    public int getScreenH() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public void initPermissions(String[] permission, final PermissionResult permissionResult) {
        if (null == rxPermissions) {
            rxPermissions = new RxPermissions(this);
        }
        // Granted only if every permission is granted. Otherwise it reports whether any of them may
        // still be asked again.
        rxPermissions.requestEachCombined(permission)
                .subscribe(result -> {
                    if (result.granted) {
                        //权限允许
                        permissionResult.onSuccess();
                    } else if (result.shouldShowRequestPermissionRationale) {
                        //拒绝，后续可申请权限
                        permissionResult.onFailure();
                    } else {
                        //拒绝并不再提醒
                        permissionResult.onFailureWithNeverAsk();
                    }
                });
    }

    public void toast(String msg) {
        // A "401" message is never shown.
        if ("401".equals(msg))
            return;
        show(msg, Toast.LENGTH_SHORT);
    }

    public void toastLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private void show(String msg, int duration) {
        // The application context, since the shared toast outlives this page.
        if (null == toast) {
            toast = Toast.makeText(activity.getApplicationContext(), msg, duration);
        }
        toast.setDuration(duration);
        toast.setText(msg);
        toast.show();
    }

    public void dismissLoading(View loadingView) {
        // Only hides the view.
        loadingView.setVisibility(View.GONE);
    }

    /**
     * 布局文件ID
     */
    public abstract int getLayoutId();

    /**
     * 初始化控件
     */
    public void initView(View view, Bundle savedInstanceState) {

    }

    /**
     * 初始化数据
     */
    public void initData() {

    }

    /**
     * 初始化监听事件
     */
    public void initListener() {

    }
}
