/*
 * Shows a full-screen dialog with one advertisement image, loaded by Glide, and a close button.
 * The caller passes the image URL and target link through setImage, then opens the dialog with
 * showLoading. Tapping the image opens the link in WebActivity and closes the dialog; tapping
 * close only closes it. showLoading and dismissLoading check isShowing first, so calling either
 * twice has no further effect.
 */
package com.norrovio.enjoyluoyang.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norrovio.enjoyluoyang.home.R;
import com.norrovio.lib_common.Constants;
import com.norrovio.lib_common.activity.WebActivity;

public class AdvertisingDialog extends Dialog {

    private final Context context;
    private ImageView ivAdvertise;
    private final ImageView ivClose;
    /**
     * Read when the image is tapped, so a later setImage call changes where the next tap leads.
     */
    private String link;

    public AdvertisingDialog(Context context, boolean cancelable) {
        super(context, R.style.UpdateDialog);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_advertising, null);
        ivAdvertise = view.findViewById(R.id.iv_advertise);
        ivClose = view.findViewById(R.id.iv_close);
        ivAdvertise.setOnClickListener(v -> {
            // With a null or empty link, a tap on the image does nothing and the dialog stays
            // open.
            if (!TextUtils.isEmpty(link)) {
                WebActivity.actionStart(context, link, "");
                dismissLoading();
            }

        });
        ivClose.setOnClickListener(v -> {
            dismissLoading();
        });
        setContentView(view);
        // The window size is set after setContentView so the dialog fills the screen, with its
        // content centred.
        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        setCancelable(cancelable);
    }


    public void showLoading() {
        if (!this.isShowing())
            this.show();
    }

    public void dismissLoading() {
        if (this.isShowing())
            this.dismiss();
    }

    public void setImage(String imgUrl, String link) {
        this.link = link;
        // The placeholder stays visible until the image finishes loading, so this can run before
        // or after the dialog is shown.
        Glide.with(context).load(imgUrl).placeholder(Constants.HORIZONTAL_IMAGES_BG[2]).into(ivAdvertise);
    }

    public interface OnClickListener {
        void onUpdate(View view);

        void onDismiss(View parent);
    }

    public OnClickListener mOnClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

}
