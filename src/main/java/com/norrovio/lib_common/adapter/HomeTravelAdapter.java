/*
 * Binds travel entries to a card whose price area depends on a mode number passed to setValue.
 * Each bind first uses the mode to choose between a price row and a description line. It then
 * builds a full image URL from an image path that can take three shapes and passes the entry and
 * the URL to the layout's binding variables. Modes 10 to 13 finally force the description view,
 * whatever was chosen earlier.
 */
package com.norrovio.lib_common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.norrovio.lib_base.adapter.CommonAdapter;
import com.norrovio.lib_base.adapter.CommonViewHolder;
import com.norrovio.lib_common.R;
import com.norrovio.lib_common.bean.TravelBean;
import com.norrovio.lib_common.databinding.ItemHomeTravelBinding;

import java.util.List;

public class HomeTravelAdapter extends CommonAdapter<TravelBean, ItemHomeTravelBinding> {
    private Context context;
    private List<TravelBean> data;
    private String imageUrl;
    /**
     * The mode is read on every bind and defaults to 0, which shows the description instead of a
     * price; a new value only affects rows bound after it is set.
     */
    private int value;

    public HomeTravelAdapter(Context context, List<TravelBean> list) {
        super(context, list);
        this.context = context;
        this.data = list;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_home_travel;
    }

    @Override
    public void setData(CommonViewHolder commonViewHolder, TravelBean dataBean, int position) {

        if (value != 0 && value != 3) {
            // Mode 2 shows a price only when one is present and differs from the zero string; a
            // zero price hides the whole row rather than showing it as free.
            if (value == 2) {
                if (!TextUtils.isEmpty(dataBean.getPrice()) && !context.getString(R.string.zero).equals(dataBean.getPrice())) {
                    binding.llHomeTravel.setVisibility(View.VISIBLE);
                    binding.tvTravelTicketsPrice.setTextSize(18);
                    binding.tvTravelTicketsPrice.setText("¥" + dataBean.getPrice());
                    binding.tvTravelTicketsQi.setVisibility(View.VISIBLE);
                    binding.tvTravelTicketsQi.setText(context.getString(R.string.from));
                    binding.tvTravelTicketsQi.setTextSize(11);

                } else {
                    binding.llHomeTravel.setVisibility(View.GONE);
                }
            } else {
                // Other modes show a zero price as the free label with a blank amount, and any
                // other price as ¥ plus the amount next to the from label.
                if (TextUtils.isEmpty(dataBean.getPrice())) {
                    binding.llHomeTravel.setVisibility(View.GONE);
                } else {
                    binding.llHomeTravel.setVisibility(View.VISIBLE);
                    if (context.getString(R.string.zero).equals(dataBean.getPrice())) {
                        binding.tvTravelTicketsPrice.setText("");
                        binding.tvTravelTicketsQi.setTextSize(14);
                        binding.tvTravelTicketsQi.setText(context.getString(R.string.free));
                    } else {
                        binding.tvTravelTicketsPrice.setText("¥" + dataBean.getPrice());
                        binding.tvTravelTicketsQi.setVisibility(View.VISIBLE);
                        binding.tvTravelTicketsQi.setText(context.getString(R.string.from));
                        binding.tvTravelTicketsQi.setTextSize(11);
                    }
                }
            }
            binding.tvTravelTicketsDesc.setVisibility(View.GONE);
        } else {
            binding.tvTravelTicketsDesc.setVisibility(View.VISIBLE);
            binding.llHomeTravel.setVisibility(View.GONE);
        }

        // 图片路径可能是文件对象列表、路径列表或单个路径
        imageUrl = null;
        // imageUrl is a field, so it is reset just above this; otherwise a row with no image path
        // would reuse the previous row's URL.
        if (dataBean.getImagePath() != null) {
            if (dataBean.getImagePath() instanceof List) {
                // The list's text form is split on commas, and the first token containing fileUrl=
                // supplies the segment after its first equals sign, e.g. " fileUrl=/a/b.jpg"
                // yields "/a/b.jpg" appended to the file-server prefix.
                if (dataBean.getImagePath().toString().contains("fileUrl")) {
                    String path = dataBean.getImagePath().toString();
                    String[] split = path.split(",");
                    for (String s : split) {
                        if (s.contains("fileUrl=")) {
                            imageUrl = "https://console.travel-portal.example/wtcp-file" + s.split("=")[1];
                            break;
                        }
                    }
                } else if (!((List) dataBean.getImagePath()).isEmpty()) {
                    imageUrl = "https://console.travel-portal.example/wtcp-file" + ((List) dataBean.getImagePath()).get(0).toString();
                }
            } else {
                imageUrl = "https://console.travel-portal.example/wtcp-file" + dataBean.getImagePath();
            }
        }

        binding.tvHomeTravel.setText(dataBean.getTitle());

        binding.setMenu(dataBean);
        binding.setImagePath(imageUrl);
        // This check runs after the mode branch above, so modes 10 to 13 end with the description
        // shown, whatever the price branch set.
        if (value == 10) {
            binding.llHomeTravel.setVisibility(View.GONE);
            binding.tvTravelTicketsDesc.setVisibility(View.VISIBLE);
        } else if (value == 11 || value == 12 || value == 13) {
            binding.llHomeTravel.setVisibility(View.GONE);
            binding.tvTravelTicketsDesc.setVisibility(View.VISIBLE);
        }
    }

    public void setValue(int value) {
        this.value = value;
    }

}
