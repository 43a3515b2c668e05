/*
 * A plain RecyclerView holder around an inflated root view, built only through create, which
 * CommonAdapter calls.
 */
package com.norrovio.lib_base.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CommonViewHolder extends RecyclerView.ViewHolder {
    private CommonViewHolder(View itemView) {
        super(itemView);
    }

    public static CommonViewHolder create(View root) {
        return new CommonViewHolder(root);
    }
}
