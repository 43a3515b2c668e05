/*
 * Sets horizontal RecyclerView item offsets from space, the list size and the adapter position,
 * with later checks overwriting earlier ones. layoutType 2 handles only the first, second and last
 * items. Other layoutType values use space as a spacing width when it is above 2, and apply edge
 * margins that depend on special space values.
 */
package com.norrovio.lib_common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrovio.lib_common.R;

import java.util.List;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final static String TAG = SpacesItemDecoration.class.getSimpleName();
    private Context context;
    private int space;
    private int layoutType;
    private List<? extends Object> list;

    public SpacesItemDecoration(int space, List<? extends Object> list, Context context, int layoutType) {
        this.space = space;
        this.list = list;
        this.context = context;
        this.layoutType = layoutType;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (layoutType == 2){
            if (parent.getChildAdapterPosition(view) == 1){
                outRect.left = space;
                outRect.right = space;
            }
            //        第一个有左边距
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = context.getResources().getDimensionPixelSize(R.dimen.city_service_margin);
                outRect.right= space;;
            }
            //最后一个有右边距
            if (parent.getChildAdapterPosition(view) == list.size()-1) {
                outRect.right = context.getResources().getDimensionPixelSize(R.dimen.city_service_margin);
                outRect.left= space;;
            }
        }else {
            if (space != 0 && space != 1 && space != 2) { //分割线宽度
                outRect.left = space;
                outRect.right= space;;
            }
//        第一个有左边距
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = context.getResources().getDimensionPixelSize(R.dimen.city_service_margin);
            }
            // Example with space 0 and six items: position 0 gets a left edge margin, 2 a right, 3
            // a left and 5 a right, while positions 1 and 4 get nothing.
            if (space == 0){
                if (parent.getChildAdapterPosition(view) == 3){
                    outRect.left = context.getResources().getDimensionPixelSize(R.dimen.city_service_margin);
                }
                if (parent.getChildAdapterPosition(view) == 2){
                    outRect.right = context.getResources().getDimensionPixelSize(R.dimen.city_service_margin);
                }
            }
            //最后一个有右边距
            if (space != 18 && parent.getChildAdapterPosition(view) == list.size()-1) {
                outRect.right = context.getResources().getDimensionPixelSize(R.dimen.city_service_margin);
            }
        }
    }
}
