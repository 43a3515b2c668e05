/*
 * Binds city service menu entries to item_home_menu1 rows by passing each entry to the layout's
 * menu variable.
 */
package com.norrovio.enjoyluoyang.home.adapter;

import android.content.Context;

import com.norrovio.enjoyluoyang.home.R;
import com.norrovio.lib_base.adapter.CommonAdapter;
import com.norrovio.lib_base.adapter.CommonViewHolder;
import com.norrovio.lib_common.bean.CityServiceMenuBean;
import com.norrovio.lib_common.databinding.ItemHomeMenu1Binding;

import java.util.List;

public class HomeMenuAdapter extends CommonAdapter<CityServiceMenuBean.DataBean,ItemHomeMenu1Binding> {
private Context context;
    public HomeMenuAdapter(Context context, List<CityServiceMenuBean.DataBean> data) {
        super(context, data);
        this.context=context;
    }

    @Override
    public int getLayoutRes() {
        // The layout and its binding class come from lib_common. The id resolves through this
        // module's R because library resources are merged into it.
        return R.layout.item_home_menu1;
    }

    @Override
    public void setData(CommonViewHolder dataHolder, CityServiceMenuBean.DataBean item, int position) {
   // Only the menu variable is set, so the row's content comes entirely from the binding.
   binding.setMenu(item);

    }
}
