/*
 * Binds one selectable tag per item and keeps a single checked index. The checked tag is shown
 * disabled and every other tag enabled. The owner calls setCheckItem from its click listener to
 * move the selection, which rebinds every item.
 */
package com.norrovio.enjoyluoyang.surrounding.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norrovio.enjoyluoyang.surrounding.R;
import com.norrovio.enjoyluoyang.surrounding.databinding.ScenicTagsSortBinding;
import com.norrovio.lib_base.adapter.CommonAdapter;
import com.norrovio.lib_base.adapter.CommonViewHolder;

import java.util.List;

public class ScenicTagsAdapter extends CommonAdapter<String, ScenicTagsSortBinding> {

    /**
     * Starts at 0, so the first tag counts as checked until setCheckItem is called. A value of -1
     * would skip the enabled update in setData.
     */
    private int checkItemPosition;
    private List<String> data;
    private Context context;

    public ScenicTagsAdapter(Context context, List<String> data) {
        super(context, data);
        this.context = context;
        this.data = data;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.scenic_tags_sort;
    }

    @Override
    public void setData(CommonViewHolder holder, String data, int position) {
        // Margins depend on the item's place in a run of four. Positions 0, 4 and 8 get only a
        // right margin, positions 3, 7 and 11 only a left margin, and positions such as 1, 2, 5
        // and 6 get both. The outer edges of each run therefore have no margin.
        int num = (position + 1) % 4;
        if (num == 1) {

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, context.getResources().getDimensionPixelSize(R.dimen.drop_down_margin2), 0);
            binding.tvTags.setLayoutParams(layoutParams);

        } else if (num == 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(context.getResources().getDimensionPixelSize(R.dimen.drop_down_margin2), 0, 0, 0);
            binding.tvTags.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(context.getResources().getDimensionPixelSize(R.dimen.drop_down_margin2), 0,
                    context.getResources().getDimensionPixelSize(R.dimen.drop_down_margin2), 0);
            binding.tvTags.setLayoutParams(layoutParams);
        }

        binding.tvTags.setText(data);
        // Enabled state is set on both branches, so a view that last showed the checked tag is
        // enabled again when it shows a different one.
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                binding.tvTags.setEnabled(false);
            } else {
                binding.tvTags.setEnabled(true);
            }
        }
    }

    public void setCheckItem(int position){
        this.checkItemPosition = position;
        notifyDataSetChanged();
    }

    public int getCheckItem(){
        return checkItemPosition;
    }


}
