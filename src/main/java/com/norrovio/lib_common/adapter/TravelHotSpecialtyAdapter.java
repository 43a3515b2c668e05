/*
 * Binds popular specialty search hits to their item layout. The whole hit goes to the binding
 * variable, while the sale price in its source record is formatted here. A price equal to the zero
 * string resource shows the free label at 14sp with no amount. Any other non-empty price shows ¥
 * plus the amount next to the from label at 11sp.
 */
package com.norrovio.lib_common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.norrovio.lib_base.adapter.CommonAdapter;
import com.norrovio.lib_base.adapter.CommonViewHolder;
import com.norrovio.lib_common.R;
import com.norrovio.lib_common.bean.HotSpecialtyBean;
import com.norrovio.lib_common.databinding.ItemTravelHotSpecialtyBinding;

import java.util.List;

public class TravelHotSpecialtyAdapter extends CommonAdapter<HotSpecialtyBean.DataBean.HitsBeanX.HitsBean, ItemTravelHotSpecialtyBinding> {
    private Context context;

    public TravelHotSpecialtyAdapter(Context context, List<HotSpecialtyBean.DataBean.HitsBeanX.HitsBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_travel_hot_specialty;
    }

    @Override
    public void setData(CommonViewHolder commonViewHolder, HotSpecialtyBean.DataBean.HitsBeanX.HitsBean hitsBean, int position) {
        binding.setMenu(hitsBean);
        // get_source is read without a null check, so every hit must carry a source record.
        HotSpecialtyBean.DataBean.HitsBeanX.HitsBean.SourceBean sourceBean = hitsBean.get_source();
        // With no sale price, the amount is cleared and the label is hidden.
        if (TextUtils.isEmpty(sourceBean.getSalePrice())) {
            binding.tvTravelHotSpecialtyPrice.setText("");
            binding.tvTravelHotSpecialtyQi.setVisibility(View.GONE);
        } else {
            // The comparison is against the zero string resource, so the price text must match
            // that string's text exactly to count as free.
            if (context.getString(R.string.zero).equals(sourceBean.getSalePrice())) {
                binding.tvTravelHotSpecialtyPrice.setText("");
                binding.tvTravelHotSpecialtyQi.setText(context.getString(R.string.free));
                binding.tvTravelHotSpecialtyQi.setTextSize(14);
                binding.tvTravelHotSpecialtyQi.setVisibility(View.VISIBLE);
            } else {
                // Text size and visibility are set again in every branch because a reused row may
                // still have the 14sp free label or a hidden label from an earlier bind.
                binding.tvTravelHotSpecialtyQi.setTextSize(11);
                binding.tvTravelHotSpecialtyQi.setText(context.getString(R.string.from));
                binding.tvTravelHotSpecialtyPrice.setText("¥" + sourceBean.getSalePrice());
                binding.tvTravelHotSpecialtyQi.setVisibility(View.VISIBLE);
            }
        }
    }
}
