/*
 * Binds one hotel search hit per row: a distance line, two price texts with a marker view, an
 * image URL and up to two tags. Each part is computed from the hit's _source in setData and
 * written straight to the inherited binding. Each branch sets the visibility of every view it
 * controls, so a reused row's state comes from the current hit. The image URL goes through the
 * binding's imagePath variable, while the hit itself goes to its menu variable.
 */
package com.norrovio.enjoyluoyang.travel.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.norrovio.enjoyluoyang.travel.R;
import com.norrovio.enjoyluoyang.travel.databinding.ItemTravelHotelBBinding;
import com.norrovio.lib_base.adapter.CommonAdapter;
import com.norrovio.lib_base.adapter.CommonViewHolder;
import com.norrovio.lib_common.bean.HotelBBean;
import com.norrovio.lib_common.util.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

public class TravelHotelbAdapter extends CommonAdapter<HotelBBean.DataBean.HitsBeanX.HitsBean, ItemTravelHotelBBinding> {
    private Context context;
    private List<HotelBBean.DataBean.HitsBeanX.HitsBean> data;
    /**
     * Reassigned on every bind and read only right after, by setImagePath.
     */
    private String imagePath;

    public TravelHotelbAdapter(Context context, List<HotelBBean.DataBean.HitsBeanX.HitsBean> data) {
        super(context, data);
        this.context = context;
        this.data = data;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_travel_hotel_b;
    }

    @Override
    public void setData(CommonViewHolder holder, HotelBBean.DataBean.HitsBeanX.HitsBean bean, int position) {
        // A longitude of exactly 0 is treated as having no position and leaves the distance blank.
        if (bean.get_source().getLon() == 0) {
            binding.tvHotelBLocation.setText("");
        } else {
            // getLatitude and getLongitude are strings parsed here, so a non-numeric value throws
            // NumberFormatException.
            int distanceLength = DistanceUtil.getDistance(bean.get_source().getLat(), bean.get_source().getLon(),
                    Double.parseDouble(bean.get_source().getLatitude()), Double.parseDouble(bean.get_source().getLongitude()));
            // The distance is an int, so kilometres use integer division: 2500 shows 2 km, while
            // exactly 1000 stays in the metre branch as 1000 m.
            if (distanceLength > 1000) {
                binding.tvHotelBLocation.setText("距您约" + distanceLength / 1000 + "km");
            } else {
                binding.tvHotelBLocation.setText("距您约" + distanceLength + "m");
            }
        }
        binding.setMenu(bean);
        // setPaintFlags replaces all flags, giving the original price a strike-through drawn with
        // antialiasing.
        binding.tvHotelBOrginPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Empty or zero-resource prices count as missing. Both texts start cleared. Both present and
        // different: original and sale price, marker shown. Both equal: sale price, marker hidden.
        // Only max: original price only. Only min: sale price, marker shown.
        binding.tvHotelBOrginPrice.setText("");
        binding.tvHotelBPrice.setText("");
        if (!TextUtils.isEmpty(bean.get_source().getMaxSalePrice()) && !context.getString(R.string.zero).equals(bean.get_source().getMaxSalePrice())) {
            if (!TextUtils.isEmpty(bean.get_source().getMinSalePrice()) && !context.getString(R.string.zero).equals(bean.get_source().getMinSalePrice())) {
                if (!bean.get_source().getMaxSalePrice().equals(bean.get_source().getMinSalePrice())) {
                    binding.tvHotelBOrginPrice.setText("原价:" + "¥" + bean.get_source().getMaxSalePrice());
                    binding.tvHotelBPrice.setText("¥" + bean.get_source().getMinSalePrice());
                    binding.tvHotelBQi.setVisibility(View.VISIBLE);
                } else {
                    binding.tvHotelBPrice.setText("¥" + bean.get_source().getMinSalePrice());
                    binding.tvHotelBQi.setVisibility(View.GONE);
                }
            } else {
                binding.tvHotelBOrginPrice.setText("原价:" + "¥" + bean.get_source().getMaxSalePrice());
                binding.tvHotelBQi.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(bean.get_source().getMinSalePrice()) && !context.getString(R.string.zero).equals(bean.get_source().getMinSalePrice())) {
                binding.tvHotelBPrice.setText("¥" + bean.get_source().getMinSalePrice());
                binding.tvHotelBQi.setVisibility(View.VISIBLE);
            } else {
                binding.tvHotelBQi.setVisibility(View.GONE);
            }
        }
        // images may be a list or a single value. For a list only the first entry is used, and an
        // empty list gives no image.
        if (bean.get_source().getImages() instanceof List) {
            // For a list, the first element's toString is appended to the prefix; for example, a
            // list holding /a.jpg gives the prefix followed by /a.jpg.
            imagePath = ((List) bean.get_source().getImages()).isEmpty() ? null : "https://console.travel-portal.example/wtcp-file" + ((List) bean.get_source().getImages()).get(0).toString();
        } else {
            imagePath = "https://console.travel-portal.example/wtcp-file" + bean.get_source().getImages().toString();
        }
        binding.setImagePath(imagePath);
        // Non-empty tags are a list of strings or a single value, which counts as one tag.
        if (bean.get_source().getTags() != null && bean.get_source().getTags().toString().length() > 0) {
            List<String> dataList = new ArrayList<>();
            dataList.clear();
            if (bean.get_source().getTags() instanceof List) {
                dataList.addAll((List<String>) bean.get_source().getTags());
                // Only the first tag equal to the literal after trimming is removed, and break
                // stops the scan; for example, [A, that tag, B, C] becomes [A, B, C] and shows A
                // and B.
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).trim().equals("置顶")) {
                        dataList.remove(i);
                        break;
                    }
                }
            } else {
                dataList.add(bean.get_source().getTags().toString());
            }
            // At most the first two remaining tags are shown, in tvTagsTag1 and tvTagsTag3; a
            // single tag hides tvTagsTag3.
            if (dataList.size() != 0) {
                if (dataList.size() >= 2) {
                    binding.tvTagsTag1.setVisibility(View.VISIBLE);
                    binding.tvTagsTag3.setVisibility(View.VISIBLE);
                    binding.tvTagsTag1.setText(dataList.get(0));
                    binding.tvTagsTag3.setText(dataList.get(1));
                } else {
                    binding.tvTagsTag1.setVisibility(View.VISIBLE);
                    binding.tvTagsTag1.setText(dataList.get(0));
                    binding.tvTagsTag3.setVisibility(View.GONE);
                }
            } else {
                binding.tvTagsTag1.setVisibility(View.GONE);
                binding.tvTagsTag3.setVisibility(View.GONE);
            }
        } else {
            binding.tvTagsTag1.setVisibility(View.GONE);
            binding.tvTagsTag3.setVisibility(View.GONE);
        }
    }
}
