/*
 * Adds spacing around RecyclerView items, with the pattern chosen by layoutType. Types 0 and 2
 * split a gap between two columns, for staggered and regular grids. Type 1 adds vertical space
 * around the first two items, and type 3 gives a four-column grid outer edge margins plus inner
 * gaps. Any other layoutType leaves the offsets at zero.
 */
package com.norrovio.lib_common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norrovio.lib_common.R;

public class ItemDecoration extends RecyclerView.ItemDecoration {
    private final static String TAG = ItemDecoration.class.getSimpleName();
    private Context context;
    private int layoutType;

    public ItemDecoration(Context context, int layoutType) {
        this.context = context;
        this.layoutType = layoutType;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (layoutType == 0){
            // layoutType 0 requires a StaggeredGridLayoutManager, or the cast fails. Column 0 gets
            // base_item_margin1 on its right and column 1 gets it on its left. The gap between
            // columns is therefore twice that margin, and the outer edges get none.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            int column = layoutParams.getSpanIndex()%2 ;
            if (column == 0){
                outRect.left = 0;
                outRect.right = context.getResources().getDimensionPixelSize(R.dimen.base_item_margin1);
            }else {
                outRect.left = context.getResources().getDimensionPixelSize(R.dimen.base_item_margin1);
                outRect.right = 0;
            }
        }else if (layoutType == 1){
            // Only adapter positions 0 and 1 get offsets; every other item keeps the zero rect
            // that RecyclerView supplies.
            if (parent.getChildAdapterPosition(view) == 0){
                outRect.top = context.getResources().getDimensionPixelSize(R.dimen.travel_recycle_item_margin1);
                outRect.bottom = context.getResources().getDimensionPixelSize(R.dimen.hotel_item_margin1);
            }
            if (parent.getChildAdapterPosition(view) == 1){
                outRect.top = context.getResources().getDimensionPixelSize(R.dimen.hotel_item_margin1);
                outRect.bottom = 0;
            }
        }else if (layoutType == 2){
            // Same two-column split as layoutType 0, but this cast requires a GridLayoutManager.
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            int column = layoutParams.getSpanIndex()%2 ;
            if (column == 0){
                outRect.left = 0;
                outRect.right = context.getResources().getDimensionPixelSize(R.dimen.base_item_margin1);
            }else {
                outRect.left = context.getResources().getDimensionPixelSize(R.dimen.base_item_margin1);
                outRect.right = 0;
            }
        }else if (layoutType == 3){
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            // Example: span index 5 gives 5 % 4 = 1, a middle column, so both sides get
            // base_item_margin1. Indices 0 and 3 get city_service_margin on their outer side.
            int column = layoutParams.getSpanIndex()%4 ;
            if (column == 0){
                outRect.left = context.getResources().getDimensionPixelSize(R.dimen.city_service_margin);;
                outRect.right = context.getResources().getDimensionPixelSize(R.dimen.base_item_margin1);
            }else if (column == 3){
                outRect.right = context.getResources().getDimensionPixelSize(R.dimen.city_service_margin);;
                outRect.left = context.getResources().getDimensionPixelSize(R.dimen.base_item_margin1);
            }else {
                outRect.left = context.getResources().getDimensionPixelSize(R.dimen.base_item_margin1);
                outRect.right = context.getResources().getDimensionPixelSize(R.dimen.base_item_margin1);
            }
        }
    }
}
