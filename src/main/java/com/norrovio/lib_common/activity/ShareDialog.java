/*
 * Bottom-sheet dialog listing two share targets in a RecyclerView through ShareAdapter, with a
 * cancel text that closes it. The constructor inflates the layout, fills the list and stretches
 * the window full width at the screen bottom. Callers open and close it with showLoading and
 * dismissLoading, which attach an enter or exit animation to the content view first.
 */
package com.norrovio.lib_common.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrovio.lib_common.R;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends Dialog {

    /**
     * Inflated content root, kept so both show and dismiss can attach an animation to it.
     */
    private final View view;
    /**
     * Public so callers can reach the adapter the list uses.
     */
    public ShareAdapter shareAdapter;

    public ShareDialog(Context context, boolean cancelable) {
        super(context, R.style.UpdateDialog);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        setContentView(view);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        RecyclerView rv_share = findViewById(R.id.rv_share);
        // Cancel goes through dismissLoading, so it gets the same exit animation as a programmatic
        // close.
        tv_cancel.setOnClickListener(v -> dismissLoading());
        List<String> menus = new ArrayList<>();
        menus.add("微信");
        menus.add("朋友圈");
        shareAdapter = new ShareAdapter(context, menus);
        rv_share.setAdapter(shareAdapter);
        Window dialogWindow = getWindow();
        // Full width, height wrapped to content and anchored to the bottom edge make the dialog
        // appear as a bottom sheet.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);

        // When false, the back key can't dismiss the dialog.
        setCancelable(cancelable);

    }

    /**
     * 弹出分享框
     */
    public void showLoading() {
        view.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.share_mask_in));
        // The isShowing check makes repeated calls harmless, but the enter animation is reattached
        // on each call.
        if (!isShowing()) {
            show();
        }
    }

    /**
     * dismiss 分享框
     */
    public void dismissLoading() {
        view.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.ddm_menu_out));
        // Dismisses only a visible dialog, so calling it twice or before showLoading does nothing
        // beyond setting the animation.
        if (isShowing()) {
            dismiss();
        }
    }

}
