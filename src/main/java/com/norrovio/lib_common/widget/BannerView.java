/*
 * Drives an auto-advancing image carousel on a supplied ViewPager, with a row of dot indicators in
 * a supplied LinearLayout. initBannerView sets everything up: optional rounded clipping, a
 * replacement scroller whose duration sets page-change speed, the adapter, the page listener, one
 * dot per banner and the first timed tick. The ticker and the page listener share currentItem. The
 * ticker advances it and calls setCurrentItem, while onPageSelected writes back whichever page
 * actually became selected, whether by timer or by swipe. The dot index is the page position
 * modulo the list size.
 */
package com.norrovio.lib_common.widget;

import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.norrovio.lib_common.R;
import com.norrovio.lib_common.adapter.HomeBannerAdapter;

import java.lang.reflect.Field;
import java.util.List;

public class BannerView {

    private Context context;
    private ViewPager viewPager;
    private List<String> bannerList;
    private LinearLayout linearLayout;
    private FixedSpeedScroller scroller;
    /**
     * Milliseconds each page transition lasts when the user is not dragging; it is restored after
     * every drag ends.
     */
    private int duration;//轮播速度

    private Handler handler = new Handler();
    /**
     * Tick interval in milliseconds; it must be positive, because the ticker takes the uptime
     * modulo this value.
     */
    public int carouselTime ;

    public  BannerView(Context context,ViewPager viewPager, List<String> bannerList, LinearLayout linearLayout,int duration,int carouselTime){
        this.context=context;
        this.viewPager=viewPager;
        this.bannerList=bannerList;
        this.linearLayout=linearLayout;
        this.duration=duration;
        this.carouselTime=carouselTime;
    }

    public void initBannerView() {
        //实现ViewPager 圆角
        if (duration != 800) {
            // Rounded clipping is skipped when duration is 800. For any other duration on API 21+,
            // the pager is clipped to a rounded rectangle with a 12 px radius that follows its
            // current size.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                viewPager.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 12);
                        viewPager.setClipToOutline(true);
                    }
                });
            }
        }
        try {
            Field scrollerField;
            // Swaps the pager's private scroller for a FixedSpeedScroller through reflection, so
            // transition time follows duration. If any step throws, the stack trace is printed and
            // setup continues.
            scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scroller = new FixedSpeedScroller(context, new AccelerateInterpolator());
            scrollerField.set(viewPager, scroller);
            scroller.setDuration(duration);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HomeBannerAdapter homeBannerAdapter = new HomeBannerAdapter(context, bannerList);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(homeBannerAdapter);
        viewPager.addOnPageChangeListener(onPageChangeListener);

        // Clicks from the adapter are forwarded only while a listener is set. The listener is read
        // at click time, so it can be set before or after this call.
        homeBannerAdapter.setOnBannerClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view);
            }
        });

        //创建底部指示器
        for (int i = 0; i < bannerList.size(); i++) {
            // Child i of linearLayout is the dot for banner i, and setImageBackground relies on
            // this, so the layout should start empty. Each call to initBannerView appends another
            // set of dots, another page listener and another tick chain.
            ImageView imageView = new ImageView(context);
            if (i == 0) {
                imageView.setImageResource(R.drawable.ic_dotted_enable);
            } else {
                imageView.setImageResource(R.drawable.ic_dotted_unenable);
            }
            //新建布局参数
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            //设置间距
            if (i == 0) {
                // The first dot gets a 25 px left margin and the rest 6 px; every dot has 6 px on
                // its right.
                layoutParams.leftMargin = 25;
            } else {
                layoutParams.leftMargin = 6;
            }
            layoutParams.rightMargin = 6;
            linearLayout.addView(imageView, layoutParams);
        }
        //初始设置currentItem的值
        currentItem = bannerList.size() * 50;
        // Starting at 50 times the list size keeps the position modulo size at 0, so the first dot
        // matches; for example, 4 banners give page 200, and 200 % 4 = 0.
        viewPager.setCurrentItem(currentItem);
        //开始轮播（随viewPager投递：页面移出窗口后不再轮播，重新显示时继续）
        viewPager.postDelayed(mTicker, carouselTime);
    }

    /**
     * Lights the dot at selectedIndex and dims every other one, addressing the dots by child index
     * 0 to size-1.
     */
    private void setImageBackground(int selectedIndex) {
        for (int i = 0; i < bannerList.size(); i++) {
            ImageView imageView = (ImageView) linearLayout.getChildAt(i);
            if (i == selectedIndex) {
                //选中状态
                imageView.setImageResource(R.drawable.ic_dotted_enable);
            } else {
                imageView.setImageResource(R.drawable.ic_dotted_unenable);
            }
        }
    }

    private int currentItem = 0;

    /**
     * Schedules the next run on the next multiple of carouselTime on the uptime clock, then
     * advances one page. Example: carouselTime 3000 and now 10500 give 10500 % 3000 = 1500, so
     * next = 12000 and the delay is 1500. When now is an exact multiple, the delay is the full
     * 3000.
     */
    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            long next = now + (carouselTime - now % carouselTime);
            viewPager.postDelayed(mTicker, next - now);
            //自动轮播页面跳转
            currentItem++;
            viewPager.setCurrentItem(currentItem);
        }
    };

    public ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the ticker's index in step with the page actually shown; the modulo requires a
            // non-empty list.
            currentItem = position;
            setImageBackground(position % bannerList.size());
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Dragging shortens transitions to 150 ms so a released swipe settles quickly. Back at
            // idle, the configured duration is restored for the next automatic move, and the
            // settling state changes nothing.
            switch (state) {
                //停止滑动时
                case ViewPager.SCROLL_STATE_IDLE:
                    scroller.setDuration(duration);
                    break;
                //开始拖动时
                case ViewPager.SCROLL_STATE_DRAGGING:
                    scroller.setDuration(150);
                    break;
            }
        }
    };

    /**
     * Receives banner clicks; while it is null, clicks are ignored.
     */
    public OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
