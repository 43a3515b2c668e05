/*
 * Adapter for a second menu card style: each row uses the item_my_card1 layout, and setData hands
 * the whole SubListBean to the layout's menu variable, so the layout decides which fields appear.
 * Unlike MyCardAdapter, it shows no badges or counts.
 */
package com.norrovio.enjoyluoyang.my.adapter;

import android.content.Context;

import com.norrovio.enjoy_luoyang.my.R;
import com.norrovio.enjoy_luoyang.my.databinding.ItemMyCard1Binding;
import com.norrovio.lib_base.adapter.CommonAdapter;
import com.norrovio.lib_base.adapter.CommonViewHolder;
import com.norrovio.lib_common.bean.AllServiceBean;

import java.util.List;

public class MyCardAdapter1 extends CommonAdapter<AllServiceBean.DataBean.SubListBean, ItemMyCard1Binding> {
    private Context context;

    public MyCardAdapter1(Context context, List<AllServiceBean.DataBean.SubListBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_my_card1;
    }

    @Override
    public void setData(CommonViewHolder holder, AllServiceBean.DataBean.SubListBean data, int position) {
        binding.setMenu(data);
    }

}
