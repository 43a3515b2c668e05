/*
 * Binds official activity hits to item_official_activity rows. getLayoutRes names the row layout
 * and setData hands each hit to the layout's menu variable.
 */
package com.norrovio.enjoyluoyang.home.adapter;

import android.content.Context;

import com.norrovio.enjoyluoyang.home.R;
import com.norrovio.lib_base.adapter.CommonAdapter;
import com.norrovio.lib_base.adapter.CommonViewHolder;
import com.norrovio.lib_common.bean.OfficialActivityBean;
import com.norrovio.lib_common.databinding.ItemOfficialActivityBinding;

import java.util.List;

public class OfficialActivityAdapter extends CommonAdapter<OfficialActivityBean.DataBean.HitsBeanX.HitsBean,ItemOfficialActivityBinding> {
private Context context;
    public OfficialActivityAdapter(Context context, List<OfficialActivityBean.DataBean.HitsBeanX.HitsBean> data) {
        super(context, data);
        this.context=context;
    }

    @Override
    public int getLayoutRes() {
        // As with the menu adapter, the layout and its binding class are from lib_common.
        return R.layout.item_official_activity;
    }

    @Override
    public void setData(CommonViewHolder dataHolder, OfficialActivityBean.DataBean.HitsBeanX.HitsBean item, int position) {
    // No image URL is derived here, unlike in the scenic spot adapter.
    binding.setMenu(item);
    }
}
