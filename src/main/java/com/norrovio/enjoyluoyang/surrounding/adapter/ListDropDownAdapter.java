/*
 * Shows option strings in a drop-down list and colours the row at checkItemPosition apart from the
 * rest. The first row gets an extra top margin and the last row an extra bottom margin.
 * setCheckItem moves the mark and redraws every row.
 */
package com.norrovio.enjoyluoyang.surrounding.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.norrovio.enjoyluoyang.surrounding.R;
import com.norrovio.enjoyluoyang.surrounding.databinding.ItemListDropDownBinding;
import com.norrovio.lib_base.adapter.CommonAdapter;
import com.norrovio.lib_base.adapter.CommonViewHolder;

import java.util.List;

/**
 * 类型选择适配器
 */
public class ListDropDownAdapter extends CommonAdapter<String, ItemListDropDownBinding> {

    private Context context;
    private List<String> data;

    public ListDropDownAdapter(Context context, List<String>  mData) {
        super(context, mData);
        this.context = context;
        // Kept so that setData can tell which position is the last one.
        this.data = mData;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_list_drop_down;
    }

    /**
     * Starts at 0, so the first row is drawn as checked until setCheckItem is called; a value of
     * -1 skips colouring entirely.
     */
    private int checkItemPosition;

    @Override
    public void setData(CommonViewHolder holder, String data, int position) {
        if (position == 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.drop_down_margin), 0, 0);
            binding.text.setLayoutParams(layoutParams);
        } else if (position == this.data.size() - 1) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.drop_down_margin1));
            binding.text.setLayoutParams(layoutParams);
        }
        binding.text.setText(data);
        // When -1, rows keep whatever text colour they already have.
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                binding.text.setTextColor(ContextCompat.getColor(context, R.color.scenic_desc));
            } else {
                binding.text.setTextColor(ContextCompat.getColor(context, R.color.home_tab));
            }
        }
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        // Redraws all rows because both the old and the new checked rows need recolouring.
        notifyDataSetChanged();
    }
}
