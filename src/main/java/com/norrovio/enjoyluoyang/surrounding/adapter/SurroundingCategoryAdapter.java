/*
 * Binds one result card for a list of places: a summary line, a cover image path, up to three
 * tags, a price and a distance from the user. setValue picks what the summary line shows and which
 * price field is read, and setLocation supplies the user's position. Both are read on every bind,
 * so they must be set before the list is shown or refreshed. Image and tag values arrive as
 * untyped objects, so their text forms are parsed here before being handed to the data-bound
 * layout.
 */
package com.norrovio.enjoyluoyang.surrounding.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.norrovio.enjoyluoyang.surrounding.R;
import com.norrovio.enjoyluoyang.surrounding.databinding.ItemSurroundingCategoryBinding;
import com.norrovio.lib_base.adapter.CommonAdapter;
import com.norrovio.lib_base.adapter.CommonViewHolder;
import com.norrovio.lib_common.bean.HotScenicBean;
import com.norrovio.lib_common.util.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SurroundingCategoryAdapter extends CommonAdapter<HotScenicBean.DataBean.HitsBeanX.HitsBean, ItemSurroundingCategoryBinding> {

    private Context context;
    private List<HotScenicBean.DataBean.HitsBeanX.HitsBean> data;
    /**
     * A latitude of 0 is read as "no location yet" and blanks the distance text.
     */
    private double lat = 0,lon = 0;
    /**
     * Display mode: 0 shows the rating level, 1 the review count and 2 the score. Any other value
     * leaves the summary text untouched.
     */
    private int value = 0;
    private String imagePath;
    private int level;

    public SurroundingCategoryAdapter(Context context, List<HotScenicBean.DataBean.HitsBeanX.HitsBean> data) {
        super(context, data);
        this.context = context;
        this.data = data;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_surrounding_category;
    }

    @Override
    public void setData(CommonViewHolder holder, HotScenicBean.DataBean.HitsBeanX.HitsBean data, int position) {
        // level is a field, so it is reset on each bind. Without the reset, an item with an
        // unknown level code would show the previous item's level.
        if (value == 0) {
          level = 0;
          if (TextUtils.isEmpty(data.get_source().getLevel())){
              binding.tvItemSurroundingLevel.setText("");
          } else {
            // Only these six codes set a level; any other code keeps 0. Level 0 shows no text; 1
            // to 5 show a rating text such as "3A级景区".
            switch (data.get_source().getLevel()) {
                case "102001":
                    level = 0;
                    break;
                case "102002":
                    level = 1;
                    break;
                case "102003":
                    level = 2;
                    break;
                case "102004":
                    level = 3;
                    break;
                case "102005":
                    level = 4;
                    break;
                case "102006":
                    level = 5;
                    break;
            }
          }

            if (level == 0) {
                binding.tvItemSurroundingLevel.setText("");

            } else {
                binding.tvItemSurroundingLevel.setText(level + "A级景区");
            }
        } else if (value == 1) {
            // An empty review count shows a zero count instead of a blank line.
            if (TextUtils.isEmpty(data.get_source().getEvalNum())) {
                binding.tvItemSurroundingLevel.setText("0条评价");

            } else {
                binding.tvItemSurroundingLevel.setText(data.get_source().getEvalNum() + "条点评");
            }

        } else if (value == 2) {
            if (TextUtils.isEmpty(data.get_source().getScore())) {
                binding.tvItemSurroundingLevel.setText("评分0.0");
            } else {
                binding.tvItemSurroundingLevel.setText("评分" + data.get_source().getScore());
            }
        }

        // Cleared first so that an item without images does not reuse the previous item's picture.
        imagePath = null;
        if (data.get_source().getImages() != null) {

            // For a list with fileUrl entries, its text form is split on commas, and the first
            // piece containing "fileUrl=" gives the text after the "=". For example, a piece
            // "{fileUrl=/a/b.jpg" yields "/a/b.jpg", which is appended to the file host prefix.
            if (data.get_source().getImages() instanceof List) {
                if (data.get_source().getImages().toString().contains("fileUrl")) {
                    String[] split = data.get_source().getImages().toString().split(",");

                    for (String s : split) {
                        if (s.contains("fileUrl=")) {
                            imagePath = "https://files.example/wtcp-file" + s.split("=")[1];
                            break;
                        }
                    }

                } else {
                    // A plain list of paths uses its first entry: "[/x.jpg, /y.jpg]" becomes
                    // "/x.jpg".
                    String replace = data.get_source().getImages().toString().replace("[", "").replace("]", "");
                    imagePath = "https://files.example/wtcp-file" + replace.split(",")[0];
                }
            } else {
                // Any value that is not a list is taken whole as a single path.
                imagePath = "https://files.example/wtcp-file" + data.get_source().getImages().toString();
            }
        }

        if (data.get_source().getTags() != null && data.get_source().getTags().toString().length() > 0) {

            // Tags are copied so removing the pinned tag below leaves the bean's own list
            // unchanged. A value that is not a list is one tag, through its string form.
            List tagList = new ArrayList();
            tagList.clear();
            tagList.addAll(data.get_source().getTags() instanceof List ? (List) data.get_source().getTags() : Collections.singletonList(data.get_source().getTags().toString()));

            // The pinned tag is removed only from list values, and only its first match, compared
            // after trimming.
            if (data.get_source().getTags() instanceof List) {

                for (int i = 0; i < tagList.size(); i++) {
                    if (((String) (tagList.get(i))).trim().equals("置顶")) {
                        tagList.remove(i);
                        break;
                    }
                }
            }

            // The visible tags follow the count left after removal. Three or more show the first
            // three, two hide the third view, and one hides the second and third views.
            if (tagList.size() != 0) {
                if (tagList.size() >= 3) {
                    binding.tvTagsTag1.setVisibility(View.VISIBLE);
                    binding.tvTagsTag2.setVisibility(View.VISIBLE);
                    binding.tvTagsTag3.setVisibility(View.VISIBLE);
                    //有三个及其以上标签时显示以下内容
                    binding.tvTagsTag1.setText((String) tagList.get(0));
                    binding.tvTagsTag2.setText((String) tagList.get(1));
                    binding.tvTagsTag3.setText((String) tagList.get(2));
                } else {
                    if (tagList.size() == 2) {
                        //有两个标签时显示以下内容
                        binding.tvTagsTag1.setVisibility(View.VISIBLE);
                        binding.tvTagsTag2.setVisibility(View.VISIBLE);
                        binding.tvTagsTag1.setText((String) tagList.get(0));
                        binding.tvTagsTag2.setText((String) tagList.get(1));
                        binding.tvTagsTag3.setVisibility(View.GONE);
                    } else {
                        //有一个标签时显示以下内容
                        binding.tvTagsTag1.setVisibility(View.VISIBLE);
                        binding.tvTagsTag1.setText((String) tagList.get(0));
                        binding.tvTagsTag2.setVisibility(View.GONE);
                        binding.tvTagsTag3.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            binding.tvTagsTag1.setVisibility(View.GONE);
            binding.tvTagsTag2.setVisibility(View.GONE);
            binding.tvTagsTag3.setVisibility(View.GONE);
        }

        // Passes the bean and the resolved image path to the layout's binding variables.
        binding.setMenu(data);
        binding.setImagePath(imagePath);

        // Score mode reads salePrice and keeps the current text size. The other modes read
        // minSalePrice and use size 17 when a price is shown or 14 when it is blank. An empty
        // price, or exactly "0.0", hides the price and its label.
        if (value == 2) {
            if (!TextUtils.isEmpty(data.get_source().getSalePrice()) && !"0.0".equals(data.get_source().getSalePrice())) {
                binding.tvHotelBQi.setVisibility(View.VISIBLE);
                binding.tvHotelBPrice.setText("¥" + data.get_source().getSalePrice());
            } else {
                binding.tvHotelBPrice.setText("");
                binding.tvHotelBQi.setVisibility(View.GONE);
            }
        } else {
            if (value == 1) {
                if (!TextUtils.isEmpty(data.get_source().getMinSalePrice()) && !"0.0".equals(data.get_source().getMinSalePrice())) {
                    binding.tvHotelBQi.setVisibility(View.VISIBLE);
                    binding.tvHotelBPrice.setTextSize(17);
                    binding.tvHotelBPrice.setText("¥" + data.get_source().getMinSalePrice());
                } else {
                    binding.tvHotelBPrice.setText("");
                    binding.tvHotelBPrice.setTextSize(14);
                    binding.tvHotelBQi.setVisibility(View.GONE);
                }
            } else {
                if (!TextUtils.isEmpty(data.get_source().getMinSalePrice()) && !"0.0".equals(data.get_source().getMinSalePrice())) {
                    binding.tvHotelBQi.setVisibility(View.VISIBLE);
                    binding.tvHotelBPrice.setTextSize(17);
                    binding.tvHotelBPrice.setText("¥" + data.get_source().getMinSalePrice());
                } else {
                    binding.tvHotelBPrice.setText("");
                    binding.tvHotelBPrice.setTextSize(14);
                    binding.tvHotelBQi.setVisibility(View.GONE);
                }
            }
        }

        // The distance is divided by 1000 with integer division, so 2750 shows as 2 km and
        // anything under 1000 shows as under 1 km. The place's coordinates are parsed from
        // strings.
        if(this.lat == 0){
            binding.tvHotelBLocation.setText("");
        }else{
            int distance = DistanceUtil.getDistance(this.lat, this.lon, Double.parseDouble(data.get_source().getLatitude()), Double.parseDouble(data.get_source().getLongitude()));
            if(distance >= 1000){
                int num = distance / 1000;
                binding.tvHotelBLocation.setText("距您约" + num + "km");
            }else {
                binding.tvHotelBLocation.setText("距您约<1km");
            }
        }

    }

    /**
     * Only stores the position. Items already bound keep their old distance text until they are
     * rebound.
     */
    public void setLocation(double lat,double lon){
        this.lat = lat;
        this.lon = lon;
    }

    /**
     * Like setLocation, this affects only items bound afterwards.
     */
    public void setValue(int value) {
        this.value = value;
    }
}
