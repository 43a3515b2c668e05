/*
 * Shows the splash layout with the navigation bar hidden for two seconds, then opens
 * FirstSplashActivity and finishes itself. The delayed step is posted on a handler when initView
 * runs and cancelled in onDestroy.
 */
package com.norrovio.enjoyluoyang.home.ui;

import android.os.Bundle;
import android.os.Handler;

import com.norrovio.enjoyluoyang.home.R;
import com.norrovio.enjoyluoyang.home.databinding.ActivitySplashBinding;
import com.norrovio.lib_base.activity.BaseActivity;
import com.norrovio.lib_base.utils.StatusBarUtils;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {
    /**
     * Created with the activity on the main thread, so the delayed step runs on the UI thread.
     */
    private final Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        StatusBarUtils.hideNavigarionBar(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        start();
    }

    public void start() {
        // finish() after starting the next screen removes the splash from the back stack, so
        // pressing back there does not return here.
        handler.postDelayed(() -> {
            FirstSplashActivity.actionStart(SplashActivity.this);
            finish();
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The user left before the delay ended: the next screen is not opened.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 如果需要设置封闭的页面就返回true 不需要就返回false
     */
    @Override
    public boolean isPublicBeta() {
        return false;
    }

}
