/*
 * Renders up to three category cards of hot routes, one per string in the outer list, and fills
 * each card with its own inner HotRoutesAdapter. Positions 0, 1 and 2 are tied to tourList,
 * surroundingList and dayList, and each has its own background, icon and link; any other position
 * only gets a click listener that does nothing. Each bind builds a new inner adapter over the
 * matching list and calls initRoutes, which fetches routes for the card's string and refreshes
 * that adapter. Because the lists are fields, hasEmptyCategory can check the loaded results once
 * the requests have returned.
 */
package com.norrovio.enjoyluoyang.travel.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.norrovio.enjoyluoyang.travel.R;
import com.norrovio.enjoyluoyang.travel.databinding.ItemHotRoutesBinding;
import com.norrovio.enjoyluoyang.travel.http.HttpRequest;
import com.norrovio.enjoyluoyang.travel.model.TravelHotRoutesBean;
import com.norrovio.lib_base.adapter.CommonAdapter;
import com.norrovio.lib_base.adapter.CommonViewHolder;
import com.norrovio.lib_common.activity.WebActivity;
import com.norrovio.lib_network.listener.HttpCallBack;

import java.util.ArrayList;
import java.util.List;

public class RoutesAdapter extends CommonAdapter<String, ItemHotRoutesBinding> {
    private Context context;

    public RoutesAdapter(Context context, List<String> data) {
        super(context, data);
        this.context = context;
    }

    /**
     * Backing lists for positions 0, 1 and 2. They are shared with the inner adapters and are read
     * by hasEmptyCategory.
     */
    List<TravelHotRoutesBean.DataBean.HitsBeanX.HitsBean> tourList = new ArrayList<>();
    List<TravelHotRoutesBean.DataBean.HitsBeanX.HitsBean> surroundingList = new ArrayList<>();
    List<TravelHotRoutesBean.DataBean.HitsBeanX.HitsBean> dayList = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.item_hot_routes;
    }

    @Override
    public void setData(CommonViewHolder holder, String bean, int position) {
        // The listener captures the position of this bind, so the link opened follows the card's
        // position, not its text.
        binding.ivRoutesAll.setOnClickListener(v -> {
            if (position == 0) {
                WebActivity.actionStart(context, "https://m.travel-portal.example/#/goodRoute/0/%E8%B7%9F%E5%9B%A2%E6%B8%B8/0", "路线全部");
            } else if (position == 1) {
                WebActivity.actionStart(context, "https://m.travel-portal.example/#/goodRoute/0/%E5%91%A8%E8%BE%B9%E6%B8%B8/0", "路线全部");
            } else if (position == 2) {
                WebActivity.actionStart(context, "https://m.travel-portal.example/#/goodRoute/0/%E4%B8%80%E6%97%A5%E6%B8%B8/0", "路线全部");
            }
        });
        // The card's string is both the shown label and the type sent to initRoutes, so a
        // category's look is chosen by position but its query by its text.
        if (position == 0) {
            binding.tvRoutesTag.setText(bean);
            binding.clItemRoutes.setBackground(ContextCompat.getDrawable(context, R.drawable.hot_routes_bg_one));
            binding.ivRoutesAll.setImageResource(R.drawable.ic_hot_routes_all_one);
            // The same tourList object is handed to the inner adapter and to initRoutes and is
            // read again by the click listener, so the clicked index and the request result refer
            // to one list.
            HotRoutesAdapter adapter = new HotRoutesAdapter(context, tourList);
            adapter.setShowEmptyView(false);
            binding.rcItemRoutes.setAdapter(adapter);
            initRoutes(bean, tourList, adapter);
            adapter.setOnItemClickListener((routeHolder, routePosition) -> {
                // routePosition indexes tourList, the list the inner adapter displays.
                WebActivity.actionStart(context, "https://m.travel-portal.example/#/routeDetails/" + tourList.get(routePosition).get_id(), "路线全部");
            });
        } else if (position == 1) {
            binding.tvRoutesTag.setText(bean);
            binding.clItemRoutes.setBackground(ContextCompat.getDrawable(context, R.drawable.hot_routes_bg_two));
            binding.ivRoutesAll.setImageResource(R.drawable.ic_hot_routes_all_two);
            HotRoutesAdapter adapter = new HotRoutesAdapter(context, surroundingList);
            adapter.setShowEmptyView(false);
            binding.rcItemRoutes.setAdapter(adapter);
            initRoutes(bean, surroundingList, adapter);
            adapter.setOnItemClickListener((routeHolder, routePosition) -> {
                WebActivity.actionStart(context, "https://m.travel-portal.example/#/routeDetails/" + surroundingList.get(routePosition).get_id(), "路线全部");
            });
        } else if (position == 2) {
            binding.tvRoutesTag.setText(bean);
            binding.clItemRoutes.setBackground(ContextCompat.getDrawable(context, R.drawable.hot_routes_bg_three));
            binding.ivRoutesAll.setImageResource(R.drawable.ic_hot_routes_all_three);
            HotRoutesAdapter adapter = new HotRoutesAdapter(context, dayList);
            adapter.setShowEmptyView(false);
            binding.rcItemRoutes.setAdapter(adapter);
            initRoutes(bean, dayList, adapter);
            adapter.setOnItemClickListener((routeHolder, routePosition) -> {
                WebActivity.actionStart(context, "https://m.travel-portal.example/#/routeDetails/" + dayList.get(routePosition).get_id(), "路线全部");
            });
        }
    }

    /**
     * 请求指定类型的热门路线，最多取前三条放入 data
     */
    public void initRoutes(String type, List<TravelHotRoutesBean.DataBean.HitsBeanX.HitsBean> data, HotRoutesAdapter hotRoutesAdapter) {
        // The context is cast to LifecycleOwner, so this adapter must be created with a context
        // that implements it, or the cast throws ClassCastException.
        HttpRequest.getHotRoutes((LifecycleOwner) context, "wtcp-ecrm-commodity-route", type, new HttpCallBack<TravelHotRoutesBean>() {
            @Override
            public void onSuccess(TravelHotRoutesBean bean) {
                // Only status 1 changes anything; any other status, and the empty onFailure, leave
                // the list and adapter as they were.
                if (bean.getStatus() == 1) {
                    // Clearing first makes a repeated request replace the routes instead of
                    // appending to them; the adapter is told even when no hits come back.
                    if (data != null && data.size() > 0) {
                        data.clear();
                    }
                    if (bean.getData().getHits().getHits() != null && bean.getData().getHits().getHits().size() > 0) {
                        // The branches copy the first min(size, 3) hits in order: with 5 hits,
                        // entries 0 to 2 are added; with 2 hits, entries 0 and 1.
                        if (bean.getData().getHits().getHits().size() == 1) {
                            data.add(bean.getData().getHits().getHits().get(0));
                        } else if (bean.getData().getHits().getHits().size() == 2) {
                            data.add(bean.getData().getHits().getHits().get(0));
                            data.add(bean.getData().getHits().getHits().get(1));
                        } else {
                            for (int i = 0; i < 3; i++) {
                                data.add(bean.getData().getHits().getHits().get(i));
                            }
                        }
                    }
                    hotRoutesAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * Returns true when any of the three lists is null or empty; for example, 3 tour, 0
     * surrounding and 2 day routes gives true, and only three non-empty lists give false. It
     * reflects only requests that have completed, and before the first ones finish the lists are
     * still empty, so it returns true.
     */
    public boolean hasEmptyCategory() {
        if (tourList != null && tourList.size() > 0 && surroundingList != null && surroundingList.size() > 0 && dayList != null && dayList.size() > 0) {
            return false;
        } else {
            return true;
        }
    }
}
