/*
 * Shows a list of ImageFile entries as square cells loaded by Glide, sized so four cells and five
 * gaps fill the screen width. It shares the caller's list, so callers change that list and notify
 * to refresh. Cell clicks go to one OnItemClickListener with the bound position.
 */
package com.norrovio.lib_gallery.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norrovio.lib_gallery.R;
import com.norrovio.lib_gallery.bean.ImageFile;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's list itself when one is given, so outside edits show after a notify; a
     * null argument gets an empty list.
     */
    private List<ImageFile> mData;
    private Context mContext;
    private final int mItemWidth;
    private static final int TYPE_CAMERA = 0x0;
    private static final int TYPE_IMAGE = 0x1;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    public GalleryAdapter(Context context, List<ImageFile> data) {
        mItemWidth = getItemWidth(context);
        mData = data == null ? new ArrayList<>() : data;
        this.mContext = context;
    }

    /**
     * Example: a 1080 px wide screen with an 8 px divider gives (1080 - 40) / 4 = 260 px per cell.
     */
    private int getItemWidth(Context context) {
        /*
         screenWidth=(itemWidth + divider)*4  + divider
         itemWidth = (screenWidth - 5*divider)/4
        */
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float divider = context.getResources().getDimension(R.dimen.gallery_divider);
        float screenWidth = metrics.widthPixels;
        float itemWidth = (screenWidth - 5 * divider) / 4;
        return Math.round(itemWidth);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_gallery_image, parent, false);
        // Width and height are both mItemWidth, so every cell is square.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(mItemWidth, mItemWidth));
        return new GalleryImageViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        getItemViewType(position);
        // The cast holds because getItemViewType always returns TYPE_IMAGE and onCreateViewHolder
        // always builds a GalleryImageViewHolder.
        GalleryImageViewHolder imageViewHolder = (GalleryImageViewHolder) holder;
        Glide.with(mContext)
                .load(mData.get(position).getPath())
                .into(imageViewHolder.imageView);

        // The listener is replaced on each bind and carries the position of that bind.
        imageViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(imageViewHolder, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_IMAGE;
    }

    public static class GalleryCameraViewHolder extends RecyclerView.ViewHolder {
        GalleryCameraViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class GalleryImageViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;

        public GalleryImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
        }
    }
}
