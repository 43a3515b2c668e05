/*
 * Shows a dialog with a spinning icon. showLoading starts the spin and then shows the dialog.
 * dismissLoading stops the spin and then closes it. Each returns at once when the dialog is
 * already in the wanted state, so repeated calls are harmless.
 */
package com.norrovio.lib_base.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.norrovio.lib_base.R;

/**
 * Modal loading dialog: a rotating icon that the user cannot dismiss.
 */
public class LoadingDialog extends Dialog {
    private final ImageView ivLoading;

    public LoadingDialog(Context context) {
        super(context, R.style.BaseLoadingDialog);
        setContentView(R.layout.dialog_loading);
        // Back presses and taps outside do nothing, so the caller has to call dismissLoading to
        // close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ivLoading = findViewById(R.id.iv_loading);
    }

    public void showLoading() {
        if (isShowing()) {
            return;
        }
        // Turns the icon from 0 to 360 degrees about its centre at a steady speed, one full turn
        // every 1.6 seconds, repeating until clearAnimation.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(1600);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        ivLoading.startAnimation(rotateAnimation);
        show();
    }

    public void dismissLoading() {
        if (isShowing()) {
            ivLoading.clearAnimation();
            dismiss();
        }
    }
}
