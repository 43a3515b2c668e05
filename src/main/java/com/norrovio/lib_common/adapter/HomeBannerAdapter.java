/*
 * Pager adapter for an endlessly cycling image banner. It reports an unbounded page count and maps
 * each pager position back onto the URL list by remainder. Each page is a new ImageView, loaded
 * through Glide and tagged with its list index, and its clicks are forwarded to the listener set
 * through setOnBannerClickListener.
 */
package com.norrovio.lib_common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.norrovio.lib_common.Constants;
import com.norrovio.lib_common.R;

import java.util.List;

public class HomeBannerAdapter extends PagerAdapter {
    private Context context;
    private List<String> list;
    private View.OnClickListener onBannerClickListener;

    public HomeBannerAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE keeps the pager from ever reaching an end; the real image index comes
        // from the remainder taken in instantiateItem.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Wraps the pager position into the list, e.g. position 7 with 3 URLs gives index 1; an
        // empty list would make this remainder divide by zero.
        position = position % list.size();
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setTag(position);
        // When the first element equals "123", every page shows a colour resource and no image is
        // loaded.
        if ("123".equals(list.get(0))) {
            imageView.setImageResource(R.color.horizontal_image_bg_two);
        } else {
            Glide.with(context)
                    .load(list.get(position)).placeholder(Constants.HORIZONTAL_IMAGES_BG[1]).error(Constants.HORIZONTAL_IMAGES_BG[1]).into(imageView);
        }

        // The listener field is read at click time, so a listener set after pages were created
        // still gets their clicks.
        imageView.setOnClickListener(v -> {
            if (onBannerClickListener != null) {
                onBannerClickListener.onClick(v);
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setOnBannerClickListener(View.OnClickListener onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }
}
