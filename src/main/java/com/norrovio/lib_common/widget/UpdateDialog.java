/*
 * A centered dialog of width dialog_width, with a title, a message and two buttons whose clicks go
 * to an optional OnClickListener. Title and message can be changed after construction, and the
 * dismiss button can be hidden. showLoading and dismissLoading act only when they change the
 * showing state.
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
import android.widget.TextView;

import com.norrovio.lib_common.R;

public class UpdateDialog extends Dialog {
    private final TextView tvMessage;
    private final TextView tvTitle;
    private final TextView btUpdate;
    private final TextView btDismiss;

    public UpdateDialog(Context context, boolean cancelable) {
        super(context, R.style.UpdateDialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.update_dialog,null);
        tvTitle = view.findViewById(R.id.tv_title);
        tvMessage = view.findViewById(R.id.tv_message);
        btUpdate  = view.findViewById(R.id.bt_update);
        btDismiss = view.findViewById(R.id.bt_dismiss);
        // Neither button closes the dialog itself; the listener has to call dismissLoading, and
        // with no listener set, clicks do nothing.
        btUpdate.setOnClickListener(v -> {
            if (mOnClickListener!=null){
                mOnClickListener.onUpdate(v);
            }
        });
        btDismiss.setOnClickListener(v -> {
            if (mOnClickListener!=null){
                mOnClickListener.onDismiss(v);
            }
        });
        setContentView(view);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width comes from a dimension resource rather than MATCH_PARENT, so the dialog keeps a
        // fixed width centered on screen.
        params.width = context.getResources().getDimensionPixelSize(R.dimen.dialog_width);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        setCancelable(cancelable);
    }

    /**
     * 显示加载框
     */
    public void showLoading(){
        if (!isShowing()){
            show();
        }
    }

    /**
     * 隐藏加载框
     */
    public void dismissLoading(){
        if (isShowing()) {
            dismiss();
        }
    }

    public void setMessage(String message) {
        // The null check covers a layout without this view id; the text can be set before or after
        // the dialog is shown.
        if (tvMessage!=null){
            tvMessage.setText(message);
        }
    }

    /**
     * GONE also removes the button's space from the layout, and nothing here makes it visible
     * again.
     */
    public void hideDismissButton() {
        btDismiss.setVisibility(View.GONE);
    }

    /**
     * Overloads Dialog.setTitle(CharSequence): a String argument resolves to this method and sets
     * the layout's title text, not the window title.
     */
    public void setTitle(String title){
        if (tvTitle!=null){
            tvTitle.setText(title);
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
