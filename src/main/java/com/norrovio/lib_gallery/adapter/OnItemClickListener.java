/*
 * Click callback shared by both adapters, passing the clicked holder and its position.
 */
package com.norrovio.lib_gallery.adapter;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemClickListener {
    void onItemClick(RecyclerView.ViewHolder holder, int position);
}
