/*
 * Shows the image folder list in a full-width popup that sizes its height to its content. The
 * constructor stores the context, folder list and listener before calling customView, because
 * customView reads those fields to build the RecyclerView and its adapter. A tap on a row is
 * passed on to the caller's listener with the row view and its adapter position.
 */
package com.norrovio.lib_gallery.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.norrovio.lib_gallery.R;
import com.norrovio.lib_gallery.adapter.ImageFolderAdapter;
import com.norrovio.lib_gallery.adapter.OnItemClickListener;
import com.norrovio.lib_gallery.bean.ImageFolder;

import java.util.List;

/**
 * 文件夹选择的 PopupWindow
 */
public class ImageFolderPopupWindow extends PopupWindow {
    private Context mContext;
    private List<ImageFolder> mImageFolders;
    private OnItemClickListener mOnItemClickListener;

    public ImageFolderPopupWindow(Context context, List<ImageFolder> imageFolders, OnItemClickListener onItemClickListener) {
        mContext = context;
        mImageFolders = imageFolders;
        mOnItemClickListener = onItemClickListener;
        setContentView(customView());
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Being focusable with a non-null background lets a touch outside the popup or the back
        // key dismiss it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(R.style.imageFolderAnimator);
    }

    private View customView() {
        View popupView = View.inflate(mContext, R.layout.pop_image_folder, null);
        RecyclerView rvFolder = popupView.findViewById(R.id.rv_image);
        ImageFolderAdapter adapter = new ImageFolderAdapter(mContext, mImageFolders);
        rvFolder.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> {
            // The listener may be null, and taps are then ignored.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, position);
            }
        });
        return popupView;
    }
}
