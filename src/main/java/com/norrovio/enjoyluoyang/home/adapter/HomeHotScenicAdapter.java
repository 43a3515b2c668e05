/*
 * Binds hot scenic spot hits to item_home_scenic_spot rows. Each hit goes to the layout's menu
 * variable, and one image URL is derived from the hit's images value, which may be a list, some
 * other object or null.
 */
package com.norrovio.enjoyluoyang.home.adapter;

import android.content.Context;

import com.norrovio.enjoyluoyang.home.R;
import com.norrovio.lib_base.adapter.CommonAdapter;
import com.norrovio.lib_base.adapter.CommonViewHolder;
import com.norrovio.lib_common.bean.HotScenicBean;
import com.norrovio.lib_common.databinding.ItemHomeScenicSpotBinding;

import java.util.List;

public class HomeHotScenicAdapter extends CommonAdapter<HotScenicBean.DataBean.HitsBeanX.HitsBean,ItemHomeScenicSpotBinding> {
    /**
     * This field is reused across rows, so every setData call must reassign it before
     * setImagePath.
     */
    String imageUrl;
   private Context context;
    public HomeHotScenicAdapter(Context context, List<HotScenicBean.DataBean.HitsBeanX.HitsBean> data) {
        super(context, data);
        this.context=context;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_home_scenic_spot;
    }

    @Override
    public void setData(CommonViewHolder dataHolder, HotScenicBean.DataBean.HitsBeanX.HitsBean item, int position) {
    binding.setMenu(item);
        if (item.get_source().getImages() instanceof List){
            // Works on the list's text form. For "[{fileUrl=/a.jpg, name=x}]" the comma split
            // gives "[{fileUrl=/a.jpg", whose part after "=" is "/a.jpg". The break keeps the
            // first match.
            if (item.get_source().getImages().toString().contains("fileUrl")){
                String[] split = item.get_source().getImages().toString().split(",");
                for (String image:split){
                    if (image.contains("fileUrl=")){
                        imageUrl="https://console.example/wtcp-file"+image.split("=")[1];
                        break;
                    }
                }
            }else {
                // Plain list text such as "[/a.jpg, /b.jpg]" loses its brackets and keeps only
                // "/a.jpg", the first entry.
                imageUrl = "https://console.example/wtcp-file" + item.get_source().getImages().toString().replace("[", "").replace("]", "").split(",")[0];

            }
        }
      else if (item.get_source().getImages() != null) {
            // A non-list value is appended by its toString as it is.
            imageUrl = "https://console.example/wtcp-file" + item.get_source().getImages().toString();
        } else {
            // No images: a null URL clears the picture rather than showing the previous item's.
            imageUrl = null;
        }
    binding.setImagePath(imageUrl);
    }
}
