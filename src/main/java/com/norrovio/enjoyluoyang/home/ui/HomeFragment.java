/*
 * Builds the home screen: a top image strip, a service menu grid, a lower carousel, popular scenic
 * spots, hot-selling products, an impression strip of at most six items, and a tabbed two-column
 * feed with paged loading. initData attaches each adapter to a list field and then starts the
 * request that fills it. Each callback appends into that same list instance and notifies the
 * adapter. The feed keeps one cache list per tab plus the shown list recommendYouList, and a
 * request's num argument decides whether results also reach the shown list. The network helpers
 * share one loading overlay and one failure overlay, and the retry button re-runs only the
 * requests whose list is still empty.
 */
package com.norrovio.enjoyluoyang.home.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.norrovio.enjoyluoyang.home.R;
import com.norrovio.enjoyluoyang.home.adapter.HomeHotScenicAdapter;
import com.norrovio.enjoyluoyang.home.adapter.HomeLuoyangImpressionAdapter;
import com.norrovio.enjoyluoyang.home.adapter.HomeMenuAdapter;
import com.norrovio.enjoyluoyang.home.databinding.FragmentHomeBinding;
import com.norrovio.enjoyluoyang.home.http.HttpRequest;
import com.norrovio.enjoyluoyang.home.model.LuoYangImpressionBean;
import com.norrovio.lib_base.activity.PermissionResult;
import com.norrovio.lib_base.fragment.BaseFragment;
import com.norrovio.lib_base.scan.ScanCodeActivity;
import com.norrovio.lib_common.activity.WebActivity;
import com.norrovio.lib_common.adapter.HomeTravelAdapter;
import com.norrovio.lib_common.adapter.TravelHotSpecialtyAdapter;
import com.norrovio.lib_common.bean.BannerBean;
import com.norrovio.lib_common.bean.CityServiceMenuBean;
import com.norrovio.lib_common.bean.HomeTravelBean;
import com.norrovio.lib_common.bean.HotScenicBean;
import com.norrovio.lib_common.bean.HotSpecialtyBean;
import com.norrovio.lib_common.bean.TravelBean;
import com.norrovio.lib_common.databinding.HomeTabTextBinding;
import com.norrovio.lib_common.http.CommonHttpRequest;
import com.norrovio.lib_common.widget.BannerView;
import com.norrovio.lib_common.widget.ItemDecoration;
import com.norrovio.lib_common.widget.SpacesItemDecoration;
import com.norrovio.lib_network.listener.HttpCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * initListener sets click handlers on homeMenuAdapter, recommendYouAdapter, hotScenicAdapter,
 * hotSpecialtyAdapter and luoyangImpressionAdapter, which are all created in initData, so initData
 * must have run before initListener.
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding> {
    /**
     * Request code passed to startActivityForResult in goScanActivity and matched again in
     * onActivityResult; both sides must use the same value.
     */
    private static final int REQUEST_CODE_SCAN = 1;
    private HomeMenuAdapter homeMenuAdapter;
    /**
     * Image URLs for the lower carousel (flag 1 in getHomeImage). When a reply is empty or has a
     * non-1 status, a placeholder entry is added, which also makes the retry button treat this
     * section as loaded.
     */
    private List<String> bannerList=new ArrayList<>();
    /**
     * Image URLs for the top strip (flag 0 in getHomeImage). Retry refetches it only while this
     * list is empty.
     */
    private List<String> bannerTitleList=new ArrayList<>();
    private HomeHotScenicAdapter hotScenicAdapter;
    /**
     * Backing list shared by hotScenicAdapter and its SpacesItemDecoration. It is replaced, not
     * appended to, on each non-empty reply.
     */
    private List<HotScenicBean.DataBean.HitsBeanX.HitsBean> hotScenicList=new ArrayList<>();
    private HomeLuoyangImpressionAdapter luoyangImpressionAdapter;
    /**
     * Backing list for the impression strip. getLuoYangImpression never puts more than six entries
     * in it per reply.
     */
    private List<LuoYangImpressionBean.DataBean> luoyangImpressionList=new ArrayList<>();
    private HomeTravelAdapter recommendYouAdapter;
    /**
     * The list the feed adapter actually shows. A tab change clears it and refills it from that
     * tab's cache, and requests with num 3 (or num 0 for notes) also add to it.
     */
    private List<TravelBean> recommendYouList=new ArrayList<>();
    /**
     * Cache for tab 2 (hotels). Pages are only appended, so its size is the offset of the next
     * page to load.
     */
    private List<TravelBean> hotelBList=new ArrayList<>();
    /**
     * Cache for tab 1 (scenic tickets), appended page by page. Its size is the next load-more
     * offset.
     */
    private List<TravelBean> scenicList=new ArrayList<>();
    /**
     * Cache for tab 3 (tips), appended page by page. Its size is the next load-more offset.
     */
    private List<TravelBean> raidersList=new ArrayList<>();
    /**
     * Cache for tab 0 (notes), appended page by page. A num 0 request copies all of it into the
     * shown list.
     */
    private List<TravelBean> mainList=new ArrayList<>();
    /**
     * Menu entries shown by homeMenuAdapter. The click handler treats position 9 specially and
     * opens the all-services screen instead of the entry's link.
     */
    private List<CityServiceMenuBean.DataBean> itemList = new ArrayList<>();

    /**
     * Index of the selected feed tab, in the same order as tabTitles and tabTotals.
     */
    private int selection = 0;

    /**
     * Tab order fixes the index used by selection, tabTotals, the load-more switch and the
     * item-click URL switch.
     */
    String[] tabTitles = {"为你推荐","景区门票","酒店民宿","游记攻略"};
    /**
     * Total hit count reported by the server for each tab, filled only by a non-empty reply. While
     * an entry is still 0, load-more on that tab always takes the no-more-data branch.
     */
    private int[] tabTotals={0,0,0,0};

    /**
     * Paging offset for the feed. A tab change resets it to 0, load-more sets it to the tab's
     * cache size, and num 3 replies add their page size to it.
     */
    private int from=0;
    private TravelHotSpecialtyAdapter hotSpecialtyAdapter;
    /**
     * Backing list for the hot-selling products. Replies are appended without clearing, so each
     * successful call adds its hits again.
     */
    private List<HotSpecialtyBean.DataBean.HitsBeanX.HitsBean> hotSpecialtyList =new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Builds one custom tab view per title. The tab index follows the tabTitles order.
        super.initView(view, savedInstanceState);
        binding.hotSpecialty.homeItemTitle.setText(getString(R.string.hot_specialty));
        // Pull-to-refresh is turned off. homeRefresh is used only for its load-more callback set
        // in initListener.
        binding.homeRefresh.setEnableRefresh(false);
        for (int i = 0; i < tabTitles.length; i++) {
            // Each tab gets its own inflated binding, so initTabView can later find that tab's own
            // text and background views by id inside the tab's custom view.
            HomeTabTextBinding commonTabBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.home_tab_text,  null, false);
            TabLayout.Tab tab = binding.homeTabRecycle.surroundingTab.newTab();
            commonTabBinding.tvSurroundingTab.setText(this.tabTitles[i]);
            tab.setCustomView(commonTabBinding.getRoot());
            binding.homeTabRecycle.surroundingTab.addTab(tab);
            // The first tab is selected and styled directly here, using the same 20 text size and
            // visible background that onTabSelected applies, so the initial tab looks the same as
            // a tab the user picks.
            if (i == 0) {
                binding.homeTabRecycle.surroundingTab.getTabAt(i).select();
                commonTabBinding.tvSurroundingTab.setTextSize(20);
                commonTabBinding.bgSurroundingTab.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        //获取滚动图片
        getHomeImage("c07a3bbcbb724a7daa5dcff5cb9495c8",0);

        //获取底部图标信息
        homeMenuAdapter = new HomeMenuAdapter(activity, itemList);
        homeMenuAdapter.setShowEmptyView(false);
        // Nested scrolling is disabled on this RecyclerView, and on the other lists here, so the
        // lists move with the outer scroll container instead of scrolling on their own.
        binding.homeMenuRecycle.setNestedScrollingEnabled(false);
        binding.homeMenuRecycle.setAdapter(homeMenuAdapter);
        // getItem fills itemList in place, so the adapter created just above sees the data without
        // being given a new list.
        getItem();

        //获取轮播图片
        getHomeImage("cfdde0ced0c849e084bff194224283ef",1);
        //获取热门景点数据
        binding.popularScenic.recycle.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelOffset(R.dimen.base_item_margin1),hotScenicList, activity, 0));
        binding.popularScenic.recycle.setNestedScrollingEnabled(false);
        // The decoration added above and this adapter hold the same hotScenicList instance, so
        // both see the reply once it arrives.
        hotScenicAdapter = new HomeHotScenicAdapter(activity, hotScenicList);
        hotScenicAdapter.setShowEmptyView(false);
        binding.popularScenic.recycle.setAdapter(hotScenicAdapter);
        getPopularScenic();

        //获取热销单品
        hotSpecialtyAdapter = new TravelHotSpecialtyAdapter(activity, hotSpecialtyList);
        // The decoration receives hotSpecialtyList itself, the same instance the adapter displays.
        binding.hotSpecialty.recycle.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelOffset(R.dimen.base_item_margin1),hotSpecialtyList, activity, 0));
        hotSpecialtyAdapter.setShowEmptyView(false);
        binding.hotSpecialty.recycle.setAdapter(hotSpecialtyAdapter);
        getHotSpecialty();

        //获取洛阳印象数据
        binding.rvLuoyangImpression.addItemDecoration(new SpacesItemDecoration(0,luoyangImpressionList, activity, 0));
        // The decoration above uses 0 spacing and is given luoyangImpressionList, the same list
        // this adapter shows.
        luoyangImpressionAdapter = new HomeLuoyangImpressionAdapter(activity, luoyangImpressionList);
        luoyangImpressionAdapter.setShowEmptyView(false);
        binding.rvLuoyangImpression.setAdapter(luoyangImpressionAdapter);
        getLuoYangImpression();

        //获取为你推荐数据
        recommendYouAdapter = new HomeTravelAdapter(activity, recommendYouList);
        // Two-column vertical staggered grid for the tabbed feed.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recommendYouAdapter.setShowEmptyView(false);
        binding.homeTabRecycle.homeRecycle.addItemDecoration(new ItemDecoration(activity, 0));
        // Auto-measure is enabled so the grid can size itself to its content inside the outer
        // scroll container.
        layoutManager.setAutoMeasureEnabled(true);
        binding.homeTabRecycle.homeRecycle.setLayoutManager(layoutManager);
        binding.homeTabRecycle.homeRecycle.setFocusableInTouchMode(false);
        binding.homeTabRecycle.homeRecycle.setNestedScrollingEnabled(false);
        binding.homeTabRecycle.homeRecycle.setAdapter(recommendYouAdapter);
        // The notes request uses num 0 because tab 0 starts selected: its page fills mainList and
        // is then copied into the shown list. The other three requests use num 1, which only fills
        // their caches for later tab switches.
        getTravelData("wtcp-note", 0, 0);
        getTravelData("wtcp-ecrm-commodity-ticket",0,1);
        getTravelData("wtcp-ecrm-commodity-hotel", 0, 1);
        getTravelData("wtcp-tips",0,1);
    }

    /**
     * Fetches one image group by id. A flag of 0 fills the top strip from bannerTitleList, and any
     * other flag fills the lower carousel. On failure the failure overlay and a toast are shown,
     * but this callback does not hide the loading overlay.
     */
    private void getHomeImage(String id, int flag){
        showLoading();
        HttpRequest.getHomeImage(this, "wtcp-cms-news", "10002", id, new HttpCallBack<BannerBean>() {
            @Override
            public void onSuccess(BannerBean data) {
                // The loading overlay is hidden as soon as a reply arrives, before its status is
                // checked.
                dismissLoading(binding.loadingView.getRoot());
                if (data.getStatus()==1){
                    if (data.getData() != null && data.getData().size() >0 ){
                        if (flag == 0) {
                            // Both strips pass true for the click handler. The top strip uses
                            // duration 800 and interval 10000, and the lower carousel uses 500 and
                            // 8000, which are handed to BannerView as its duration and interval.
                            setBanner(data, bannerTitleList, binding.homeTitleViewpager, binding.llHomeTitleViewpager, true, 800, 10000);
                        } else {
                            setBanner(data,bannerList,binding.homeViewpager,binding.llHomeViewpager,true,500,8000);

                        }
                    }else {
                        // With an empty reply, the lower carousel is built from a single
                        // placeholder entry, whichever flag was requested. The placeholder also
                        // stops retry from requesting the lower carousel again.
                        bannerList.add("123");
                        new BannerView(activity,binding.homeViewpager,bannerList,binding.llHomeViewpager,500,8000).initBannerView();
                    }
                }else {
                    // A non-1 status takes the same placeholder path as an empty reply.
                    bannerList.add("123");
                    new BannerView(activity,binding.homeViewpager,bannerList,binding.llHomeViewpager,500,8000).initBannerView();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                if (binding.loadingFailed.getRoot().getVisibility() == View.GONE) {
                    binding.loadingFailed.getRoot().setVisibility(View.VISIBLE);
                }
                toast(error.getMessage());
            }
        });
    }

    /**
     * Refills the given list in place with one URL per reply item, builds a BannerView over it,
     * and optionally adds a click handler. The clicked view's tag is used as an index into
     * data.getData(), so the URL list must keep the reply's order.
     */
    private void setBanner(BannerBean data, final List<String> bannerList, ViewPager viewPager, LinearLayout linearLayout, boolean hasEvent, int duration, int interval){
        if (bannerList != null && bannerList.size()>0){
            // Clearing first makes a repeated call replace the strip's URLs instead of appending
            // to them.
            bannerList.clear();
        }
        for (BannerBean.DataBean datum : data.getData()) {
            // Each entry uses the first image of the first image group, joined to the file host
            // prefix. An item without images gets null, which shows the banner's fallback image.
            List<List<BannerBean.DataBean.SourceBean.ImagesBean>> images = datum.get_source().getImages();
            bannerList.add(images == null || images.isEmpty() || images.get(0).isEmpty() ? null
                    : "https://files.travelapp.example/wtcp-file" +images.get(0).get(0).getFileUrl());
        }
        BannerView banner = new BannerView(activity,viewPager,bannerList,linearLayout,duration,interval);
        // initBannerView is called before the click listener is set, on the same BannerView
        // instance.
        banner.initBannerView();
        if (hasEvent){
            banner.setOnItemClickListener(view -> {
                // The tag is cast to int, so BannerView must tag each page view with its Integer
                // position.
                int tag = (int) view.getTag();
                // An item with an empty link opens the news detail page for its id. Otherwise the
                // item's own link is opened.
                if (TextUtils.isEmpty(data.getData().get(tag).get_source().getLink())){
                    WebActivity.actionStart(activity, "https://h5.travelapp.example/#/newsDetails?id="+data.getData().get(tag).get_id(),"banner");
                }else {
                    WebActivity.actionStart(activity, data.getData().get(tag).get_source().getLink(),"banner");
                }
            });
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Retry swaps the failure overlay back to the loading overlay, then re-requests only the
        // sections whose list is still empty. Sections already loaded are not appended a second
        // time.
        binding.loadingFailed.refreshAgain.setOnClickListener(view -> {
            if (binding.loadingView.getRoot().getVisibility() == View.GONE) {
                binding.loadingView.getRoot().setVisibility(View.VISIBLE);
            }
            if (binding.loadingFailed.getRoot().getVisibility() == View.VISIBLE) {
                binding.loadingFailed.getRoot().setVisibility(View.GONE);
            }
            if (bannerTitleList == null || bannerTitleList.size() <= 0) {
                //获取滚动图片
                getHomeImage("c07a3bbcbb724a7daa5dcff5cb9495c8",0);
            }
            if (itemList == null || itemList.size() <=0) {
                //获取底部图标信息
                getItem();
            }
            if (bannerList == null || bannerList.size() <= 0) {
                //获取轮播图片
                getHomeImage("cfdde0ced0c849e084bff194224283ef", 1);
            }
            if (hotScenicList == null || hotScenicList.size() <= 0) {
                //获取热门景点数据
                getPopularScenic();
            }
            if (hotSpecialtyList == null || hotSpecialtyList.size() <= 0) {
                getHotSpecialty();
            }
            if (luoyangImpressionList == null || luoyangImpressionList.size() <= 0) {
                getLuoYangImpression();
            }
            // Only the selected tab's page goes into the visible feed as well (num 0 for notes, 3
            // for the others); the rest only fill their caches.
            if (mainList == null || mainList.size() <= 0) {
                // Example: with selection 2, notes are requested with num 1 and only fill
                // mainList, while hotels are requested with num 3 and also go into the shown feed.
                getTravelData("wtcp-note", 0, selection == 0 ? 0 : 1);
            }
            if (scenicList == null || scenicList.size() <= 0) {
                getTravelData("wtcp-ecrm-commodity-ticket",0,selection == 1 ? 3 : 1);
            }
            if (hotelBList == null || hotelBList.size() <= 0) {
                getTravelData("wtcp-ecrm-commodity-hotel", 0, selection == 2 ? 3 : 1);
            }
            if (raidersList == null || raidersList.size() <= 0) {
                getTravelData("wtcp-tips",0,selection == 3 ? 3 : 1);
            }
        });
        // Example: with a total scroll range of 500, the threshold is 500 * 9 / 10 = 450 in
        // integer math. Any offset beyond -450 shows the toolbar and a white status-bar scrim, and
        // anything up to that hides the toolbar and clears the scrim to 0.
        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (Math.abs(verticalOffset) > appBarLayout.getTotalScrollRange() * 9 / 10) {
                binding.collapsingToolbar.setStatusBarScrimColor(Color.WHITE);
                binding.toolBar.setVisibility(View.VISIBLE);
            } else {
                binding.toolBar.setVisibility(View.GONE);
                binding.collapsingToolbar.setStatusBarScrimColor(0);
            }
        });
        homeMenuAdapter.setOnItemClickListener((holder, position) -> {
            // Position 9 opens the all-services screen regardless of itemList's contents. Every
            // other position opens that entry's link.
            if (position == 9) {
                AllServiceActivity.actionStart(activity);
            } else {
                WebActivity.actionStart(activity,itemList.get(position).getLink(), "home");
            }
        });
        binding.homeTvSearch.setOnClickListener(view -> WebActivity.actionStart(activity, "https://h5.travelapp.example/#/searchAll", "搜索"));
        // Scanning is reachable from both the title scan button and homeScan, and both go through
        // the same permission request.
        binding.homeTitleScan.setOnClickListener(view -> goScanActivity());
        recommendYouAdapter.setOnItemClickListener((holder, position) -> {
            // The detail URL is chosen by the tab the TabLayout currently has selected, not by the
            // selection field. The two agree once onTabSelected has run.
            int selectedTabPosition = binding.homeTabRecycle.surroundingTab.getSelectedTabPosition();
            switch (selectedTabPosition) {
                case 0:
                    WebActivity.actionStart(activity, "https://h5.travelapp.example/#/strategyDetails/" + recommendYouList.get(position).getId(),"");
                    break;

                case 1:
                    WebActivity.actionStart(activity, "https://h5.travelapp.example/#/scienceTicket/" + recommendYouList.get(position).getId(), "");
                    break;

                case 2:
                    WebActivity.actionStart(activity, "https://h5.travelapp.example/#/hotelDetails/" + recommendYouList.get(position).getId(), "");
                    break;

                case 3:
                    // Tips detail pages take the id followed by two extra path segments, 0 and -1.
                    WebActivity.actionStart(activity, "https://h5.travelapp.example/#/strDesSelView/"+recommendYouList.get(position).getId()+"/0/-1","");
                    break;
            }
        });
        // Popular scenic items open the ticket detail page, using the id inside each hit's
        // _source.
        hotScenicAdapter.setOnItemClickListener((holder, position) -> WebActivity.actionStart(activity, "https://h5.travelapp.example/#/scienceTicket/"+hotScenicList.get(position).get_source().getId(),"旅头条"));
        binding.homeSearch.setOnClickListener(view -> WebActivity.actionStart(activity, "https://h5.travelapp.example/#/searchAll", "搜索"));
        binding.travelHeadline.setOnClickListener(view -> WebActivity.actionStart(activity, "https://h5.travelapp.example/#/headlineInformation", "旅头条"));
        binding.travelCalendar.setOnClickListener(view -> WebActivity.actionStart(activity, "https://h5.travelapp.example/#/traCalendar", "旅头条"));
        binding.playAssistant.setOnClickListener(view -> {
            Intent intent = new Intent(activity, AllServiceActivity.class);
            // The extra key "play_assistant" with value "play" is passed to AllServiceActivity,
            // and that activity reads it.
            intent.putExtra("play_assistant", "play");
            startActivity(intent);
        });
        // Product pages use the hit's top-level _id, while scenic items above use the id inside
        // _source.
        hotSpecialtyAdapter.setOnItemClickListener((holder, position) -> WebActivity.actionStart(activity, "https://h5.travelapp.example/#/productDetails/" + hotSpecialtyList.get(position).get_id(), ""));
        binding.hotSpecialty.seeAll.setOnClickListener(view -> WebActivity.actionStart(activity, "https://h5.travelapp.example/#/wenHome",""));
        luoyangImpressionAdapter.setOnItemClickListener((holder, position) -> WebActivity.actionStart(activity, "https://h5.travelapp.example/#/impression/" + luoyangImpressionList.get(position).id, ""));
        binding.popularScenic.seeAll.setOnClickListener(view -> WebActivity.actionStart(activity, "https://h5.travelapp.example/#/shopScience/%E7%83%AD%E9%97%A8%E6%99%AF%E7%82%B9","旅头条"));
        binding.impressionSeeAll.setOnClickListener(view -> WebActivity.actionStart(activity, "https://h5.travelapp.example/#/impressionList","洛阳印象"));
        // The offset is the cached count of the selected tab. Example: with tabTotals[0] = 25 and
        // 20 notes cached, the next page is requested from 20. At 25 the bottom line shows and
        // load-more stays closed until a tab change resets it.
        binding.homeRefresh.setOnLoadMoreListener(refreshlayout -> {
            switch(selection) {
                case 0:
                    from = mainList.size();
                    if (tabTotals[0] > from) {
                        getTravelData("wtcp-note", from, 3);
                    } else {
                        // When the cache already holds the server total, the bottom line is shown
                        // and the refresh layout is told there is no more data.
                        binding.homeTabRecycle.dixian.setVisibility(View.VISIBLE);
                        binding.homeRefresh.finishLoadMoreWithNoMoreData();
                    }
                    break;

                case 1:
                    from = scenicList.size();
                    if (tabTotals[1] > from) {
                        getTravelData("wtcp-ecrm-commodity-ticket",from,3);
                    } else {
                        binding.homeTabRecycle.dixian.setVisibility(View.VISIBLE);
                        binding.homeRefresh.finishLoadMoreWithNoMoreData();
                    }
                    break;

                case 2:
                    from = hotelBList.size();
                    if (tabTotals[2] > from) {
                        getTravelData("wtcp-ecrm-commodity-hotel",from, 3);
                    } else {
                        binding.homeTabRecycle.dixian.setVisibility(View.VISIBLE);
                        binding.homeRefresh.finishLoadMoreWithNoMoreData();
                    }
                    break;

                case 3:
                    from = raidersList.size();
                    if (tabTotals[3] > from) {
                        getTravelData("wtcp-tips",from,3);
                    } else {
                        binding.homeTabRecycle.dixian.setVisibility(View.VISIBLE);
                        binding.homeRefresh.finishLoadMoreWithNoMoreData();
                    }
                    break;
            }
            // finishLoadMore is called as soon as the request is started, so the load-more
            // indicator closes before the page arrives. The reply later updates the shown list
            // directly.
            binding.homeRefresh.finishLoadMore();
        });
        binding.homeScan.setOnClickListener(view -> goScanActivity());
        binding.homeTabRecycle.surroundingTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The adapter receives the new tab index before the shown list is cleared and
                // refilled.
                recommendYouAdapter.setValue(tab.getPosition());
                initTabView(tab, R.id.tv_surrounding_tab, R.id.bg_surrounding_tab, true, 20, View.VISIBLE);
                // Scrolls the outer container so the tab section sits at the top. Example: content
                // height 3000 and tab section height 1200 give scrollTo(0, 1800).
                int maxScrollY = binding.homeLl.getHeight() - binding.homeTabRecycle.getRoot().getHeight();
                binding.scroll.scrollTo(0,maxScrollY);
                binding.homeTabRecycle.dixian.setVisibility(View.GONE);
                selection = tab.getPosition();
                // The shown list, the offset and the no-more-data state are all reset so the new
                // tab starts from its own cache.
                recommendYouList.clear();
                from = 0;
                binding.homeRefresh.resetNoMoreData();
                switch (selection) {
                    case 0:
                        // A tab that already has cached pages is shown immediately without a
                        // request.
                        if (mainList != null && mainList.size() > 0) {
                            recommendYouList.addAll(mainList);
                            recommendYouAdapter.notifyDataSetChanged();
                        } else {
                            // With an empty cache, the tab's first page is requested with num 3,
                            // so it also shows in the feed.
                            getTravelData("wtcp-note", 0,3);
                        }
                        break;

                    case 1:
                        if (scenicList != null && scenicList.size() > 0) {
                            recommendYouList.addAll(scenicList);
                            recommendYouAdapter.notifyDataSetChanged();
                        } else {
                            getTravelData("wtcp-ecrm-commodity-ticket", 0, 3);
                        }
                        break;

                    case 2:
                        if (hotelBList != null && hotelBList.size() > 0) {
                            recommendYouList.addAll(hotelBList);
                            recommendYouAdapter.notifyDataSetChanged();
                        } else {
                            getTravelData("wtcp-ecrm-commodity-hotel", 0, 3);
                        }
                        break;

                    case 3:
                        if (raidersList != null && raidersList.size() > 0) {
                            recommendYouList.addAll(raidersList);
                            recommendYouAdapter.notifyDataSetChanged();
                        } else {
                            getTravelData("wtcp-tips", 0, 3);
                        }
                        break;
                }
            }

            // 设置标签文字的选中状态、字号及背景的可见性
            private void initTabView(TabLayout.Tab tab, int textId, int bgId, boolean selected, int textSize, int bgVisibility) {
                // Both lookups use the custom view set in initView, so getCustomView must not be
                // null for any tab handled here.
                TextView textView = tab.getCustomView().findViewById(textId);
                ImageView bgView = tab.getCustomView().findViewById(bgId);
                textView.setSelected(selected);
                textView.setTextSize(textSize);
                bgView.setVisibility(bgVisibility);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // An unselected tab goes back to text size 14 with its background hidden, the
                // opposite of the selected style.
                initTabView(tab, R.id.tv_surrounding_tab, R.id.bg_surrounding_tab, false, 14, View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String result;
        // Results for other request codes, and results with no Intent, are ignored.
        if (requestCode == REQUEST_CODE_SCAN && data != null) {
            // Activity.RESULT_OK carries SCAN_RESULT. Code 22 reads the "gallery_recog"
            // extra instead. Any other code passes null, which handleResult reports as nothing
            // found.
            if (resultCode == Activity.RESULT_OK) {
                result = data.getStringExtra("SCAN_RESULT");
            } else {
                if (resultCode != 22) {
                    result = null;
                } else {
                    result = data.getStringExtra("gallery_recog");
                }
            }
            // handleResult receives null for any result code other than RESULT_OK or 22.
            handleResult(result);
        }
    }

    /**
     * Asks for the camera permission and starts the scanner with REQUEST_CODE_SCAN only when it is
     * granted. A plain denial and a "never ask again" denial each show a different long toast.
     */
    private void goScanActivity(){
        initPermissions(new String[]{Manifest.permission.CAMERA}, new PermissionResult() {
            @Override
            public void onSuccess() {
                startActivityForResult(new Intent(activity, ScanCodeActivity.class), REQUEST_CODE_SCAN);
            }

            @Override
            public void onFailure() {
                toastLong(getString(R.string.permission_camera_desc));
            }

            @Override
            public void onFailureWithNeverAsk() {
                toastLong(getString(R.string.permission_camera_refuse_desc));
            }
        });
    }

    /**
     * Loads one page from the named index starting at offset start. Ticket and hotel pages are
     * mapped with their minimum sale price and a click count of 0, while notes and tips pages are
     * mapped with no price and their click count. With num 3 the page is also added to the shown
     * list and advances from. With num 0, notes only, the whole mainList is copied into the shown
     * list. Any other num only fills the cache.
     */
    private void getTravelData(String index, int start, int num) {
        binding.homeTabRecycle.dixian.setVisibility(View.GONE);
        // Only a first page (start 0) shows the loading overlay. Later pages rely on the load-more
        // indicator instead.
        if (start == 0) {
            showLoading();
        }
        // Tickets and hotels share one request and one mapping, and each hit is sent to scenicList
        // or hotelBList by the index name.
        if (index.equals("wtcp-ecrm-commodity-ticket") || index.equals("wtcp-ecrm-commodity-hotel")) {
            //获取景区门票、酒店民宿数据
            CommonHttpRequest.getRecommendedCommodities(this, index, start, new HttpCallBack<HotScenicBean>() {
                @Override
                public void onSuccess(HotScenicBean data) {
                    if (data.getStatus() == 1) {
                        if (data.getData().getHits().getHits() != null && data.getData().getHits().getHits().size() > 0) {
                            List<HotScenicBean.DataBean.HitsBeanX.HitsBean> datas = data.getData().getHits().getHits();
                            for (int i = 0; i < data.getData().getHits().getHits().size(); i++) {
                                TravelBean travelBean = new TravelBean(datas.get(i).get_source().getId(), datas.get(i).get_source().getImages(), datas.get(i).get_source().getTitle(), datas.get(i).get_source().getTags(), datas.get(i).get_source().getMinSalePrice(),0);
                                if (index.equals("wtcp-ecrm-commodity-ticket")) {
                                    scenicList.add(travelBean);
                                } else {
                                    hotelBList.add(travelBean);
                                }
                                if (num == 3) {
                                    recommendYouList.add(travelBean);
                                }
                            }
                            if (index.equals("wtcp-ecrm-commodity-ticket")) {
                                // The tab total is stored only when the page has hits, so an empty
                                // first page leaves that tab's total at 0.
                                tabTotals[1] = data.getData().getHits().getTotal();
                            } else {
                                tabTotals[2] = data.getData().getHits().getTotal();
                            }
                            if (num == 3) {
                                // Example: from 0 plus a page of 10 hits gives from = 10.
                                from += data.getData().getHits().getHits().size();
                            }
                            binding.homeMenuRecycle.setHasFixedSize(true);
                            // notifyItemChanged(from) is followed by a full notifyDataSetChanged,
                            // which redraws every item anyway.
                            recommendYouAdapter.notifyItemChanged(from);
                            recommendYouAdapter.notifyDataSetChanged();
                        }
                    }
                    // A first page showed the overlay, so its reply hides it whatever it holds.
                    if (start == 0) {
                        dismissLoading(binding.loadingView.getRoot());
                    }
                }

                @Override
                public void onFailure(Throwable error) {
                    toast(error.getMessage());
                    // On a ticket or hotel failure, the failure overlay appears if either of those
                    // two caches is still empty, not only the one whose request failed.
                    if ((scenicList == null || scenicList.size() <= 0) && binding.loadingFailed.getRoot().getVisibility() == View.GONE) {
                        binding.loadingFailed.getRoot().setVisibility(View.VISIBLE);
                    }
                    if ((hotelBList == null || hotelBList.size() <= 0) && binding.loadingFailed.getRoot().getVisibility() == View.GONE) {
                        binding.loadingFailed.getRoot().setVisibility(View.VISIBLE);
                    }
                    // The loading overlay is hidden on failure as well as on success in this
                    // branch.
                    dismissLoading(binding.loadingView.getRoot());
                }
            });
        } else {
            // The currently selected tab position is passed along with the index and offset.
            CommonHttpRequest.getRecommendedYou(this, index, start, binding.homeTabRecycle.surroundingTab.getSelectedTabPosition(), new HttpCallBack<HomeTravelBean>() {
                @Override
                public void onSuccess(HomeTravelBean data) {
                    if (data.getStatus() == 1 && data.getData().getHits().getHits() != null && data.getData().getHits().getHits().size() > 0) {
                        List<HomeTravelBean.DataBean.HitsBeanX.HitsBean> datas = data.getData().getHits().getHits();
                        for (int i = 0; i < data.getData().getHits().getHits().size(); i++) {
                            TravelBean travelBean = new TravelBean(datas.get(i).get_source().getId(), datas.get(i).get_source().getTitleImage(), datas.get(i).get_source().getTitle(),
                                    datas.get(i).get_source().getTags(), null, datas.get(i).get_source().getClickNum());
                            if (index.equals("wtcp-note")) {
                                mainList.add(travelBean);
                            } else {
                                raidersList.add(travelBean);
                            }
                            if (num == 3) {
                                recommendYouList.add(travelBean);
                            }
                        }
                        // num 0 copies all of mainList after the new page has been appended.
                        // Example: with mainList empty and a first page of 10 notes, mainList gets
                        // 10 items and the shown list gets the same 10.
                        if (num == 0){
                            recommendYouList.addAll(mainList);
                        }
                        if (num == 3) {
                            from += data.getData().getHits().getHits().size();
                        }
                        // As in the commodity branch, totals are stored only from a non-empty
                        // page.
                        if (index.equals("wtcp-note")) {
                            tabTotals[0] = data.getData().getHits().getTotal();
                        } else {
                            tabTotals[3] = data.getData().getHits().getTotal();
                        }
                        recommendYouAdapter.notifyDataSetChanged();
                    }
                    // Unlike the commodity branch, this reply hides the loading overlay for every
                    // page, not just start 0.
                    dismissLoading(binding.loadingView.getRoot());
                }

                @Override
                public void onFailure(Throwable error) {
                    // On failure the failure overlay appears if mainList or raidersList is still
                    // empty. This callback only toasts and does not hide the loading overlay.
                    if ((mainList == null || mainList.size() <= 0) && binding.loadingFailed.getRoot().getVisibility() == View.GONE) {
                        binding.loadingFailed.getRoot().setVisibility(View.VISIBLE);
                    }
                    if ((raidersList == null || raidersList.size() <= 0) && binding.loadingFailed.getRoot().getVisibility() == View.GONE) {
                        binding.loadingFailed.getRoot().setVisibility(View.VISIBLE);
                    }
                    toast(error.getMessage());
                }
            });
        }
    }

    /**
     * Hits are appended to hotSpecialtyList, and the adapter is refreshed only when the reply has
     * status 1 and at least one hit.
     */
    private void getHotSpecialty(){
        showLoading();
        CommonHttpRequest.getHotSpecialty(this, "wtcp-ecrm-product", new HttpCallBack<HotSpecialtyBean>() {
            @Override
            public void onSuccess(HotSpecialtyBean data) {
                if (data.getStatus() == 1 && data.getData().getHits().getHits() != null && data.getData().getHits().getHits().size() > 0) {
                    hotSpecialtyList.addAll(data.getData().getHits().getHits());
                    hotSpecialtyAdapter.notifyDataSetChanged();
                }
                dismissLoading(binding.loadingView.getRoot());
            }

            @Override
            public void onFailure(Throwable error) {
                if (binding.loadingFailed.getRoot().getVisibility() == View.GONE) {
                    binding.loadingFailed.getRoot().setVisibility(View.VISIBLE);
                }
                toast(error.getMessage());
            }
        });
    }

    private void getLuoYangImpression(){
        showLoading();
        HttpRequest.getLuoYangImpression(this, new HttpCallBack<LuoYangImpressionBean>() {
            @Override
            public void onSuccess(LuoYangImpressionBean data) {
                // This bean is read through its status and data fields directly, not through
                // getters.
                if (data.status == 1) {
                    if (data.data != null && data.data.size() > 0) {
                        // At most six impressions are kept. Example: a reply with 9 entries adds
                        // only the first 6 (indices 0 to 5).
                        if (data.data.size() > 6) {
                            luoyangImpressionList.addAll(data.data.subList(0, 6));
                        } else {
                            luoyangImpressionList.addAll(data.data);
                        }
                        luoyangImpressionAdapter.notifyDataSetChanged();
                    }
                }
                dismissLoading(binding.loadingView.getRoot());
            }

            @Override
            public void onFailure(Throwable error) {
                if (binding.loadingFailed.getRoot().getVisibility() == View.GONE) {
                    binding.loadingFailed.getRoot().setVisibility(View.VISIBLE);
                }
                toast(error.getMessage());
            }
        });
    }

    private void getPopularScenic(){
        showLoading();
        CommonHttpRequest.getHotScenic(this, "wtcp-ecrm-commodity-ticket", "热门景点", new HttpCallBack<HotScenicBean>() {
            @Override
            public void onSuccess(HotScenicBean data) {
                if (data.getStatus() == 1 && data.getData().getHits().getHits() != null && data.getData().getHits().getHits().size() > 0) {
                    // A non-empty reply replaces the previous hits, so repeated calls do not build
                    // up duplicates.
                    if (hotScenicList != null && hotScenicList.size() > 0) {
                        hotScenicList.clear();
                    }
                    if (hotScenicList != null) {
                        hotScenicList.addAll(data.getData().getHits().getHits());
                    }
                    hotScenicAdapter.notifyDataSetChanged();
                }
                dismissLoading(binding.loadingView.getRoot());
            }

            @Override
            public void onFailure(Throwable error) {
                if (binding.loadingFailed.getRoot().getVisibility() == View.GONE) {
                    binding.loadingFailed.getRoot().setVisibility(View.VISIBLE);
                }
                toast(error.getMessage());
            }
        });
    }

    /**
     * 首页功能菜单
     */
    private void getItem() {
        showLoading();
        HttpRequest.getItemDetail(this, new HttpCallBack<CityServiceMenuBean>() {
            @Override
            public void onSuccess(CityServiceMenuBean data) {
                // Unlike the other requests, the status field is not checked here. Any non-empty
                // data list replaces the menu entries.
                if (data.getData() != null && data.getData().size() > 0) {
                    if (itemList != null && itemList.size() > 0) {
                        itemList.clear();
                    }
                    if (itemList != null) {
                        itemList.addAll(data.getData());
                    }
                    homeMenuAdapter.notifyDataSetChanged();
                }
                dismissLoading(binding.loadingView.getRoot());
            }

            @Override
            public void onFailure(Throwable error) {
                if (binding.loadingFailed.getRoot().getVisibility() == View.GONE) {
                    binding.loadingFailed.getRoot().setVisibility(View.VISIBLE);
                }
                toast(error.getMessage());
            }
        });
    }

    /**
     * Null or empty text shows a nothing-found toast. Text starting with "http" or "HTTP" opens in
     * the web page screen, and that also covers "https" links. Any other text, including mixed
     * case such as "Http", is shown in a toast.
     */
    private void handleResult(String str){
        if (TextUtils.isEmpty(str)){
            toast("二维码没解析到信息");
        }else {
            // The single | evaluates both startsWith calls. The result is the same as with ||
            // because neither call has side effects.
            if (str.startsWith("http")|str.startsWith("HTTP")){
                WebActivity.actionStart(activity, str,"");
            }else {
                toast("识别结果:"+str);
            }
        }

    }

    /**
     * Shows the shared loading overlay only if it is currently gone. A request that finds it
     * already visible leaves it as it is.
     */
    void showLoading(){
        if (binding.loadingView.getRoot().getVisibility() == View.GONE){
            binding.loadingView.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * This no-argument version hides the overlay only when it is visible. The callbacks above call
     * dismissLoading with the overlay's root view instead.
     */
    void dismissLoading(){
        if (binding.loadingView.getRoot().getVisibility() == View.VISIBLE){
            binding.loadingView.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Shows the shared failure overlay if it is gone. The retry button in initListener hides it
     * again.
     */
    void loadingFailed(){
        if (binding.loadingFailed.getRoot().getVisibility() == View.GONE){
            binding.loadingFailed.getRoot().setVisibility(View.VISIBLE);
        }
    }
}
