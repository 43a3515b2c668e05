/*
 * Binds LuoYangImpressionBean.DataBean items to item_home_luoyang_impression rows. getLayoutRes
 * names the row layout and setData fills one row by assigning the item to the layout's menu
 * variable.
 */
package com.norrovio.enjoyluoyang.home.adapter;

import android.content.Context;

import com.norrovio.enjoyluoyang.home.R;
import com.norrovio.enjoyluoyang.home.databinding.ItemHomeLuoyangImpressionBinding;
import com.norrovio.enjoyluoyang.home.model.LuoYangImpressionBean;
import com.norrovio.lib_base.adapter.CommonAdapter;
import com.norrovio.lib_base.adapter.CommonViewHolder;

import java.util.List;

public class HomeLuoyangImpressionAdapter extends CommonAdapter<LuoYangImpressionBean.DataBean,ItemHomeLuoyangImpressionBinding> {
   private Context context;
    public HomeLuoyangImpressionAdapter(Context context, List<LuoYangImpressionBean.DataBean> data) {
        super(context, data);
        this.context=context;
    }

    @Override
    public int getLayoutRes() {
        // This is one of the layouts this module's DataBinderMapperImpl resolves, so its binding
        // class is generated in this module.
        return R.layout.item_home_luoyang_impression;
    }

    @Override
    public void setData(CommonViewHolder dataHolder, LuoYangImpressionBean.DataBean item, int position) {
    // Nothing else is set per row, so any change to what a row shows belongs in the layout's
    // binding expressions.
    binding.setMenu(item);

    }
}
