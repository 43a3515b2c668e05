/*
 * Shows a list of city service menu entries, inflating item_home_menu1 for each row and handing
 * each entry to the row binding's menu variable.
 */
package com.norrovio.enjoyluoyang.travel.adapter;

import android.content.Context;

import com.norrovio.enjoyluoyang.travel.R;
import com.norrovio.lib_base.adapter.CommonAdapter;
import com.norrovio.lib_base.adapter.CommonViewHolder;
import com.norrovio.lib_common.bean.CityServiceMenuBean;
import com.norrovio.lib_common.databinding.ItemHomeMenu1Binding;

import java.util.List;

public class CityServiceMenuAdapter extends CommonAdapter<CityServiceMenuBean.DataBean, ItemHomeMenu1Binding> {
    private Context context;

    public CityServiceMenuAdapter(Context context, List<CityServiceMenuBean.DataBean> data) {
        super(context,data);
        this.context = context;
    }

    @Override
    public int getLayoutRes() {
        // The layout id comes from this module's R, while the binding type comes from lib_common.
        return R.layout.item_home_menu1;
    }

    @Override
    public void setData(CommonViewHolder holder, CityServiceMenuBean.DataBean bean, int position) {
        // binding is inherited from CommonAdapter. holder and position are unused, so a row shows
        // only what the bean binds.
        binding.setMenu(bean);
    }
}
