package com.norrovio.enjoyluoyang.surrounding.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.norrovio.enjoyluoyang.surrounding.R;

/**
 * Shown when location services are off: one button leads to the system's location settings, the
 * other goes on without them. Each button only reports to the listener; the caller dismisses.
 */
public class LocationOpenDialog extends Dialog {

    private OnClickListener mOnClickListener;

    public LocationOpenDialog(Context context, boolean cancelable) {
        super(context, R.style.UpdateDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_location_open, null);
        view.findViewById(R.id.bt_go_location).setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onGoLocation(v);
            }
        });
        view.findViewById(R.id.bt_location_dismiss).setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onDismiss(v);
            }
        });
        setContentView(view);
        setCancelable(cancelable);
    }

    /**
     * 显示弹窗
     */
    public void showLoading() {
        if (!isShowing()) {
            show();
        }
    }

    /**
     * 隐藏弹窗
     */
    public void dismissLoading() {
        if (isShowing()) {
            dismiss();
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onGoLocation(View v);

        void onDismiss(View v);
    }
}
