/*
 * Builds the travel home screen from several independent network requests, each filling its own
 * list and refreshing its adapter. Most successful responses pass the shared loading view to
 * dismissLoading, and failures may show the load-failed layout. The device location from
 * MapLocationHelper drives the B&B request, on a successful fix and on a failed one. The four-tab
 * feed keeps one cache list per tab plus recommendYouList, which is the list the adapter shows and
 * is refilled from the cache of the selected tab. pageList keeps the server total for each tab, so
 * load-more asks for the next offset only while items remain, and the retry button re-sends only
 * the requests whose lists are still empty.
 */
package com.norrovio.enjoyluoyang.travel.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norrovio.enjoyluoyang.travel.R;
import com.norrovio.enjoyluoyang.travel.adapter.CityServiceMenuAdapter;
import com.norrovio.enjoyluoyang.travel.adapter.RoutesAdapter;
import com.norrovio.enjoyluoyang.travel.adapter.TravelHotelbAdapter;
import com.norrovio.enjoyluoyang.travel.adapter.TravelTicketsAdapter;
import com.norrovio.enjoyluoyang.travel.databinding.FragmentTravelBinding;
import com.norrovio.enjoyluoyang.travel.http.HttpRequest;
import com.norrovio.enjoyluoyang.travel.model.HotRoutesBean;
import com.norrovio.lib_base.fragment.BaseFragment;
import com.norrovio.lib_base.utils.StatusBarUtils;
import com.norrovio.lib_base.utils.logger;
import com.norrovio.lib_common.RouterPath;
import com.norrovio.lib_common.activity.WebActivity;
import com.norrovio.lib_common.adapter.HomeTravelAdapter;
import com.norrovio.lib_common.adapter.TravelHotSpecialtyAdapter;
import com.norrovio.lib_common.bean.BannerBean;
import com.norrovio.lib_common.bean.CityServiceMenuBean;
import com.norrovio.lib_common.bean.HomeTravelBean;
import com.norrovio.lib_common.bean.HotScenicBean;
import com.norrovio.lib_common.bean.HotSpecialtyBean;
import com.norrovio.lib_common.bean.HotelBBean;
import com.norrovio.lib_common.bean.TravelBean;
import com.norrovio.lib_common.databinding.HomeTabTextBinding;
import com.norrovio.lib_common.http.CommonHttpRequest;
import com.norrovio.lib_common.util.MapLocationHelper;
import com.norrovio.lib_common.widget.BannerView;
import com.norrovio.lib_common.widget.ItemDecoration;
import com.norrovio.lib_common.widget.SpacesItemDecoration;
import com.norrovio.lib_network.listener.HttpCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under RouterPath.TRAVEL_PAGE so it can be created by route path, and it receives
 * location results through MapLocationHelper.LocationCallBack.
 */
@Route(path = RouterPath.TRAVEL_PAGE)
public class TravelFragment extends BaseFragment<FragmentTravelBinding> implements MapLocationHelper.LocationCallBack {

    /**
     * Supplies the layout that BaseFragment inflates into the FragmentTravelBinding used
     * throughout.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_travel;
    }

    /**
     * Adapters for each section; each wraps one of the lists below, so its rows are changed by
     * editing that list and calling notifyDataSetChanged.
     */
    private TravelTicketsAdapter ticketsAdapter;
    private TravelHotelbAdapter hotelBAdapter;
    private TravelHotSpecialtyAdapter hotSpecialtyAdapter;
    private HomeTravelAdapter recommendYouAdapter;
    private CityServiceMenuAdapter cityServiceMenuAdapter;
    private RoutesAdapter routesAdapter;
    /**
     * Section data lists are created empty and only ever appended to, so an empty list means that
     * section has not loaded yet; the retry handler and the location callbacks rely on this.
     */
    private List<HotScenicBean.DataBean.HitsBeanX.HitsBean> travelTicketsBeanList = new ArrayList<>();
    private List<HotelBBean.DataBean.HitsBeanX.HitsBean> travelHotelbBeanList = new ArrayList<>();
    private List<HotSpecialtyBean.DataBean.HitsBeanX.HitsBean> hotSpecialtyList = new ArrayList<>();
    /**
     * Full banner image URLs handed to BannerView.
     */
    private List<String> bannerList = new ArrayList<>();
    private List<CityServiceMenuBean.DataBean> cityServiceMenuList = new ArrayList<>();
    /**
     * Fixed route group labels for RoutesAdapter, filled in initData without any request.
     */
    private List<String> routesGroupList = new ArrayList<>();
    /**
     * The list the feed adapter displays; it is cleared and refilled from one of the four caches
     * below whenever the tab changes or a load-more page arrives.
     */
    private List<TravelBean> recommendYouList = new ArrayList<>();
    /**
     * Per-tab caches: mainList backs tab 0, scenicList tab 1, checkInList tab 2 and
     * photographyList tab 3, so switching tabs can reuse data without a new request.
     */
    private List<TravelBean> checkInList = new ArrayList<>();
    private List<TravelBean> scenicList = new ArrayList<>();
    private List<TravelBean> photographyList = new ArrayList<>();
    private List<TravelBean> mainList = new ArrayList<>();
    /**
     * Replaced by the retry handler when the B&B list is empty; onDestroy releases whichever
     * instance is current.
     */
    private MapLocationHelper helper;
    /**
     * Index of the selected feed tab, 0 to 3, matching tabTitles and pageList.
     */
    private int selection = 0;
    /**
     * Server-reported total item count for each tab index; it stays 0 until that tab's first page
     * arrives, so load-more reports no more data before then.
     */
    private int[] pageList = {0, 0, 0, 0};
    /**
     * Feed offset for load-more; it is reset to 0 on tab switch and recomputed from the cache size
     * at each load-more.
     */
    private int from;
    /**
     * WeChat API handle used to launch the mini program from the service menu; it is created in
     * initData, so those clicks depend on initData having run.
     */
    private IWXAPI api;

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Adds a white status bar spacer above travelLl.
        StatusBarUtils.addStatusView(activity, binding.travelLl, R.color.white);
        // 地图定位
        helper = new MapLocationHelper(activity, this);
        // Location starts at once because the B&B request waits for the location callback rather
        // than being sent from initData.
        helper.startMapLocation();
        // 禁止下拉刷新
        binding.travelRefresh.setEnableRefresh(false);
        binding.hotSpecialty.homeItemTitle.setText(getString(R.string.hot_specialty));
        binding.popularRoutes.homeItemTitle.setText(getString(R.string.hot_routes));
        binding.hotelB.homeItemTitle.setText(getString(R.string.hotel_b_b));
        // One custom tab view per title, so tab index i always maps to tabTitles[i] and to the
        // cache of the same index.
        for (int i = 0; i < tabTitles.length; i++) {
            HomeTabTextBinding tabBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.home_tab_text, null, false);
            TabLayout.Tab tab = binding.travelTabRecycle.surroundingTab.newTab();
            tabBinding.tvSurroundingTab.setText(tabTitles[i]);
            tab.setCustomView(tabBinding.getRoot());
            binding.travelTabRecycle.surroundingTab.addTab(tab);
            // 默认选中第一个
            if (i == 0) {
                // The first tab is styled by hand with the same values initTabView applies to a
                // selected tab: text size 20 and the background visible.
                binding.travelTabRecycle.surroundingTab.getTabAt(i).select();
                tabBinding.tvSurroundingTab.setTextSize(20);
                tabBinding.bgSurroundingTab.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initData() {
        // Creates the WeChat API instance with a fixed app id; the mini program click handler uses
        // it.
        api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        // 请求轮播图
        getBanner();
        cityServiceMenuAdapter = new CityServiceMenuAdapter(activity, cityServiceMenuList);
        // Service menu items are laid out five per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 5);
        binding.travelCategoryRecycle.setLayoutManager(gridLayoutManager);
        cityServiceMenuAdapter.setShowEmptyView(false);
        binding.travelCategoryRecycle.setAdapter(cityServiceMenuAdapter);
        // 请求列表
        getCategoryRecycle();

        // Hot scenic tickets scroll horizontally in one row.
        ticketsAdapter = new TravelTicketsAdapter(activity, travelTicketsBeanList);
        ticketsAdapter.setShowEmptyView(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.travelTickets.recycle.setLayoutManager(linearLayoutManager);
        binding.travelTickets.recycle.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelOffset(R.dimen.base_item_margin1), travelTicketsBeanList, activity, 1));
        binding.travelTickets.recycle.setAdapter(ticketsAdapter);
        // 请求数据
        getTravelTickets();

        // Three fixed route group labels; the routes section is never fetched, and the retry
        // handler only redraws it.
        routesGroupList.add("跟团游");
        routesGroupList.add("周边游");
        routesGroupList.add("一日游");
        routesAdapter = new RoutesAdapter(activity, routesGroupList);
        binding.popularRoutes.recycle.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelOffset(R.dimen.base_item_margin1), routesGroupList, activity, 2));
        routesAdapter.setShowEmptyView(false);
        binding.popularRoutes.recycle.setAdapter(routesAdapter);

        hotelBAdapter = new TravelHotelbAdapter(activity, travelHotelbBeanList);
        // B&B rows use ItemDecoration rather than SpacesItemDecoration.
        binding.hotelB.recycle.addItemDecoration(new ItemDecoration(activity, 1));
        binding.hotelB.recycle.setAdapter(hotelBAdapter);

        hotSpecialtyAdapter = new TravelHotSpecialtyAdapter(activity, hotSpecialtyList);
        binding.hotSpecialty.recycle.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelOffset(R.dimen.base_item_margin1), hotSpecialtyList, activity, 0));
        binding.hotSpecialty.recycle.setAdapter(hotSpecialtyAdapter);
        // 请求数据
        getHotSpecialty();

        // The feed adapter is bound to recommendYouList, never directly to one of the caches.
        recommendYouAdapter = new HomeTravelAdapter(activity, recommendYouList);
        recommendYouAdapter.setShowEmptyView(false);
        binding.travelTabRecycle.homeRecycle.addItemDecoration(new ItemDecoration(activity, 0));
        binding.travelTabRecycle.homeRecycle.setAdapter(recommendYouAdapter);
        // 请求数据
        getTravelData(null, 0, 0);

        // Pre-loads the other three tab caches with flag 1, so their data is ready before the user
        // switches tabs, without touching the visible list.
        getTravelData("城市观光", 0, 1);
        getTravelData("网红打卡", 0, 1);
        getTravelData("摄影", 0, 1);
    }

    /**
     * Wires retry, item clicks, tab switching and load-more; the adapters it attaches listeners to
     * are created in initData.
     */
    @Override
    public void initListener() {
        super.initListener();
        // 点击重新加载
        binding.loadingFailed.refreshAgain.setOnClickListener(v -> {
            // 显示加载的布局
            if (binding.loadingView.getRoot().getVisibility() == View.GONE) {
                // Shows the loading view again so dismissLoading can hide it once a retried
                // request succeeds.
                binding.loadingView.getRoot().setVisibility(View.VISIBLE);
            }
            // 隐藏加载失败的布局
            if (binding.loadingFailed.getRoot().getVisibility() == View.VISIBLE) {
                binding.loadingFailed.getRoot().setVisibility(View.GONE);
            }
            // Each check below re-sends a request only when its list is still empty, so sections
            // that loaded are not fetched again or duplicated.
            if (bannerList == null || bannerList.size() <= 0) {
                // 请求轮播图
                getBanner();
            }
            if (cityServiceMenuList == null || cityServiceMenuList.size() <= 0) {
                // 请求列表
                getCategoryRecycle();
            }
            // A section whose request succeeded but returned no items also stays empty and is
            // requested again on every retry.
            if (travelTicketsBeanList == null || travelTicketsBeanList.size() <= 0) {
                // 请求数据
                getTravelTickets();
            }
            // Retry restarts location only while the B&B list is empty.
            if (travelHotelbBeanList == null || travelHotelbBeanList.size() <= 0) {
                // 定位请求民宿数据
                helper = new MapLocationHelper(activity, this);
                helper.startMapLocation();
            }
            if (hotSpecialtyList == null || hotSpecialtyList.size() <= 0) {
                // 请求数据
                getHotSpecialty();
            }
            // Feed caches are checked one by one; any empty one is requested again with flag 0 or
            // 1, just like the first load.
            if (mainList == null || mainList.size() <= 0) {
                // 请求数据
                getTravelData(null, 0, 0);
            }
            if (scenicList == null || scenicList.size() <= 0) {
                // 请求数据
                getTravelData("城市观光", 0, 1);
            }
            // The 网红打卡 feed is re-requested only while its cache, checkInList, is empty.
            if (checkInList == null || checkInList.size() <= 0) {
                // 请求数据
                getTravelData("网红打卡", 0, 1);
            }
            if (photographyList == null || photographyList.size() <= 0) {
                // 请求数据
                getTravelData("摄影", 0, 1);
            }
            // When hasEmptyCategory reports true, the routes section is redrawn and the loading view is
            // dismissed.
            if (routesAdapter.hasEmptyCategory()) {
                routesAdapter.notifyDataSetChanged();
                dismissLoading(binding.loadingView.getRoot());
            }
        });
        // 推荐条目点击
        recommendYouAdapter.setOnItemClickListener((holder, position) -> {
            // Opens the detail page in WebActivity with the id of the clicked item taken from
            // recommendYouList, which holds the rows of the current tab.
            WebActivity.actionStart(activity, "https://h5.travel.example/#/strategyDetails/" + recommendYouList.get(position).getId(), "旅头条");
        });
        // 周边游选择
        binding.travelTabRecycle.surroundingTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passes the tab index plus 10 to the adapter; tab 2, for example, gives 12.
                recommendYouAdapter.setValue(tab.getPosition() + 10);
                // 滚动到标签栏位置
                int maxScrollY = binding.llRl.getHeight() - binding.travelTabRecycle.getRoot().getHeight();
                binding.scroll.scrollTo(0, maxScrollY);
                initTabView(tab, R.id.tv_surrounding_tab, R.id.bg_surrounding_tab, true, 20, View.VISIBLE);
                selection = tab.getPosition();
                // The visible list is emptied on every switch (and the adapter told) and then
                // refilled from the cache for that tab, or from a fresh request when that cache is
                // still empty.
                recommendYouList.clear();
                // Clearing and notifying first keeps the adapter consistent with the now-empty
                // list before a refill that may arrive later from the network.
                recommendYouAdapter.notifyDataSetChanged();
                binding.travelTabRecycle.dixian.setVisibility(View.GONE);
                // Resets the offset and the no-more-data footer so load-more works again on the
                // new tab.
                from = 0;
                binding.travelRefresh.resetNoMoreData();
                // When a tab's cache is empty, it is requested with flag 3, whose success path
                // clears recommendYouList and copies the whole cache into it, so the fetched page
                // still appears.
                switch (selection) {
                    case 0:
                        if (mainList != null && mainList.size() > 0) {
                            recommendYouList.addAll(mainList);
                            recommendYouAdapter.notifyDataSetChanged();
                        } else {
                            getTravelData(null, 0, 3);
                        }
                        break;
                    case 1:
                        if (scenicList != null && scenicList.size() > 0) {
                            recommendYouList.addAll(scenicList);
                            recommendYouAdapter.notifyDataSetChanged();
                        } else {
                            getTravelData("城市观光", 0, 3);
                        }
                        break;
                    case 2:
                        if (checkInList != null && checkInList.size() > 0) {
                            recommendYouList.addAll(checkInList);
                            recommendYouAdapter.notifyDataSetChanged();
                        } else {
                            getTravelData("网红打卡", 0, 3);
                        }
                        break;
                    case 3:
                        if (photographyList != null && photographyList.size() > 0) {
                            recommendYouList.addAll(photographyList);
                            recommendYouAdapter.notifyDataSetChanged();
                        } else {
                            getTravelData("摄影", 0, 3);
                        }
                        break;
                }
            }

            // Styles a tab's custom view: the selected flag and text size on the title, and the
            // visibility of the background image.
            void initTabView(TabLayout.Tab tab, int tvResId, int bgResId, boolean selected, int textSize, int visibility) {
                TextView textView = tab.getCustomView().findViewById(tvResId);
                ImageView imageView = tab.getCustomView().findViewById(bgResId);
                textView.setSelected(selected);
                textView.setTextSize(textSize);
                imageView.setVisibility(visibility);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Returns a deselected tab to 14-size text with its background hidden, reversing
                // onTabSelected.
                initTabView(tab, R.id.tv_surrounding_tab, R.id.bg_surrounding_tab, false, 14, View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // 热门特产
        hotSpecialtyAdapter.setOnItemClickListener((holder, position) -> {
            // Product detail page keyed by the hit's _id.
            WebActivity.actionStart(activity, "https://h5.travel.example/#/productDetails/" + hotSpecialtyList.get(position).get_id(), "");
        });
        // 全部热卖
        binding.hotSpecialty.seeAll.setOnClickListener(v -> {
            WebActivity.actionStart(activity, "https://h5.travel.example/#/wenHome", "");
        });
        // 热门民宿
        hotelBAdapter.setOnItemClickListener((holder, position) -> {
            // Hotel detail page keyed by the clicked hit's _id in travelHotelbBeanList.
            WebActivity.actionStart(activity, "https://h5.travel.example/#/hotelDetails/" + travelHotelbBeanList.get(position).get_id(), "");
        });
        // 全部民宿
        binding.hotelB.seeAll.setOnClickListener(v -> {
            WebActivity.actionStart(activity, "https://h5.travel.example/#/hotelList", "路线全部");
        });
        // 热门路线
        binding.popularRoutes.seeAll.setOnClickListener(v -> {
            WebActivity.actionStart(activity, "https://h5.travel.example/#/routePage", "路线全部");
        });
        // 搜索
        binding.tvSearch.setOnClickListener(v -> {
            WebActivity.actionStart(activity, "https://h5.travel.example/#/searchAll", "搜索");
        });
        // 热门景点全部
        binding.travelTickets.seeAll.setOnClickListener(v -> {
            WebActivity.actionStart(activity, "https://h5.travel.example/#/shopScience/%E7%83%AD%E9%97%A8%E6%99%AF%E7%82%B9", "热门景点");
        });
        // 出游条目
        cityServiceMenuAdapter.setOnItemClickListener((holder, position) -> {
            // Menu items of type "h5" open their link in WebActivity; every other type, including
            // a null type, launches the WeChat mini program instead.
            if ("h5".equals(cityServiceMenuList.get(position).getType())) {
                WebActivity.actionStart(activity, cityServiceMenuList.get(position).getLink(), "出游条目");
            } else {
                // Builds a launch request for the release build of a mini program with a fixed
                // user name and start path, and sends it through the api created in initData.
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_USERNAME";
                req.path = "cwx/component/cwebview/cwebview.html?data={\"isNavigate\":false,\"url\":\"https%3A%2F%2Fm.ctrip.com%2Fhtml5%2Fflight%2Fswift%2Findex%3Ffromminiapp%3Dweixin\",\"envIsMini\":true}";
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                api.sendReq(req);
            }
        });
        // 热门景点条目
        ticketsAdapter.setOnItemClickListener((holder, position) -> {
            // Ticket detail page keyed by the id inside the hit's _source.
            WebActivity.actionStart(activity, "https://h5.travel.example/#/scienceTicket/" + travelTicketsBeanList.get(position).get_source().getId(), "旅头条");
        });
        // Load-more for the selected tab: the offset is the size of that tab's cache, and a page
        // is requested only while the server total is larger.
        binding.travelRefresh.setOnLoadMoreListener(refreshLayout -> {
            if (selection == 0) {
                from = mainList.size();
                // For example, with a total of 25 and 20 cached, the page starting at 20 is
                // requested; once 25 are cached, the no-more-data footer and the dixian view are
                // shown instead.
                if (pageList[0] > from) {
                    // 请求数据
                    getTravelData(null, from, 3);
                } else {
                    binding.travelTabRecycle.dixian.setVisibility(View.VISIBLE);
                    binding.travelRefresh.finishLoadMoreWithNoMoreData();
                }
            } else if (selection == 1) {
                from = scenicList.size();
                if (pageList[1] > from) {
                    // 请求数据
                    getTravelData("城市观光", from, 3);
                } else {
                    binding.travelTabRecycle.dixian.setVisibility(View.VISIBLE);
                    binding.travelRefresh.finishLoadMoreWithNoMoreData();
                }
            } else if (selection == 2) {
                from = checkInList.size();
                if (pageList[2] > from) {
                    // 请求数据
                    getTravelData("网红打卡", from, 3);
                } else {
                    binding.travelTabRecycle.dixian.setVisibility(View.VISIBLE);
                    binding.travelRefresh.finishLoadMoreWithNoMoreData();
                }
            } else if (selection == 3) {
                from = photographyList.size();
                if (pageList[3] > from) {
                    // 请求数据
                    getTravelData("摄影", from, 3);
                } else {
                    binding.travelTabRecycle.dixian.setVisibility(View.VISIBLE);
                    binding.travelRefresh.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    public void onCallLocationSuc(AMapLocation aMapLocation) {
        // The empty-list check keeps repeated location callbacks from adding the same hotels a
        // second time.
        if (travelHotelbBeanList == null || travelHotelbBeanList.size() <= 0) {
            // 定位成功请求数据
            getHotelB(aMapLocation.getLongitude(), aMapLocation.getLatitude());
        }
    }

    @Override
    public void onCallLocationFailed(AMapLocation aMapLocation) {
        // A failed fix still sends the hotel request, using whatever coordinates the failed
        // AMapLocation carries.
        if (travelHotelbBeanList == null || travelHotelbBeanList.size() <= 0) {
            // 定位失败请求数据
            getHotelB(aMapLocation.getLongitude(), aMapLocation.getLatitude());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location helper; it is null only if initView never ran.
        if (helper != null) {
            helper.onDestroy();
        }
    }

    /**
     * 请求网络初始化轮播图数据
     */
    private void getBanner() {
        // Fetches banner items with fixed request arguments; on success it rebuilds the BannerView
        // from bannerList.
        HttpRequest.getTravelImage(this, "wtcp-cms-news", "10002", "bcb7b3aa6b384d96b4da7e96c6a3c430", new HttpCallBack<BannerBean>() {
            @Override
            public void onSuccess(BannerBean bean) {
                // Only status 1 builds a banner; any other status skips it but still dismisses the
                // loading view below.
                if (bean.getStatus() == 1) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        for (int i = 0; i < bean.getData().size(); i++) {
                            // Takes the first file of the first image group of each item and
                            // prefixes the file host path to make a full URL.
                            String picture = bean.getData().get(i).get_source().getImages().get(0).get(0).getFileUrl();
                            bannerList.add("https://console.travel.example/wtcp-file" + picture);
                        }
                    } else {
                        // With no items, one fixed entry is added so BannerView is still given a
                        // non-empty list; no click listener is attached in that case.
                        bannerList.add("123");
                    }
                    // The banner is bound to travelViewpager with llTravelViewpager as the second
                    // container.
                    BannerView bannerView = new BannerView(activity, binding.travelViewpager, bannerList, binding.llTravelViewpager, 500, 8000);
                    bannerView.initBannerView();
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        bannerView.setOnItemClickListener(v -> {
                            // Each banner view carries its position as its tag, and that position
                            // is used to index bean.getData().
                            int position = (int) v.getTag();
                            // An item with no link opens the news detail page built from its _id;
                            // otherwise its own link is opened and logged.
                            if (TextUtils.isEmpty(bean.getData().get(position).get_source().getLink())) {
                                WebActivity.actionStart(activity, "https://h5.travel.example/#/newsDetails?id=" + bean.getData().get(position).get_id(), "banner");
                            } else {
                                WebActivity.actionStart(activity, bean.getData().get(position).get_source().getLink(), "banner");
                                logger.e(bean.getData().get(position).get_source().getLink());
                            }
                        });
                    }
                }
                dismissLoading(binding.loadingView.getRoot());
            }

            @Override
            public void onFailure(Throwable err) {
                // Shows the failure layout and toasts the error message, but leaves the loading
                // view as it is.
                loadingFailed();
                toast(err.getMessage());
            }
        });
    }

    /**
     * Shows the load-failed layout if hidden; the retry button inside it re-sends the requests
     * whose lists are still empty.
     */
    private void loadingFailed() {
        if (binding.loadingFailed.getRoot().getVisibility() == View.GONE) {
            binding.loadingFailed.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads service menu entries; an empty or null data list leaves the grid empty, and the retry
     * handler will request it again.
     */
    private void getCategoryRecycle() {
        HttpRequest.getItemDetail(this, new HttpCallBack<CityServiceMenuBean>() {
            @Override
            public void onSuccess(CityServiceMenuBean bean) {
                // No status check here, unlike the other requests; any non-empty data list is
                // appended.
                if (bean.getData() != null && bean.getData().size() > 0) {
                    cityServiceMenuList.addAll(bean.getData());
                    cityServiceMenuAdapter.notifyDataSetChanged();
                }
                dismissLoading(binding.loadingView.getRoot());
            }

            @Override
            public void onFailure(Throwable err) {
                // 加载失败
                loadingFailed();
                toast(err.getMessage());
            }
        });
    }

    /**
     * Loads hot scenic spots as ticket items.
     */
    private void getTravelTickets() {
        CommonHttpRequest.getHotScenic(this, "wtcp-ecrm-commodity-ticket", "热门景点", new HttpCallBack<HotScenicBean>() {
            @Override
            public void onSuccess(HotScenicBean bean) {
                // Appends hits only when status is 1 and the nested hits list is non-empty;
                // otherwise the list stays empty and retry will request it again.
                if (bean.getStatus() == 1 && bean.getData().getHits().getHits() != null && bean.getData().getHits().getHits().size() > 0) {
                    travelTicketsBeanList.addAll(bean.getData().getHits().getHits());
                    ticketsAdapter.notifyDataSetChanged();
                }
                dismissLoading(binding.loadingView.getRoot());
            }

            @Override
            public void onFailure(Throwable err) {
                // 加载失败
                loadingFailed();
                toast(err.getMessage());
            }
        });
    }

    /**
     * Requests B&B listings near the given coordinates; it is only called from the location
     * callbacks.
     */
    private void getHotelB(double longitude, double latitude) {
        CommonHttpRequest.getHotelB(this, "wtcp-ecrm-commodity-hotel", longitude, latitude, new HttpCallBack<HotelBBean>() {
            @Override
            public void onSuccess(HotelBBean bean) {
                // An exception anywhere in the nested getter chain is caught and printed, so
                // dismissLoading still runs and the list stays empty.
                try {
                    if (bean.getData().getHits().getHits() != null && bean.getData().getHits().getHits().size() > 0) {
                        // Only the first two hits (or the only one) are shown. Each one is given
                        // the device coordinates that were used for the query.
                        for (int i = 0; i < Math.min(2, bean.getData().getHits().getHits().size()); i++) {
                            HotelBBean.DataBean.HitsBeanX.HitsBean hits = bean.getData().getHits().getHits().get(i);
                            hits.get_source().setLat(latitude);
                            hits.get_source().setLon(longitude);
                            travelHotelbBeanList.add(hits);
                        }
                        hotelBAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissLoading(binding.loadingView.getRoot());
            }

            @Override
            public void onFailure(Throwable err) {
                // 加载失败
                loadingFailed();
                toast(err.getMessage());
            }
        });
    }

    /**
     * Loads hot specialty products into hotSpecialtyList.
     */
    private void getHotSpecialty() {
        CommonHttpRequest.getHotSpecialty(this, "wtcp-ecrm-product", new HttpCallBack<HotSpecialtyBean>() {
            @Override
            public void onSuccess(HotSpecialtyBean bean) {
                // Same acceptance rule as the ticket request: status 1 and a non-empty hits list.
                if (bean.getStatus() == 1 && bean.getData().getHits().getHits() != null && bean.getData().getHits().getHits().size() > 0) {
                    hotSpecialtyList.addAll(bean.getData().getHits().getHits());
                    hotSpecialtyAdapter.notifyDataSetChanged();
                }
                dismissLoading(binding.loadingView.getRoot());
            }

            @Override
            public void onFailure(Throwable err) {
                // 加载失败
                loadingFailed();
                toast(err.getMessage());
            }
        });
    }

    /**
     * Loads one page of feed items. A null tag loads the recommended feed into mainList. "城市观光"
     * loads into scenicList, "网红打卡" into checkInList, and any other tag into photographyList. flag 0
     * also copies the result into the visible list, flag 1 only fills the cache, and flag 3 is
     * load-more. from is the item offset sent to the server.
     */
    private void getTravelData(String tags, int from, int flag) {
        if (tags != null) {
            // Tagged feeds go to the tip-tag endpoint with the tag string and item offset; the
            // null tag goes to the recommended endpoint further down.
            HttpRequest.getTipsTagDetail(this, "wtcp-note", tags, from, new HttpCallBack<HotRoutesBean>() {
                @Override
                public void onSuccess(HotRoutesBean bean) {
                    // A load-more footer stays open until its page returns, so the same page can't
                    // be asked for again meanwhile.
                    if (flag == 3) {
                        binding.travelRefresh.finishLoadMore();
                    }
                    // A status other than 1 leaves the caches untouched and skips dismissLoading.
                    if (bean.getStatus() == 1) {
                        if (bean.getData().getHits().getHits() != null && bean.getData().getHits().getHits().size() > 0) {
                            List<HotRoutesBean.DataBean.HitsBeanX.HitsBean> hitsBeanList = bean.getData().getHits().getHits();
                            for (int i = 0; i < bean.getData().getHits().getHits().size(); i++) {
                                // Each hit becomes a TravelBean from its id, title image, title
                                // and tags, with click count 0 because this endpoint does not
                                // supply one.
                                TravelBean travelBean = new TravelBean(hitsBeanList.get(i).get_source().getId(), hitsBeanList.get(i).get_source().getTitleImage(), hitsBeanList.get(i).get_source().getTitle(), hitsBeanList.get(i).get_source().getTags(), null, 0);
                                if ("城市观光".equals(tags)) {
                                    scenicList.add(travelBean);
                                } else if ("网红打卡".equals(tags)) {
                                    checkInList.add(travelBean);
                                } else {
                                    photographyList.add(travelBean);
                                }
                            }
                            // 设置刷新相应加载的长度
                            if ("城市观光".equals(tags)) {
                                // The total is stored at the tab index of the tag, so load-more
                                // for that tab compares it against the cache size.
                                pageList[1] = bean.getData().getHits().getTotal();
                            } else if ("网红打卡".equals(tags)) {
                                pageList[2] = bean.getData().getHits().getTotal();
                            } else {
                                pageList[3] = bean.getData().getHits().getTotal();
                            }
                            // For load-more, the visible list is rebuilt from the whole cache
                            // rather than appended, so earlier pages are kept in order; the from
                            // field then advances by this page's size.
                            if (flag == 3) {
                                recommendYouList.clear();
                                if ("城市观光".equals(tags)) {
                                    recommendYouList.addAll(scenicList);
                                } else if ("网红打卡".equals(tags)) {
                                    recommendYouList.addAll(checkInList);
                                } else {
                                    recommendYouList.addAll(photographyList);
                                }
                                TravelFragment.this.from += bean.getData().getHits().getHits().size();
                            }
                            // Also runs for flag 1; the visible list is unchanged then, so only a
                            // redraw happens.
                            recommendYouAdapter.notifyDataSetChanged();
                        }
                        if (photographyList.size() <= 10) {
                            dismissLoading(binding.loadingView.getRoot());
                        }
                    }
                }

                @Override
                public void onFailure(Throwable err) {
                    // The footer is closed on failure too, so load-more can be tried again.
                    if (flag == 3) {
                        binding.travelRefresh.finishLoadMore();
                    }
                    // 加载失败
                    if (scenicList == null || scenicList.size() <= 0) {
                        // The failure layout is shown when any of the three tagged caches is still
                        // empty, not only the one for this tag.
                        loadingFailed();
                    }
                    if (checkInList == null || checkInList.size() <= 0) {
                        loadingFailed();
                    }
                    if (photographyList == null || photographyList.size() <= 0) {
                        loadingFailed();
                    }
                    // Unlike the recommended branch, a failure here also passes the loading view
                    // to dismissLoading.
                    dismissLoading(binding.loadingView.getRoot());
                    toast(err.getMessage());
                }
            });
        } else {
            // The recommended endpoint also receives the currently selected tab position along
            // with the offset.
            CommonHttpRequest.getRecommendedYou(this, "wtcp-note", from, binding.travelTabRecycle.surroundingTab.getSelectedTabPosition(), new HttpCallBack<HomeTravelBean>() {
                @Override
                public void onSuccess(HomeTravelBean bean) {
                    if (flag == 3) {
                        binding.travelRefresh.finishLoadMore();
                    }
                    if (bean.getStatus() == 1 && bean.getData().getHits().getHits() != null && bean.getData().getHits().getHits().size() > 0) {
                        List<HomeTravelBean.DataBean.HitsBeanX.HitsBean> hitsBeanList = bean.getData().getHits().getHits();
                        for (int i = 0; i < bean.getData().getHits().getHits().size(); i++) {
                            // Recommended hits keep their click count, unlike tagged hits.
                            TravelBean travelBean = new TravelBean(hitsBeanList.get(i).get_source().getId(), hitsBeanList.get(i).get_source().getTitleImage(), hitsBeanList.get(i).get_source().getTitle(), hitsBeanList.get(i).get_source().getTags(), null, hitsBeanList.get(i).get_source().getClickNum());
                            mainList.add(travelBean);
                        }
                        // With flag 0 the first page is also copied into the visible list, since
                        // tab 0 is selected at start.
                        if (flag == 0) {
                            recommendYouList.addAll(mainList);
                        }
                        // Stores the total for tab 0, used by load-more as the upper bound on
                        // mainList.size().
                        pageList[0] = bean.getData().getHits().getTotal();
                        // Load-more rebuilds the visible list from the whole of mainList and
                        // advances the from field by the size of the page.
                        if (flag == 3) {
                            recommendYouList.clear();
                            recommendYouList.addAll(mainList);
                            TravelFragment.this.from += bean.getData().getHits().getHits().size();
                        }
                        recommendYouAdapter.notifyDataSetChanged();
                    }
                    dismissLoading(binding.loadingView.getRoot());
                }

                @Override
                public void onFailure(Throwable err) {
                    if (flag == 3) {
                        binding.travelRefresh.finishLoadMore();
                    }
                    // 加载失败
                    if (mainList == null || mainList.size() <= 0) {
                        // The failure layout appears only when nothing has loaded for this feed; a
                        // failed later page just closes the footer and shows a toast.
                        loadingFailed();
                    }
                    toast(err.getMessage());
                }
            });
        }
    }

    /**
     * Tab order fixes the index used by selection, pageList and the switch in onTabSelected, so
     * reordering titles would pair a tab with another tab's cache.
     */
    String[] tabTitles = {"热门推荐", "城市观光", "网红打卡", "景区摄影"};
}
