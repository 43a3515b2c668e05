/*
 * Shows a full-width dialog pinned to the bottom of the screen, inflated from a layout with two
 * buttons whose clicks go to an optional OnClickListener. showLoading and dismissLoading show or
 * hide it only when that changes its state.
 */
package com.norrovio.lib_common.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.norrovio.lib_common.R;

public class DownloadMapDialog extends Dialog {
    private final View view;
    public DownloadMapDialog(Context context, boolean cancelable) {
        super(context, R.style.UpdateDialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.dialog_download_map,null);
        Button btUpdate = view.findViewById(R.id.bt_update);
        Button btDismiss = view.findViewById(R.id.bt_dismiss);
        // Inside these lambdas, view is the clicked button, not the inflated root. Neither button
        // closes the dialog, so the listener must call dismissLoading when the dialog should go
        // away.
        btUpdate.setOnClickListener(view -> {
            if (mOnClickListener!=null){
                mOnClickListener.onUpdate(view);
            }
        });
        btDismiss.setOnClickListener(view -> {
            if (mOnClickListener!=null){
                mOnClickListener.onDismiss(view);
            }
        });
        setContentView(view);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Width MATCH_PARENT together with bottom gravity stretches the dialog across the bottom
        // edge of the screen.
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        setCancelable(cancelable);
    }

    /**
     * 显示加载框
     */
    public void showLoading(){
        // The enter animation is attached on every call, before the showing check, so calling this
        // while already showing still sets a fresh animation on the content.
        view.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.share_mask_in));
        if (!isShowing()){
            show();
        }
    }

    /**
     * 隐藏加载框
     */
    public void dismissLoading(){
        if (isShowing()){
            dismiss();
        }
    }

    public OnClickListener mOnClickListener;

    public interface OnClickListener{
        void onUpdate(View view);
        void onDismiss(View view);
    }

    public void setOnClickListener(OnClickListener onClickListener){
        this.mOnClickListener = onClickListener;
    }
}
