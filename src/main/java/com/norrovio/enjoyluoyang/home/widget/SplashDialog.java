package com.norrovio.enjoyluoyang.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.norrovio.enjoyluoyang.home.R;
import com.norrovio.lib_base.manager.ActivityStackManager;

/**
 * Shown when the user refuses the agreements on the first run: tells that the app can only be
 * used after agreeing. One button closes it, leaving the agreement page in place; the other
 * leaves the app.
 */
public class SplashDialog extends Dialog {

    public SplashDialog(Context context, boolean cancelable) {
        super(context, R.style.UpdateDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_splash, null);
        view.findViewById(R.id.tv_splash_confirm).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_splash_exit).setOnClickListener(v -> {
            dismiss();
            ActivityStackManager.getInstance().finishAllActivity();
        });
        setContentView(view);
        setCancelable(cancelable);
    }

    /**
     * Guarded, so repeated calls do not reshow it.
     */
    public void showLoading() {
        if (!this.isShowing())
            this.show();
    }
}
