/*
 * Base for screens whose layout is bound through data binding. onCreate registers the screen with
 * ActivityStackManager, colours the status bar and binds getLayoutId into binding. It then calls
 * initView, initData and initListener in that order, so all three can use binding and context.
 * onDestroy removes the screen from the stack. It also offers a toast shared by all screens,
 * permission requests reported through PermissionResult, a spinning loading icon and a shortcut to
 * the app's settings page.
 */
package com.norrovio.lib_base.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tbruyelle.rxpermissions3.RxPermissions;
import com.norrovio.lib_base.R;
import com.norrovio.lib_base.manager.ActivityStackManager;
import com.norrovio.lib_base.utils.ScreenAdaptation;
import com.norrovio.lib_base.utils.StatusBarUtils;
import com.norrovio.lib_base.widget.LoadingDialog;

public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {

    public T binding;
    public Context context;
    /**
     * Static, so every screen reuses one Toast and each new message replaces the text instead of
     * making another toast.
     */
    private static Toast toast;
    /**
     * Created on the first permission request and reused after that.
     */
    private RxPermissions rxPermissions;
    private LoadingDialog loadingDialog;
    private View betaView;//公测版悬浮图标

    /**
     * 获取屏幕宽度
     */
    public int getScreenW() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public int getScreenH() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.getInstance().addActivity(this);
        isPublicBeta();
        StatusBarUtils.setStatusBar(this, Color.WHITE);
        // Runs before the content view is set and before context is assigned, so binding and
        // context are still null in this hook.
        beforeSetContentView();
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        context = this;
        initView(savedInstanceState);
        initData();
        initListener();
        //公测版显示悬浮图标信息
        if (isPublicBeta()){
            createFloatActionButtons();
            betaView.findViewById(R.id.public_beta).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    betaClick();
                }
            });
        }
    }

    //创建存放悬浮按钮的View，以及按钮加载的viewGroup
    public void createFloatActionButtons(){
        FrameLayout.LayoutParams params;
        betaView = getWindow().getLayoutInflater().inflate(R.layout.layout_float_action_buttons, null);
        params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END | Gravity.BOTTOM;
        // addContentView lays the button over the bound layout in the bottom end corner instead of
        // replacing the layout.
        addContentView(betaView, params);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Called on every start, not only on creation.
        ScreenAdaptation.setCustomDensity(this, getApplication());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reads context, so it works only after onCreate has assigned it.
     */
    public boolean hasPermission(String[] permissionArr) {
        for (String permission : permissionArr) {
            // Any denied permission returns false, and an empty array returns true.
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED)
                return false;
        }
        return true;
    }

    public void initPermissions(String[] permission, final PermissionResult permissionResult) {
        if (null == rxPermissions) {
            rxPermissions = new RxPermissions(this);
        }
        // requestEachCombined reports one result for the whole array: granted only when all are
        // granted, and the rationale branch when any denied permission may still be asked for
        // again.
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
        // A message of exactly 401 is dropped without a toast.
        if ("401".equals(msg))
            return;
        try {
            if (null == toast) {
                // The application context, so the shared toast keeps no screen alive.
                toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
            }
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
            // A thread without a looper can't make a toast, so it is made on the main thread.
            runOnUiThread(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
        }
    }

    public void toastLong(String msg) {
        try {
            if (null == toast) {
                toast = Toast.makeText(context.getApplicationContext(), null, Toast.LENGTH_LONG);
            }
            // The shared toast may have been made short by toast(), so the duration is set each time.
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(() -> Toast.makeText(context, msg, Toast.LENGTH_LONG).show());
        }
    }

    public void showLoading(View loadingView) {
        // Turns a full circle about the view's centre (pivot at half its own width and height),
        // 1600 ms per turn at constant speed, repeating without end.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(1600);//设置动画持续时间
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        // View.findViewById also checks the view itself, so the argument may be the iv_loading
        // image or a parent that contains it.
        ImageView imageView = loadingView.findViewById(R.id.iv_loading);
        imageView.startAnimation(rotateAnimation);
    }

    public void dismissLoading(View loadingView){
        // Only hides the given view; the rotation started by showLoading is not cancelled here.
        loadingView.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the screen from the stack it joined in onCreate.
        ActivityStackManager.getInstance().removeActivity(this);
        if (null != loadingDialog) {
            loadingDialog.dismissLoading();
            loadingDialog = null;
        }
    }

    public void startSetting() {
        // Opens this app's details page in the system settings, where permissions can be changed
        // by hand.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    /**
     * 布局文件ID
     */
    public abstract int getLayoutId();

    /**
     * 在setContentView()之前做的一些初始化操作
     */
    public void beforeSetContentView() {
    }

    /**
     * 初始化控件
     */
    public void initView(Bundle savedInstanceState) {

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

    /**
     * 是否是公测版
     */
    public boolean isPublicBeta(){
        return false;
    }

    //公测版悬浮图标点击事件
    public void betaClick(){

    }
}
