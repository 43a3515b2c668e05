/*
 * Adapter that fills each row of a list with one string: rows use the item_about_app layout, and
 * setData writes the string into the row's title view through the binding inherited from
 * CommonAdapter.
 */
package com.norrovio.enjoyluoyang.my.adapter;

import android.content.Context;

import com.norrovio.enjoy_luoyang.my.R;
import com.norrovio.enjoy_luoyang.my.databinding.ItemAboutAppBinding;
import com.norrovio.lib_base.adapter.CommonAdapter;
import com.norrovio.lib_base.adapter.CommonViewHolder;

import java.util.List;

public class AboutAppAdapter extends CommonAdapter<String, ItemAboutAppBinding> {

    public AboutAppAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_about_app;
    }

    @Override
    public void setData(CommonViewHolder holder, String data, int position) {
        binding.itemTitle.setText(data);
    }
}
