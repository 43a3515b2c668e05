/*
 * Binds each city service sub-menu entry to the home menu item layout. The whole entry is handed
 * to the layout's data-binding variable, so the layout's binding expressions decide what the row
 * shows.
 */
package com.norrovio.lib_common.adapter;

import android.content.Context;

import com.norrovio.lib_base.adapter.CommonAdapter;
import com.norrovio.lib_base.adapter.CommonViewHolder;
import com.norrovio.lib_common.R;
import com.norrovio.lib_common.bean.AllServiceBean;
import com.norrovio.lib_common.databinding.ItemHomeMenuBinding;

import java.util.List;

public class CityServiceMenuAdapter extends CommonAdapter<AllServiceBean.DataBean.SubListBean, ItemHomeMenuBinding> {
    private Context context;

    public CityServiceMenuAdapter(Context context, List<AllServiceBean.DataBean.SubListBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_home_menu;
    }

    @Override
    public void setData(CommonViewHolder commonViewHolder, AllServiceBean.DataBean.SubListBean subListBean, int position) {
        // No field is read or formatted here, so changes to what a menu row displays are made in
        // item_home_menu, not in this method.
        binding.setMenu(subListBean);
    }

}
