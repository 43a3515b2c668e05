/*
 * Binds one scenic-spot hit per list row: it picks an image path out of the hit's images value,
 * adds a fixed file-server URL prefix, and hands the URL and the whole hit to the row binding. It
 * writes the minimum sale price straight into the price text view rather than through the binding.
 * The image path is held in an adapter field that all rows share.
 */
package com.norrovio.enjoyluoyang.travel.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.norrovio.enjoyluoyang.travel.R;
import com.norrovio.enjoyluoyang.travel.databinding.ItemTravelTicketsBinding;
import com.norrovio.lib_base.adapter.CommonAdapter;
import com.norrovio.lib_base.adapter.CommonViewHolder;
import com.norrovio.lib_common.bean.HotScenicBean;

import java.util.List;

public class TravelTicketsAdapter extends CommonAdapter<HotScenicBean.DataBean.HitsBeanX.HitsBean, ItemTravelTicketsBinding> {


    private Context context;
    String imagePath;
    public TravelTicketsAdapter(Context context, List<HotScenicBean.DataBean.HitsBeanX.HitsBean> mList) {
        super(context, mList);
        this.context = context;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_travel_tickets;
    }

    @Override
    public void setData(CommonViewHolder holder, HotScenicBean.DataBean.HitsBeanX.HitsBean bean, int position) {
        // Three image shapes are handled: a list of map-like entries, a plain list of strings, or
        // any other object, which is used through its string form as is.
        if (bean.get_source().getImages() instanceof List) {
            // With map-like entries, the first "fileUrl=" piece wins, without the closing brace or
            // bracket of a last key, e.g. "[{name=x, fileUrl=/a.jpg, size=1}]" gives "/a.jpg".
            if (bean.get_source().getImages().toString().contains("fileUrl")) {
                String[] strings = bean.get_source().getImages().toString().split(",");
                for (String s : strings) {
                    if (s.contains("fileUrl=")) {
                        imagePath = s.split("=")[1].replace("}", "").replace("]", "");
                        break;
                    }
                }
            } else {
                // For a plain list, the brackets are stripped and the first comma-separated item
                // is taken, e.g. "[/a.jpg, /b.jpg]" gives "/a.jpg".
                imagePath = bean.get_source().getImages().toString().replace("[", "").replace("]", "").split(",")[0];
            }
        } else {
            imagePath = bean.get_source().getImages().toString();
        }
        binding.setImagePath("https://console.tripguide.example/wtcp-file" + imagePath);
        binding.setMenu(bean);
        // The price is shown only when it is non-empty and not equal to the zero string resource,
        // e.g. "35" shows "¥35". Empty text or the zero text blanks the view instead of leaving it
        // untouched.
        if (!TextUtils.isEmpty(bean.get_source().getMinSalePrice()) && !context.getString(R.string.zero).equals(bean.get_source().getMinSalePrice())) {
            binding.tvTravelTicketsPrice.setText("¥" + bean.get_source().getMinSalePrice());
        } else {
            binding.tvTravelTicketsPrice.setText("");
        }


    }
}
