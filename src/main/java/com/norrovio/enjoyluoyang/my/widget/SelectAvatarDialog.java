/*
 * Builds a full-width dialog anchored to the bottom from DialogSelectAvatarBinding and passes
 * camera and gallery taps to a single listener set by the caller. The click lambdas read
 * mOnClickListener at tap time, so the listener can be set after construction; with none set,
 * those taps do nothing. showLoading and dismissLoading act only when the shown state would
 * change.
 */
package com.norrovio.enjoyluoyang.my.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.norrovio.enjoy_luoyang.my.databinding.DialogSelectAvatarBinding;

/**
 * Bottom sheet offering the camera or the gallery for a new avatar. Choosing one leaves the
 * dialog open: the caller dismisses it once the chosen screen is opened. Cancel closes it.
 */
public class SelectAvatarDialog extends Dialog {

    public SelectAvatarDialog(Context context, boolean cancelable) {
        super(context);
        DialogSelectAvatarBinding binding = DialogSelectAvatarBinding.inflate(LayoutInflater.from(context));
        binding.btCamera.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onCamera(v);
            }
        });
        binding.btGallery.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onGallery(v);
            }
        });
        // Cancel goes through dismissLoading, so a tap on a dialog that is no longer showing does
        // nothing.
        binding.btDismiss.setOnClickListener(v -> dismissLoading());
        setContentView(binding.getRoot());
        Window window = getWindow();
        // Full width, wrap-content height and bottom gravity on the window make the dialog sit as
        // a sheet at the bottom of the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        setCancelable(cancelable);
    }

    public void showLoading() {
        if (!isShowing()) {
            show();
        }
    }

    public void dismissLoading() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Read on each tap, so a later setOnClickListener replaces the target and null turns both
     * choices off.
     */
    private OnClickListener mOnClickListener;

    public interface OnClickListener {
        void onCamera(View v);

        void onGallery(View v);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }
}
