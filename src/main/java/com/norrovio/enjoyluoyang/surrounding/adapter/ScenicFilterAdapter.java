/*
 * Binds a three-row filter panel. Each row shows a title from the adapter's data and a nested tag
 * list: row 0 holds scenic levels, row 1 ticket options and row 2 categories. setList must supply
 * the three option sources before the rows are bound, because each bind wraps them in a fresh
 * ScenicTagsAdapter. Tapping a tag marks it in the nested adapter and stores its index here, where
 * the getters read it. setCheckItem clears every stored index and rebinds the rows.
 */
package com.norrovio.enjoyluoyang.surrounding.adapter;

import android.content.Context;

import com.norrovio.enjoyluoyang.surrounding.R;
import com.norrovio.enjoyluoyang.surrounding.databinding.FilterSortBinding;
import com.norrovio.lib_base.adapter.CommonAdapter;
import com.norrovio.lib_base.adapter.CommonViewHolder;

import java.util.Arrays;
import java.util.List;

public class ScenicFilterAdapter extends CommonAdapter<String, FilterSortBinding> {

    private String[] scenicLevelList;
    private String[] scenicTicketsList;
    private int checkItemPosition;
    protected List<String> categoryList;
    private int selectScenicPosition;
    private int selectTicketsPosition;
    private int selectCategoryPosition;

    private Context context;

    public ScenicFilterAdapter(Context context, List<String> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.filter_sort;
    }

    /**
     * Rows past index 2 get only their title. A new nested adapter is built on every bind, so its
     * checked tag starts at that adapter's own default, not at the index stored here.
     */
    @Override
    public void setData(CommonViewHolder holder, String data, int position) {
        binding.tvFilterTitle.setText(data);
        if (position == 0) {

            ScenicTagsAdapter adapter = new ScenicTagsAdapter(context, Arrays.asList(scenicLevelList));
            binding.filterRecycle.setAdapter(adapter);

            adapter.setOnItemClickListener((tagHolder, tagPosition) -> {
                adapter.setCheckItem(tagPosition);
                selectScenicPosition = tagPosition;
            });

        } else if (position == 1) {

            ScenicTagsAdapter adapter = new ScenicTagsAdapter(context, Arrays.asList(scenicTicketsList));
            binding.filterRecycle.setAdapter(adapter);

            adapter.setOnItemClickListener((tagHolder, tagPosition) -> {
                adapter.setCheckItem(tagPosition);
                selectTicketsPosition = tagPosition;
            });

        } else if (position == 2) {


            ScenicTagsAdapter adapter = new ScenicTagsAdapter(context, categoryList);
            binding.filterRecycle.setAdapter(adapter);

            adapter.setOnItemClickListener((tagHolder, tagPosition) -> {
                adapter.setCheckItem(tagPosition);
                selectCategoryPosition = tagPosition;
            });
        }

    }

    /**
     * Resetting to 0 matches the rebound nested adapters, which also start with tag 0 checked.
     * After a reset, the stored indexes and the visible selection agree.
     */
    public void setCheckItem() {
        checkItemPosition = 0;
        selectTicketsPosition = 0;
        selectScenicPosition = 0;
        selectCategoryPosition = 0;
        notifyDataSetChanged();
    }

    public int getSelectScenicPosition() {
        return selectScenicPosition;
    }

    public int getSelectTicketsPosition() {
        return selectTicketsPosition;
    }

    public int getSelectCategoryPosition() {
        return selectCategoryPosition;
    }

    public void setList(String[] scenicLevelList,String[] scenicTicketsList,List<String> categoryList) {
        this.scenicLevelList = scenicLevelList;
        this.scenicTicketsList = scenicTicketsList;
        this.categoryList = categoryList;
    }
}
