/*
 * Tab strip adapter that keeps one selected index. The selected tab is drawn at 20sp with its
 * background view shown, and every other tab at 14sp with the background gone. A click stores the
 * new index, rebinds all rows, then reports the click to the listener set through
 * setOnTabClickListener.
 */
package com.norrovio.lib_common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrovio.lib_base.adapter.CommonAdapter;
import com.norrovio.lib_base.adapter.CommonViewHolder;
import com.norrovio.lib_common.R;
import com.norrovio.lib_common.databinding.ItemHomeTabBinding;

import java.util.List;

public class HomeTabAdapter extends CommonAdapter<String, ItemHomeTabBinding> {

    /**
     * Index of the highlighted tab; it starts at 0, so the first tab is selected until a click
     * changes it.
     */
    private int selection;

    public HomeTabAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_home_tab;
    }

    @Override
    public void setData(CommonViewHolder holder, String title, int position) {
        if (selection == position) {
            initTabView(binding.tvHomeTab, 20f, Color.BLACK);
            binding.bgHomeTab.setVisibility(View.VISIBLE);
        } else {
            initTabView(binding.tvHomeTab, 14f, Color.BLACK);
            binding.bgHomeTab.setVisibility(View.GONE);
        }
        binding.tvHomeTab.setText(title);
        holder.itemView.setOnClickListener(view -> {
            // The selection is stored and all rows are rebound before the listener runs, so the
            // listener already sees the new highlight applied.
            selection = position;
            notifyDataSetChanged();
            if (null != mOnTabClickListener) {
                mOnTabClickListener.onItemClick(holder, position);
            }
        });
    }

    /**
     * 设置textview字号、颜色和粗体
     *
     * @param textview
     */
    private void initTabView(TextView textview, float textSize, int textColor) {
        textview.setTextSize(textSize);
        textview.setTextColor(textColor);
        // Fake bold is switched on for every tab, so selected and unselected tabs differ only in
        // text size and background visibility.
        TextPaint paint = textview.getPaint();
        paint.setFakeBoldText(true);
    }

    public OnItemClickListener mOnTabClickListener;

    public void setOnTabClickListener(OnItemClickListener onItemClickListener) {
        mOnTabClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder viewHolder, int position);
    }

}
