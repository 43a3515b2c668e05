/*
 * Lists image folders with a Glide cover and a name, and highlights the selected folder in red and
 * the rest in gray. A click reports the folder to the listener, then moves the highlight and
 * rebinds all rows.
 */
package com.norrovio.lib_gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norrovio.lib_gallery.R;
import com.norrovio.lib_gallery.bean.ImageFolder;

import java.util.ArrayList;
import java.util.List;

public class ImageFolderAdapter extends RecyclerView.Adapter<ImageFolderAdapter.ImageFolderViewHolder> {
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    private List<ImageFolder> mData;
    private Context mContext;
    private final LayoutInflater mInflater;
    /**
     * Starts at 0, so the first row is highlighted at first; after ImageHandler's sort that is the
     * all-images folder.
     */
    private int mCurrentPosition;

    public ImageFolderAdapter(Context context, List<ImageFolder> data) {
        mInflater = LayoutInflater.from(context);
        mData = data == null ? new ArrayList<>() : data;

        this.mContext = context;
    }

    @NonNull
    @Override
    public ImageFolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.gallery_item_image_folder, parent, false);
        return new ImageFolderViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageFolderViewHolder holder, int position) {
        Glide.with(mContext)
                .load(mData.get(position).getFolderCover())
                .into(holder.imageView);

        holder.textView.setText(mData.get(position).getFolderName());

        // Both branches set a color because recycled holders keep the color of their last bind.
        if (mCurrentPosition == position) {
            holder.textView.setTextColor(ContextCompat.getColor(mContext, android.R.color.holo_red_dark));
        }else {
            holder.textView.setTextColor(ContextCompat.getColor(mContext, android.R.color.darker_gray));
        }

        // The selection only moves when a listener is set, and the listener runs before the
        // highlight changes.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(holder, position);
                mCurrentPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class ImageFolderViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final TextView textView;

        public ImageFolderViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
            textView = itemView.findViewById(R.id.tv_folder);
        }
    }
}
