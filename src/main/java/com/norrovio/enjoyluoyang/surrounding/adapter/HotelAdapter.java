/*
 * Binds one scenic-area hit to each list row. It pulls an image path out of the loosely typed
 * images value and loads it through Glide under a fixed URL prefix. It also passes the hit to the
 * layout as its menu variable and turns the level code into a star rating. The imagePath field is
 * only scratch space, reset at the start of every setData call.
 */
package com.norrovio.enjoyluoyang.surrounding.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.norrovio.enjoyluoyang.surrounding.R;
import com.norrovio.enjoyluoyang.surrounding.databinding.ItemHotelBinding;
import com.norrovio.lib_base.adapter.CommonAdapter;
import com.norrovio.lib_base.adapter.CommonViewHolder;
import com.norrovio.lib_common.Constants;
import com.norrovio.lib_common.bean.HotScenicBean;

import java.util.List;

/**
 * 景区列表
 */
public class HotelAdapter extends CommonAdapter<HotScenicBean.DataBean.HitsBeanX.HitsBean, ItemHotelBinding> {

    private Context context;
    private String imagePath;

    public HotelAdapter(Context context, List<HotScenicBean.DataBean.HitsBeanX.HitsBean>  mData) {
        super(context, mData);
        this.context = context;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_hotel;
    }

    @Override
    public void setData(CommonViewHolder holder, HotScenicBean.DataBean.HitsBeanX.HitsBean data, int position) {
            // Reset first so that a path from an earlier row never carries over to a row without
            // images.
            imagePath = null;
            if (data.get_source().getImages() != null) {
                if (data.get_source().getImages() instanceof List) {
                    // When the list's text form holds "fileUrl=" pairs, for example
                    // "[{fileUrl=/a.jpg, name=x}]", it splits into "[{fileUrl=/a.jpg" and "
                    // name=x}]". The part after the first "=" of the first piece gives "/a.jpg".
                    if (data.get_source().getImages().toString().contains("fileUrl")) {
                        String[] strs = data.get_source().getImages().toString().split(",");
                        for (String str : strs) {
                            if (str.contains("fileUrl=")) {
                                imagePath = str.split("=")[1];
                                break;
                            }
                        }
                    } else {
                        // For a plain list of paths, "[/a.jpg, /b.jpg]" loses its brackets and
                        // splits to "/a.jpg".
                        imagePath = data.get_source().getImages().toString().replace("[", "").replace("]", "").split(",")[0];
                    }
                } else {
                    // A value of any other type is taken whole as the path.
                    imagePath = data.get_source().getImages().toString();
                }
            }
            if (imagePath != null) {
                // The placeholder cycles through the background set by row position; with 4
                // backgrounds, row 5 uses index 1.
                Glide.with(context)
                        .load("https://cdn.example/wtcp-file" + imagePath)
                        .placeholder(Constants.VERTICAL_IMAGES_BG[position % Constants.VERTICAL_IMAGES_BG.length])
                        .into(binding.ivItemSurrounding);
            } else {
                // No picture: the one a reused row showed goes.
                Glide.with(context).clear(binding.ivItemSurrounding);
            }
            binding.setMenu(data);
            int level;
            if (data.get_source().getLevel() != null) {
                // Each of the six known codes maps to a level from 0 to 5, and any other code
                // gives -1.
                switch (data.get_source().getLevel()) {
                    case "122001001":
                        level = 0;
                        break;
                    case "122001002":
                        level = 1;
                        break;
                    case "122001003":
                        level = 2;
                        break;
                    case "122001004":
                        level = 3;
                        break;
                    case "122001005":
                        level = 4;
                        break;
                    case "122001006":
                        level = 5;
                        break;
                    default:
                        level = -1;
                        break;
                }
                String rating;
                // Level -1 falls back to "0", so an unknown code hides the bar just as level 0
                // does.
                if (level == 0) {
                    rating = "0";
                } else if (level == 1) {
                    rating = "1";
                } else if (level == 2) {
                    rating = "2";
                } else if (level == 3) {
                    rating = "3";
                } else if (level == 4) {
                    rating = "4";
                } else if (level == 5) {
                    rating = "5";
                } else {
                    rating = "0";
                }
                binding.setNum(rating);
                // INVISIBLE rather than GONE keeps the row's layout the same whether or not a
                // rating shows.
                if ("0".equals(rating)) {
                    binding.ratingBar.setVisibility(View.INVISIBLE);
                } else {
                    binding.ratingBar.setVisibility(View.VISIBLE);
                    binding.ratingBar.setRating(Float.parseFloat(rating));
                }
            } else {
                // A null level also hides the bar.
                binding.ratingBar.setVisibility(View.INVISIBLE);
            }
    }
}
