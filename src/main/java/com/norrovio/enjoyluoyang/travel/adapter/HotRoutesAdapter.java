package com.norrovio.enjoyluoyang.travel.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.norrovio.enjoyluoyang.travel.R;
import com.norrovio.enjoyluoyang.travel.databinding.ItemHotRoutesItemBinding;
import com.norrovio.enjoyluoyang.travel.model.TravelHotRoutesBean;
import com.norrovio.lib_base.adapter.CommonAdapter;
import com.norrovio.lib_base.adapter.CommonViewHolder;
import com.norrovio.lib_common.Constants;

import java.util.List;

/**
 * Inner list of one route category. The position drives the rank number, the placeholder image and
 * the colour of the rank badge.
 */
public class HotRoutesAdapter extends CommonAdapter<TravelHotRoutesBean.DataBean.HitsBeanX.HitsBean, ItemHotRoutesItemBinding> {
    private Context context;
    private List<TravelHotRoutesBean.DataBean.HitsBeanX.HitsBean> data;

    public HotRoutesAdapter(Context context, List<TravelHotRoutesBean.DataBean.HitsBeanX.HitsBean> data) {
        super(context, data);
        this.context = context;
        this.data = data;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_hot_routes_item;
    }

    @Override
    public void setData(CommonViewHolder holder, TravelHotRoutesBean.DataBean.HitsBeanX.HitsBean bean, int position) {
        binding.setMenu(bean);
        // The rank is 1-based: position 0 shows 1.
        binding.tvOrder.setText(String.valueOf(position + 1));
        // The price is written only when it is non-empty and differs from the zero string
        // resource; otherwise the price view is cleared.
        if (!TextUtils.isEmpty(bean.get_source().getMinSalePrice()) && !context.getString(R.string.zero).equals(bean.get_source().getMinSalePrice())) {
            binding.routesPrice.setText("¥" + bean.get_source().getMinSalePrice());
        } else {
            binding.routesPrice.setText("");
        }
        // Image paths are relative to the file host. The placeholder cycles through
        // HORIZONTAL_IMAGES_BG; with 4 entries, position 5 uses index 1.
        Glide.with(context)
                .load("https://console.travel-portal.example/wtcp-file" + bean.get_source().getUrl())
                .placeholder(Constants.HORIZONTAL_IMAGES_BG[(position % Constants.HORIZONTAL_IMAGES_BG.length)])
                .into(binding.ivRoutesBg);
        // The tvOrder background must be a GradientDrawable or this cast throws. It is mutated so
        // its colour is its own, not shared by every badge. Ranks 1 and 2 get their own colours,
        // and every later rank shares the third.
        GradientDrawable myGrad = (GradientDrawable) binding.tvOrder.getBackground().mutate();
        if (position == 0) {
            myGrad.setColor(ContextCompat.getColor(context, R.color.hot_routes_start_one));
        } else if (position == 1) {
            myGrad.setColor(ContextCompat.getColor(context, R.color.hot_routes_start_two));
        } else {
            myGrad.setColor(ContextCompat.getColor(context, R.color.hot_routes_start_three));
        }
    }
}
