/*
 * Shows nearby places of fourteen categories on an AMap map and in a bottom-sheet list, one tab
 * per category. Tabs 0 to 3 load pages of ten through initSurroundingCategoryData. The other tabs
 * run keyword POI searches through query, whose answers reach onPoiSearched. Both paths append to
 * a list, draw markers from offset from and then advance from by 10, and the shared counter
 * request lets only the newest load's answer through. Location callbacks set mLatLng, adCode and
 * sometimes latLng, and the first callback starts the first load. A marker tap shows a bound copy
 * of the matching list row in one of two panels, and onSlide swaps the copy between them as the
 * sheet moves.
 */
package com.norrovio.enjoyluoyang.surrounding.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.norrovio.enjoyluoyang.surrounding.MapLifeCycleObserver;
import com.norrovio.enjoyluoyang.surrounding.R;
import com.norrovio.enjoyluoyang.surrounding.adapter.HotelAdapter;
import com.norrovio.enjoyluoyang.surrounding.adapter.ListDropDownAdapter;
import com.norrovio.enjoyluoyang.surrounding.adapter.PoiTagAdapter;
import com.norrovio.enjoyluoyang.surrounding.adapter.ScenicFilterAdapter;
import com.norrovio.enjoyluoyang.surrounding.adapter.ScenicTagsAdapter;
import com.norrovio.enjoyluoyang.surrounding.adapter.SurroundingCategoryAdapter;
import com.norrovio.enjoyluoyang.surrounding.adapter.SurroundingMapWindowAdapter;
import com.norrovio.enjoyluoyang.surrounding.databinding.FragmentSurroundingBinding;
import com.norrovio.enjoyluoyang.surrounding.databinding.ScenicAreaBinding;
import com.norrovio.enjoyluoyang.surrounding.http.HttpRequest;
import com.norrovio.enjoyluoyang.surrounding.model.AllAreaPathBean;
import com.norrovio.enjoyluoyang.surrounding.model.ScenicTagsBean;
import com.norrovio.enjoyluoyang.surrounding.widget.LocationOpenDialog;
import com.norrovio.lib_base.fragment.BaseFragment;
import com.norrovio.lib_base.utils.StatusBarUtils;
import com.norrovio.lib_base.utils.logger;
import com.norrovio.lib_common.RouterPath;
import com.norrovio.lib_common.activity.WebActivity;
import com.norrovio.lib_common.bean.HotScenicBean;
import com.norrovio.lib_common.databinding.SurroundingTabTextBinding;
import com.norrovio.lib_common.util.MapLocationHelper;
import com.norrovio.lib_network.listener.HttpCallBack;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with ARouter under RouterPath.SURROUNDING_PAGE, so other modules open it by path. It
 * is its own listener for map clicks, marker clicks, POI searches and location results. Its POI
 * search methods are reached only through the forwarding listener that query builds, which drops
 * stale answers first.
 */
@Route(path = RouterPath.SURROUNDING_PAGE)
public class SurroundingFragment extends BaseFragment<FragmentSurroundingBinding> implements AMap.OnMapClickListener, AMap.OnMarkerClickListener, PoiSearch.OnPoiSearchListener, MapLocationHelper.LocationCallBack {

    /**
     * Set by a marker tap and cleared by tab changes, camera reloads and filter resets. While it
     * is true, onSlide moves the copied row between the collapsed and expanded panels as the sheet
     * travels.
     */
    private boolean clickFlag;
    private BottomSheetBehavior<LinearLayout> bottomSheetBehavior;
    /**
     * Lets initBottomSheet set the sheet height only once, on the first slide or the first expand
     * through the sheet button.
     */
    boolean sheetNeedsSizing = true;
    private AMap aMap = null;
    /**
     * Centre for tabs 0 to 3 and the fallback centre for POI searches. It starts at the default
     * point and becomes the fix only when the fix's city code equals "0379".
     */
    private LatLng latLng;
    /**
     * The marker last drawn as selected, kept so that resetMarker can give it back its plain icon
     * on the next tap.
     */
    private Marker oldMarker = null;
    MyLocationStyle myLocationStyle;
    private String[] headers;
    private LocationOpenDialog locationOpenDialog;
    /**
     * Tags the return from the system location settings screen, so that onActivityResult restarts
     * location only for that screen.
     */
    private static final int REQUEST_CODE_LOCATION = 17;
    private HotelAdapter hotelAdapter;
    private PoiTagAdapter poiTagAdapter;
    /**
     * Offset of the next page. Markers are drawn from this index before it grows by 10 per page,
     * and every reload sets it back to 0. POI tabs divide it by 10 to get a page number.
     */
    int from = 0;
    /**
     * Counts the list requests, category pages and POI searches alike. Only the answer to the
     * newest one is used: an answer that comes back after another tab, centre or filter was asked
     * for is dropped.
     */
    private int request;
    private List<HotScenicBean.DataBean.HitsBeanX.HitsBean> surroundingList = new ArrayList<>();
    private List<HotScenicBean.DataBean.HitsBeanX.HitsBean> hotelBList = new ArrayList<>();
    private SurroundingCategoryAdapter surroundingCategoryAdapter;
    private SurroundingMapWindowAdapter mapWindowAdapter;
    /**
     * Tab to open with, parsed from the "tags" argument. It decides which tab is styled as
     * selected first and what initTabLayout loads on the first location callback.
     */
    private int initialTab = 0;
    /**
     * Index i is tab i. The first four names only label tabs, while names from index 4 on are also
     * sent as the POI search keyword by query.
     */
    String[] tabNames = new String[]{"景区", "酒店", "美食", "旅行社", "公共厕所", "加油站", "停车场", "充电桩", "商业街", "超市", "24H便利店", "城市书房", "体育馆", "医院"};
    /**
     * Plain marker backgrounds, indexed by tab position like markerIcon. Both arrays keep one
     * entry per tabNames entry, because resetMarker and changeMarkerImg index them with the
     * selected tab.
     */
    int[] markerBg = new int[]{R.mipmap.scenic_location_bg, R.mipmap.ic_hotelb_bg, R.mipmap.ic_food_bg, R.mipmap.ic_hotel_bg, R.mipmap.ic_tiolet_bg, R.mipmap.ic_gas_bg, R.mipmap.ic_parking_bg, R.mipmap.ic_charging_bg, R.mipmap.ic_shopping_bg, R.mipmap.ic_supermarket_bg, R.mipmap.ic_convent_bg, R.mipmap.ic_book_bg, R.mipmap.ic_pe_bg, R.mipmap.ic_hospital_bg};
    int[] markerIcon = new int[]{R.mipmap.scenic_location, R.mipmap.ic_hotelb, R.mipmap.ic_food, R.mipmap.ic_hotel, R.mipmap.ic_tiolet, R.mipmap.ic_gas, R.mipmap.ic_parking, R.mipmap.ic_charging, R.mipmap.ic_shopping, R.mipmap.ic_supermarket, R.mipmap.ic_convent, R.mipmap.ic_book, R.mipmap.ic_pe, R.mipmap.ic_hospital,};
    /**
     * Markers of the current tab. It is emptied together with aMap.clear on every reload.
     */
    private List<Marker> markerList = new ArrayList<>();
    private List<PoiItem> poiSearchList = new ArrayList<>();
    /**
     * True until the first location callback, success or failure. Only that first callback calls
     * initTabLayout: on success just for POI tabs, on failure for any tab.
     */
    boolean locationFlag = true;
    /**
     * City code that bounds POI searches. It starts with this value and takes the adCode of each
     * successful fix.
     */
    private String adCode = "410300";
    /**
     * Row of the last tapped POI marker. It keeps its old value when no POI snippet matches the
     * tapped marker.
     */
    private int poiIndex;
    /**
     * The bound copy of the tapped marker's row. It sits in llSurroundingDialog while the sheet is
     * collapsed and in llArrDetail while it is expanded.
     */
    private View viewItem;
    /**
     * Row of the last tapped marker on tabs 0 to 3, set by getPopData.
     */
    private int popIndex;
    /**
     * Hit count from the latest accepted response. The list counts as ended once its adapter holds
     * at least this many items.
     */
    private int total;
    /**
     * Sort choices for scenic spots. Position 0 is the default and the chosen position is sent as
     * complex.
     */
    private String[] sorts = new String[]{"距离优先", "价格从低到高", "价格从高到低", "销量最高"};
    /**
     * The first three entries of sorts. The hotel and food sort lists show these, while the food
     * menu takes its header label from sorts, which has the same text at positions 0 to 2.
     */
    private String[] sortsHotel = new String[]{"距离优先", "价格从低到高", "价格从高到低"};
    /**
     * Food types. Position 0 means all, and the chosen position travels in the filterTags slot
     * together with this list.
     */
    private String[] foodTags = new String[]{"全部类型", "水席", "自助餐", "火锅", "奶茶蛋糕", "烧烤", "川湘菜", "聚餐宴请"};
    /**
     * Scenic tag names. The "all" placeholder is at index 0, added before the two tag requests, so
     * a grid position can be sent as it is.
     */
    private List<String> scenicTagsList = new ArrayList<>();
    /**
     * Area titles with the "all" placeholder at index 0, filled by getAllArea and shown by
     * areaAdapter.
     */
    private List<String> allAreaList = new ArrayList<>();
    /**
     * City ids from getAllArea, in file order and without a placeholder. The id at index i
     * therefore belongs to the title at allAreaList index i+1.
     */
    private List<String> allAreaIdList = new ArrayList<>();
    /**
     * Row titles of the filter panel. Each menu builder clears and refills it before the panel is
     * built.
     */
    private List<String> scenicFilterList = new ArrayList<>();
    /**
     * Popup contents in header order. Each menu builder clears and refills it, then hands it to
     * dropDownMenu.
     */
    private List<View> popupViews = new ArrayList<>();
    /**
     * Choices of the filter panel's first row, or of the food price grid. level stores the chosen
     * position.
     */
    private String[] scenicLevelList;
    /**
     * Choices of the filter panel's second row. booking stores the chosen position.
     */
    private String[] scenicTicketsList;
    /**
     * Grid adapter over scenic tags or food types, replaced by whichever of those two menus was
     * built last. getScenicTags notifies it when tags arrive.
     */
    private ScenicTagsAdapter tagsAdapter;
    /**
     * Grid adapter over allAreaList, replaced by each menu that shows areas. getAllArea notifies
     * it.
     */
    private ScenicTagsAdapter areaAdapter;
    /**
     * This is assigned only in the location callbacks. Until the first one it is latitude 0, which
     * every path that reads mLatLng.latitude treats as having no fix.
     */
    private LatLng mLatLng = new LatLng(0, 0);
    /**
     * Camera centre of the last pan, rounded up to two decimals. A finger lift reloads only when
     * the rounded camera target differs from it.
     */
    private LatLng centerLatLng;
    /**
     * Filter selections, held as list positions where 0 means no choice, and every tab change sets
     * them all back to 0. Their request slots depend on the tab: hotels send category as
     * filterTags and swap level and booking, and food sends category as filterTags and its price
     * as booking.
     */
    private int complex;
    private int filterTags;
    private int region;
    private int level;
    private int booking;
    private int category;
    /**
     * Hotel categories with "不限" at index 0, filled once by getCategoryTags. It feeds the hotel
     * filter's third row and is the hotel tag list sent with requests.
     */
    List<String> categoryList = new ArrayList<>();
    /**
     * Helper from the latest location start. onDestroy releases this one.
     */
    private MapLocationHelper mapLocationHelper;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_surrounding;
    }

    /**
     * Sets up the map before any data: it attaches the lifecycle observer, places the camera at
     * the default point at zoom 12, registers the map listeners and enables a location dot without
     * its circle.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        Bundle arguments = getArguments();
        // "tags" must hold a decimal tab index, because Integer.parseInt throws
        // NumberFormatException on anything else.
        if (arguments.getString("tags") != null) {
            initialTab = Integer.parseInt(arguments.getString("tags"));
        }
        // The observer gets the binding and savedInstanceState, and it is attached before the map
        // is used below.
        getLifecycle().addObserver(new MapLifeCycleObserver(this, binding, savedInstanceState));
        //设置状态栏
        StatusBarUtils.addStatusView(activity, binding.surroundingLl, R.color.white);
        binding.surroundingRefresh.setEnableRefresh(false);
        //定位到洛阳
        aMap = binding.surroundingMap.getMap();
        aMap.accelerateNetworkInChinese(true);
        // Both centres start at the same default point. latLng is the zoom-12 centre for tabs 0 to
        // 3, and centerLatLng is what later camera moves are compared against.
        latLng = new LatLng(34.67, 112.44);
        centerLatLng = new LatLng(34.67, 112.44);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12f));
        //隐藏缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerClickListener(this);
        // 定位样式
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        // Alpha 0 in both the stroke and the fill hides the accuracy circle and leaves only the
        // location icon.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));//设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
    }

    /**
     * Builds the three list adapters and the tab row, styles initialTab as selected, then starts
     * location. The first data load waits for the first location callback.
     */
    @Override
    public void initData() {
        super.initData();
        // Hotel categories are fetched here once, because every hotel menu reuses categoryList.
        getCategoryTags("1554720058204");
        //周边
        surroundingCategoryAdapter = new SurroundingCategoryAdapter(activity, surroundingList);
        // Empty states are shown through binding.empty instead of by the adapters.
        surroundingCategoryAdapter.setShowEmptyView(false);
        binding.surroundingRecycle.setNestedScrollingEnabled(false);
        binding.surroundingRecycle.setAdapter(surroundingCategoryAdapter);
        //旅行社
        hotelAdapter = new HotelAdapter(activity, hotelBList);
        hotelAdapter.setShowEmptyView(false);
        //poi
        poiTagAdapter = new PoiTagAdapter(activity, poiSearchList);
        poiTagAdapter.setShowEmptyView(false);
        // Tabs from 4 on list POI results, so they start with poiTagAdapter. Other initial tabs
        // keep the category adapter set above.
        if (initialTab != 0 && initialTab > 3) {
            binding.surroundingRecycle.setAdapter(poiTagAdapter);
        }
        for (int i = 0; i < tabNames.length; i++) {
            SurroundingTabTextBinding tabBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.surrounding_tab_text, null, false);
            TabLayout.Tab tab = binding.surroundingTab.newTab();
            tabBinding.tvSurroundingTab.setText(tabNames[i]);
            tab.setCustomView(tabBinding.getRoot());
            binding.surroundingTab.addTab(tab);
            // The initial tab gets by hand the same text size, bold face and visible background
            // that initTabView applies on selection, so it looks selected from the start.
            if (initialTab == i) {
                binding.surroundingTab.getTabAt(i).select();
                tabBinding.tvSurroundingTab.setTextSize(20);
                tabBinding.tvSurroundingTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabBinding.bgSurroundingTab.setVisibility(View.VISIBLE);
                surroundingCategoryAdapter.setValue(initialTab);
                // Also scrolls the tab row so the initial tab is in view. See
                // getTablayoutOffsetWidth for how far it scrolls.
                recomputeTlOffset(i);
                // Only the scenic menu is built here, and only when tab 0 is the initial tab.
                if (i == 0) {
                    initDropDownMenu();
                }
            }
        }
        // Extra right padding leaves room after the last tab when the row is scrolled to its end.
        binding.surroundingTab.setPadding(4, 0, 14, 0);
        //初始化定位
        startLocationOpen();
        //初始化弹窗
        initBottomSheetBehavior();
    }

    /**
     * Wires the map, the tabs, the buttons and the list clicks. It uses the adapters made in
     * initData, so it depends on that method having run first.
     */
    @Override
    public void initListener() {
        super.initListener();
        //地图展示
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            // Each camera change installs a new touch listener that captures this camera position,
            // so a finger lift always acts on the latest position the camera reached.
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                aMap.setOnMapTouchListener(event -> {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Pans reload only while the sheet is collapsed. Once the sheet is mostly
                        // open, onSlide has already turned map gestures off.
                        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                            BigDecimal latitude = new BigDecimal(cameraPosition.target.latitude);
                            BigDecimal longitude = new BigDecimal(cameraPosition.target.longitude);
                            // ROUND_UP moves away from zero at the second decimal. For example,
                            // latitude 34.6712 becomes 34.68 and longitude 112.4431 becomes
                            // 112.45, so small pans inside one 0.01 cell do not reload.
                            double lat = latitude.setScale(2, BigDecimal.ROUND_UP).doubleValue();
                            double lng = longitude.setScale(2, BigDecimal.ROUND_UP).doubleValue();
                            // A new cell clears everything shown, as a tab change does, and
                            // reloads page 0 for the current tab around the unrounded camera
                            // target.
                            if (centerLatLng.latitude != lat || centerLatLng.longitude != lng) {
                                //清空数据
                                markerList.clear();
                                from = 0;
                                surroundingList.clear();
                                hotelBList.clear();
                                poiSearchList.clear();
                                aMap.clear(true);
                                binding.dropDownMenu.closeMenu(true);
                                clickFlag = false;
                                binding.llSurroundingDialog.setVisibility(View.GONE);
                                binding.llArrDetail.setVisibility(View.GONE);
                                binding.surroundingRefresh.resetNoMoreData();
                                // The slots per tab match getData, but the centre here is the
                                // camera target instead of latLng. POI tabs search page 0 around
                                // that target.
                                int position = binding.surroundingTab.getSelectedTabPosition();
                                if (position == 0) {
                                    initSurroundingCategoryData("wtcp-ecrm-commodity-ticket", 0, scenicTagsList, complex, filterTags, region, level, booking, cameraPosition.target);
                                } else if (position == 1) {
                                    initSurroundingCategoryData("wtcp-ecrm-commodity-hotel", 0, categoryList, complex, category, region, booking, level, cameraPosition.target);
                                } else if (position == 2) {
                                    initSurroundingCategoryData("wtcp-ecrm-food", 0, Arrays.asList(foodTags), complex, category, 0, 0, level, cameraPosition.target);
                                } else if (position == 3) {
                                    initSurroundingCategoryData("wtcp-bic-travel-agent", 0, null, complex, filterTags, region, level, booking, cameraPosition.target);
                                } else {
                                    query(tabNames[position], 0, cameraPosition.target);
                                }
                                // Stopping before starting restarts the diffuse animation for the
                                // new centre.
                                binding.diffuseView.stop();
                                binding.diffuseView.start();
                            }
                            // Updated even when nothing reloaded, so the next lift is compared
                            // with the cell the camera last rested in.
                            centerLatLng = new LatLng(lat, lng);
                        }
                    }
                });
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {

            }
        });

        //切换类别
        binding.surroundingTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Resets filters, picks the centre and zoom for the new tab, rebuilds or hides its
            // menu, swaps the list adapter, clears all lists and markers, and loads page 0 through
            // getData.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Shows the menu bar and closes any open popup before the menus are rebuilt. Tabs
                // from 3 on hide the bar again below.
                binding.dropDownMenu.showDropDownMenu();
                binding.dropDownMenu.closeMenu(true);
                // 景区排序逻辑
                complex = 0;
                filterTags = 0;
                region = 0;
                level = 0;
                booking = 0;
                category = 0;
                binding.dropDownMenu.setTabColor(0);
                binding.dropDownMenu.setTabColor2(0);
                binding.dropDownMenu.setTabColor3(0);
                binding.dropDownMenu.setTabColor4(0);
                // POI tabs centre on the fix rounded up to two decimals, or on the default point
                // when there is no fix yet. Tabs 0 to 3 always use the default point.
                if (binding.surroundingTab.getSelectedTabPosition() > 3) {
                    if (mLatLng.latitude == 0) {
                        centerLatLng = new LatLng(34.67, 112.44);
                    } else {
                        BigDecimal latitude = BigDecimal.valueOf(mLatLng.latitude);
                        BigDecimal longitude = BigDecimal.valueOf(mLatLng.longitude);
                        double lat = latitude.setScale(2, BigDecimal.ROUND_UP).doubleValue();
                        double lng = longitude.setScale(2, BigDecimal.ROUND_UP).doubleValue();
                        centerLatLng = new LatLng(lat, lng);
                    }
                } else {
                    centerLatLng = new LatLng(34.67, 112.44);
                }
                // The loading view stays up until a response for the new tab hides it.
                binding.loadingView.getRoot().setVisibility(View.VISIBLE);
                if (tab.getPosition() == 0) {
                    initDropDownMenu();
                } else if (tab.getPosition() == 1) {
                    initHotelDropDownMenu();
                } else if (tab.getPosition() == 2) {
                    initFoodDropDownMenu();
                } else {
                    binding.dropDownMenu.goneDropDownMenu();
                }
                //移动中心点
                if (binding.surroundingTab.getSelectedTabPosition() > 3) {
                    // POI tabs zoom in to 14.8 on the fix, or on latLng without one. Other tabs
                    // return to latLng at zoom 12.
                    if (mLatLng.latitude != 0) {
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, 14.8f));
                    } else {
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.8f));
                    }
                } else {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12f));
                }
                binding.llSurroundingDialog.setVisibility(View.GONE);
                binding.llArrDetail.setVisibility(View.GONE);
                //切换列表
                if (tab.getPosition() == 0 || tab.getPosition() == 1 || tab.getPosition() == 2) {
                    // Tabs 0 to 2 share surroundingCategoryAdapter over surroundingList, tab 3
                    // uses hotelAdapter over hotelBList, and POI tabs use poiTagAdapter.
                    binding.surroundingRecycle.setAdapter(surroundingCategoryAdapter);
                } else if (tab.getPosition() == 3) {
                    binding.surroundingRecycle.setAdapter(hotelAdapter);
                } else {
                    binding.surroundingRecycle.setAdapter(poiTagAdapter);
                }
                // 初始化
                clickFlag = false;
                // All three lists are emptied and from goes to 0 before getData, so the first
                // answer fills an empty list and its markers start at index 0.
                surroundingList.clear();
                hotelBList.clear();
                poiSearchList.clear();
                from = 0;
                aMap.clear(true);
                markerList.clear();
                binding.dixian.setVisibility(View.GONE);
                binding.surroundingRefresh.resetNoMoreData();
                surroundingCategoryAdapter.notifyDataSetChanged();
                initTabView(tab, R.id.tv_surrounding_tab, R.id.bg_surrounding_tab, true, 20, View.VISIBLE, Typeface.BOLD);
                surroundingCategoryAdapter.setValue(tab.getPosition());
                // With from at 0, this fetches the first page of the new tab.
                getData(tab.getPosition());
            }

            // Styles a tab's custom view. The selected look uses text size 20 and a visible
            // background, and the unselected look uses 14 and a hidden background.
            private void initTabView(TabLayout.Tab tab, int tvSurroundingTab, int bgSurroundingTab, boolean selected, int textSize, int visibility, int bold) {
                TextView textView = tab.getCustomView().findViewById(tvSurroundingTab);
                ImageView imageView = tab.getCustomView().findViewById(bgSurroundingTab);
                textView.setSelected(selected);
                textView.setTextSize(textSize);
                imageView.setVisibility(visibility);
                textView.setTypeface(Typeface.defaultFromStyle(bold));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                initTabView(tab, R.id.tv_surrounding_tab, R.id.bg_surrounding_tab, false, 14, View.GONE, Typeface.BOLD);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // 定位
        binding.ivLocation.setOnClickListener(v -> {
            // 返回中心点
            if (binding.surroundingTab.getSelectedTabPosition() > 3) {
                // Recomputes the centre the same way onTabSelected does, then restarts location.
                // The next onCallLocationSuc then runs with locationFlag false and reloads around
                // the fix.
                if (mLatLng.latitude == 0.0) {
                    centerLatLng = new LatLng(34.67, 112.44);
                } else {
                    BigDecimal latitude = BigDecimal.valueOf(mLatLng.latitude);
                    BigDecimal longitude = BigDecimal.valueOf(mLatLng.longitude);
                    double lat = latitude.setScale(2, BigDecimal.ROUND_UP).doubleValue();
                    double lng = longitude.setScale(2, BigDecimal.ROUND_UP).doubleValue();
                    centerLatLng = new LatLng(lat, lng);
                }
            } else {
                centerLatLng = new LatLng(34.67, 112.44);
            }
            startLocationOpen();
        });

        //搜索
        binding.tvSearch.setOnClickListener(v -> {
            // Opens the site-wide search as a web page titled "搜索".
            String url = "https://travel-portal.example/#/searchAll";
            String title = "搜索";
            WebActivity.actionStart(activity, url, title);
        });

        //列表点击事件
        surroundingCategoryAdapter.setOnItemClickListener((holder, position) -> {
            // Rows of tabs 0 to 2 open the web detail page for their item id, and the scenic page
            // URL carries an extra query part. This adapter does not serve other tabs.
            int tabPosition = binding.surroundingTab.getSelectedTabPosition();
            if (tabPosition == 0) {
                String url = "https://travel-portal.example/#/scienceTicket/" + surroundingList.get(position).get_source().getId() + "?dl=true";
                WebActivity.actionStart(activity, url, "");
            } else if (tabPosition == 1) {
                String url = "https://travel-portal.example/#/hotelDetails/" + surroundingList.get(position).get_source().getId();
                WebActivity.actionStart(activity, url, "");
            } else if (tabPosition == 2) {
                String url = "https://travel-portal.example/#/foodDetails/" + surroundingList.get(position).get_source().getId();
                WebActivity.actionStart(activity, url, "");
                logger.e("https://travel-portal.example/#/foodDetails/" + surroundingList.get(position).get_id());
            }
        });
        //旅行社
        hotelAdapter.setOnItemClickListener((holder, position) -> {
            // A travel agency row opens its detail page, with the item id passed as a query
            // parameter.
            String url = "https://travel-portal.example/#/travelDetail?id=" + hotelBList.get(position).get_source().getId();
            WebActivity.actionStart(activity, url, "");
        });

        //底部点击事件
        binding.ivBottomSheet.setOnClickListener(v -> {
            // The button toggles only between the two settled states, so a tap while the sheet is
            // dragging or settling does nothing. initBottomSheet runs before the first expand so
            // that the sheet has its height.
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                initBottomSheet();
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        //上拉加载
        binding.surroundingRefresh.setOnLoadMoreListener(refreshLayout -> getData(binding.surroundingTab.getSelectedTabPosition()));
    }

    /**
     * Handles the return from the location settings screen opened by startLocationOpen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Location starts whatever the user chose in the settings, and the dialog is closed if
            // it is still showing. This code only comes back from the dialog's button, so
            // locationOpenDialog is set by then.
            case REQUEST_CODE_LOCATION:
                if (locationOpenDialog.isShowing()) {
                    locationOpenDialog.dismissLoading();
                }
                //初始化定位
                mapLocationHelper = new MapLocationHelper(activity, this);
                mapLocationHelper.startMapLocation();
                break;
            default:
                break;
        }
    }

    /**
     * Shows one page of POI results. It hides both loading views, appends the page, refreshes the
     * adapter and draws markers for the new items. Only answers that passed the request check in
     * query get here.
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        binding.surroundingLoadingView.getRoot().setVisibility(View.GONE);
        binding.loadingView.getRoot().setVisibility(View.GONE);
        // A null result shows the empty layout even when earlier pages are on screen.
        if (result == null) {
            binding.ll.setVisibility(View.GONE);
            binding.empty.empty.setVisibility(View.VISIBLE);
        } else {
            List<PoiItem> list = result.getPois();
            poiSearchList.addAll(list);
            poiTagAdapter.notifyDataSetChanged();
            // The empty layout appears only when nothing has arrived at all. Whenever the list is
            // non-empty, from grows by 10 afterwards, including after an empty page.
            if (poiSearchList.size() == 0) {
                binding.ll.setVisibility(View.GONE);
                binding.empty.empty.setVisibility(View.VISIBLE);
            } else {
                binding.ll.setVisibility(View.VISIBLE);
                binding.empty.empty.setVisibility(View.GONE);
                // An empty page after earlier ones marks the end: the bottom line shows and
                // load-more stops.
                if (list.size() <= 0) {
                    binding.dixian.setVisibility(View.VISIBLE);
                    binding.surroundingRefresh.finishLoadMoreWithNoMoreData();
                } else {
                    //展示
                    addMarkerToMap(markerBg[binding.surroundingTab.getSelectedTabPosition()]);
                    // The info window adapter is created once here, while
                    // initSurroundingCategoryData makes a new one for every page.
                    if (mapWindowAdapter == null) {
                        mapWindowAdapter = new SurroundingMapWindowAdapter(activity);
                        aMap.setInfoWindowAdapter(mapWindowAdapter);
                    }
                }
                from += 10;
            }
        }
    }


    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Handles each successful fix. Every fix updates mLatLng, adCode and the positions given to
     * both adapters. Later fixes on a POI tab reload the search around the fix, the first fix on a
     * POI tab goes through initTabLayout, and on tabs 0 to 3 every fix reloads the list around
     * latLng.
     */
    @Override
    public void onCallLocationSuc(AMapLocation amapLocation) {
        mLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
        // Later POI searches are bounded to the city of this fix.
        adCode = amapLocation.getAdCode();
        surroundingCategoryAdapter.setLocation(amapLocation.getLatitude(), amapLocation.getLongitude());
        surroundingCategoryAdapter.notifyDataSetChanged();
        poiTagAdapter.setLocation(amapLocation.getLatitude(), amapLocation.getLongitude());
        // A later fix on a POI tab recentres there: it clears results and markers and searches
        // page 0 around the fix at zoom 14.8.
        if (!locationFlag) {
            int position = binding.surroundingTab.getSelectedTabPosition();
            if (position > 3) {
                centerLatLng = mLatLng;
                poiSearchList.clear();
                markerList.clear();
                aMap.clear(true);
                from = 0;
                binding.llSurroundingDialog.setVisibility(View.GONE);
                binding.llArrDetail.setVisibility(View.GONE);
                // Switches the location style to LOCATION_TYPE_SHOW before the camera is moved by
                // hand to the fix below.
                myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
                aMap.setMyLocationStyle(myLocationStyle);
                query(tabNames[binding.surroundingTab.getSelectedTabPosition()], 0, mLatLng);
                //中心点
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()), 14.8f));
            }
        }
        // The first fix on a POI tab loads initialTab through initTabLayout, which also moves the
        // camera.
        if (locationFlag && binding.surroundingTab.getSelectedTabPosition() > 3) {
            //初始化加载页面
            initTabLayout();
        }
        // Cleared here so that the block further down runs on this first callback as well.
        locationFlag = false;
        if (binding.surroundingTab.getSelectedTabPosition() <= 3) {
            // Inside the city code, the fix becomes latLng and, rounded up, centerLatLng. Outside
            // it, latLng keeps its value and, when location services are on, a toast says the view
            // has been switched to Luoyang.
            if ("0379".equals(amapLocation.getCityCode())) {
                latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                // valueOf uses the double's shortest decimal form. For example, 34.6712 rounds up
                // to 34.68.
                BigDecimal latitude = BigDecimal.valueOf(amapLocation.getLatitude());
                BigDecimal longitude = BigDecimal.valueOf(amapLocation.getLongitude());
                double lat = latitude.setScale(2, BigDecimal.ROUND_UP).doubleValue();
                double lng = longitude.setScale(2, BigDecimal.ROUND_UP).doubleValue();
                centerLatLng = new LatLng(lat, lng);
                myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
                aMap.setMyLocationStyle(myLocationStyle);
            } else {
                myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
                aMap.setMyLocationStyle(myLocationStyle);
                if (isLocServiceEnable(activity) && binding.surroundingTab.getSelectedTabPosition() < 4) {
                    toastLong("您当前位置不在洛阳市，已为您自动切换到洛阳市");
                }
            }
            // locationFlag was set to false just above, so this block runs on every callback for
            // tabs 0–3, including the first one, where it makes the first load (initTabLayout runs
            // only for POI tabs here) from the possibly updated latLng.
            if (!locationFlag) {
                // The markers and from are reset, and the list of the current tab is emptied
                // before reloading it around latLng. After that, the camera goes back to latLng at
                // zoom 12.
                markerList.clear();
                aMap.clear(true);
                from = 0;
                int position = binding.surroundingTab.getSelectedTabPosition();
                if (position == 0) {
                    surroundingList.clear();
                    initSurroundingCategoryData("wtcp-ecrm-commodity-ticket", 0, scenicTagsList, complex, filterTags, region, level, booking, latLng);
                } else if (position == 1) {
                    surroundingList.clear();
                    initSurroundingCategoryData("wtcp-ecrm-commodity-hotel", 0, categoryList, complex, category, region, booking, level, latLng);
                } else if (position == 2) {
                    surroundingList.clear();
                    initSurroundingCategoryData("wtcp-ecrm-food", 0, Arrays.asList(foodTags), complex, category, 0, 0, level, latLng);
                } else if (position == 3) {
                    hotelBList.clear();
                    initSurroundingCategoryData("wtcp-bic-travel-agent", 0, null, complex, filterTags, region, level, booking, latLng);
                }
                //移动中心点
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12f));
            }
        }
    }

    /**
     * A failed fix still sets mLatLng and the adapter positions from the returned coordinates, and
     * the first callback still starts the load through initTabLayout, so the page fills without a
     * fix. adCode and latLng keep their values.
     */
    @Override
    public void onCallLocationFailed(AMapLocation amapLocation) {
        mLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
        surroundingCategoryAdapter.setLocation(amapLocation.getLatitude(), amapLocation.getLongitude());
        poiTagAdapter.setLocation(amapLocation.getLatitude(), amapLocation.getLongitude());
        if (locationFlag) {
            //初始化加载页面
            initTabLayout();
        }
        locationFlag = false;
        // POI tabs are centred on latLng at zoom 14.8 after a failure.
        if (binding.surroundingTab.getSelectedTabPosition() > 3) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.8f));
        }
    }

    /**
     * Releases only the helper from the latest location start.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapLocationHelper != null) mapLocationHelper.onDestroy();
    }

    @Override
    public void onMapClick(LatLng latLng) {
    }


    /**
     * Marks the tapped marker as selected, finds its list row and shows a bound copy of the row
     * over the map. The copy goes to llArrDetail when the sheet is expanded and to
     * llSurroundingDialog when it is collapsed. In other states it is placed later by onSlide,
     * because clickFlag is now true.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        clickFlag = true;
        // The old marker is reset before the new one is highlighted. Tapping the same marker twice
        // therefore resets it and then selects it again.
        resetMarker();
        changeMarkerImg(marker);
        oldMarker = marker;
        // Tab 3 matches the marker against hotelBList by coordinates, while tabs 0 to 2 use
        // surroundingList.
        if (binding.surroundingTab.getSelectedTabPosition() == 3) {
            getPopData(hotelBList, marker);
            // Both panels are emptied first, so only one copy is ever on screen.
            binding.llArrDetail.removeAllViews();
            binding.llSurroundingDialog.removeAllViews();
            // A row that is not laid out gives null, and in that case no detail panel is shown.
            // The overlay shows a copy of the row, so the row itself stays in the RecyclerView.
            viewItem = copyOfRow(popIndex);
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                if (viewItem != null) {
                    // A view can have only one parent, so the copy is detached before it is added,
                    // because addView throws when the view already has one.
                    if (viewItem.getParent() != null) {
                        ((ViewGroup) viewItem.getParent()).removeView(viewItem);
                    }
                    // Full width and natural height, whatever layout params the copy had as a list
                    // row.
                    viewItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    binding.llArrDetail.addView(viewItem);
                    binding.llArrDetail.setVisibility(View.VISIBLE);
                }
            } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                if (viewItem != null) {
                    if (viewItem.getParent() != null) {
                        ((ViewGroup) viewItem.getParent()).removeView(viewItem);
                    }
                    viewItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    binding.llSurroundingDialog.addView(viewItem);
                    binding.llSurroundingDialog.setVisibility(View.VISIBLE);
                }
            }
        } else if (binding.surroundingTab.getSelectedTabPosition() == 0 || binding.surroundingTab.getSelectedTabPosition() == 1 || binding.surroundingTab.getSelectedTabPosition() == 2) {
            binding.llArrDetail.removeAllViews();
            getPopData(surroundingList, marker);
            binding.llSurroundingDialog.removeAllViews();
            viewItem = copyOfRow(popIndex);
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                if (viewItem != null) {
                    if (viewItem.getParent() != null) {
                        ((ViewGroup) viewItem.getParent()).removeView(viewItem);
                    }
                    viewItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    binding.llArrDetail.addView(viewItem);
                    binding.llArrDetail.setVisibility(View.VISIBLE);
                }
            } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                if (viewItem != null) {
                    if (viewItem.getParent() != null) {
                        ((ViewGroup) viewItem.getParent()).removeView(viewItem);
                    }
                    viewItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    binding.llSurroundingDialog.addView(viewItem);
                    binding.llSurroundingDialog.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // POI markers are matched by snippet (the address). The first POI with an equal
            // snippet wins, and poiIndex keeps its old value when none matches.
            for (int i = 0; i < poiSearchList.size(); i++) {
                if (poiSearchList.get(i).getSnippet().equals(marker.getSnippet())) {
                    poiIndex = i;
                    break;
                }
            }
            binding.llArrDetail.removeAllViews();
            binding.llSurroundingDialog.removeAllViews();
            // The POI copy is made from poiIndex, which still points at the previous match when
            // this tap found none.
            viewItem = copyOfRow(poiIndex);
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                if (viewItem != null) {
                    if (viewItem.getParent() != null) {
                        ((ViewGroup) viewItem.getParent()).removeView(viewItem);
                    }
                    viewItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    binding.llArrDetail.addView(viewItem);
                    binding.llArrDetail.setVisibility(View.VISIBLE);
                }
            } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                if (viewItem != null) {
                    if (viewItem.getParent() != null) {
                        ((ViewGroup) viewItem.getParent()).removeView(viewItem);
                    }
                    viewItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    binding.llSurroundingDialog.addView(viewItem);
                    binding.llSurroundingDialog.setVisibility(View.VISIBLE);
                }
            }
        }
        // Returning true marks the click as handled by this listener.
        return true;
    }

    /**
     * 获取标签
     */
    private void getScenicTags(String id) {
        // Appends the names of the tag group id to scenicTagsList after its placeholder and
        // refreshes tagsAdapter. The two groups are requested one after the other, so the tag
        // order follows the order of their answers. A status other than 1 or an empty group adds
        // nothing, and a failure shows its message.
        HttpRequest.getScenicTags(this, id, new HttpCallBack<ScenicTagsBean>() {
            @Override
            public void onSuccess(ScenicTagsBean scenicTagsBean) {
                if (scenicTagsBean.getStatus() == 1) {
                    if (scenicTagsBean.getData().size() > 0) {
                        for (int i = 0; i < scenicTagsBean.getData().size(); i++) {
                            scenicTagsList.add(scenicTagsBean.getData().get(i).getName());
                        }
                        tagsAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                toast(t.getMessage());
            }
        });
    }

    /**
     * 获取标签
     */
    private void getCategoryTags(String id) {
        // "不限" goes in before the request, so index 0 means no category even when the request
        // fails.
        categoryList.add("不限");
        HttpRequest.getScenicTags(this, id, new HttpCallBack<ScenicTagsBean>() {
            @Override
            public void onSuccess(ScenicTagsBean scenicTagsBean) {
                if (scenicTagsBean.getStatus() == 1) {
                    if (scenicTagsBean.getData() != null) {
                        if (scenicTagsBean.getData().size() > 0) {
                            for (int i = 0; i < scenicTagsBean.getData().size(); i++) {
                                categoryList.add(scenicTagsBean.getData().get(i).getName());
                            }
                        }

                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                toast(t.getMessage());
            }
        });
    }


    /**
     * 获取所有区域
     */
    private void getAllArea() {
        // Loads areas in two steps. The first request gives a file URL, and the second fetches
        // that file as a JSON array of objects with title and cityId. Titles and ids go into the
        // two area lists side by side.
        HttpRequest.getAreaPath(this, new HttpCallBack<AllAreaPathBean>() {
            @Override
            public void onSuccess(AllAreaPathBean allAreaPathBean) {
                if (allAreaPathBean.getStatus() == 1) {
                    // Only the first material's file URL is used. An empty URL leaves the area
                    // grid with its placeholder alone.
                    if (!TextUtils.isEmpty(allAreaPathBean.getData().getNewsMaterials().get(0).getFileUrl())) {
                        HttpRequest.getAllArea(SurroundingFragment.this, allAreaPathBean.getData().getNewsMaterials().get(0).getFileUrl(), new HttpCallBack<String>() {
                            @Override
                            public void onSuccess(String s) {
                                try {
                                    JSONArray jsonArray = new JSONArray(s);
                                    if (jsonArray.length() > 0) {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                                            // getString throws JSONException on a missing key. The
                                            // catch sits outside the loop, so entries read before
                                            // it stay, and the adapter is not notified.
                                            String title = jsonObject.getString("title");
                                            String cityId = jsonObject.getString("cityId");
                                            allAreaList.add(title);
                                            allAreaIdList.add(cityId);
                                        }
                                        areaAdapter.notifyDataSetChanged();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                toast(t.getMessage());
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                toast(t.getMessage());
            }
        });
    }

    /**
     * Builds the scenic menu with four popups in header order: sort list, tag grid, area grid and
     * filter panel. Each choice stores its position, updates the header, clears the shown data
     * through resetFilterData and reloads page 0 around the current camera target.
     */
    private void initDropDownMenu() {
        scenicFilterList.clear();
        popupViews.clear();
        // Tags and areas are fetched only on the first build. The placeholder added here keeps
        // each list non-empty, so later rebuilds reuse what was loaded.
        if (scenicTagsList.isEmpty()) {
            scenicTagsList.add("全部景点");
            getScenicTags("1554720058157");
            getScenicTags("1554720058159");
        }
        if (allAreaList.isEmpty()) {
            allAreaList.add("全部区域");
            getAllArea();
        }
        // The header order must match the order in which popupViews is filled below.
        headers = new String[]{"距离优先", "全部景点", "全部区域", "筛选"};
        // 筛选
        scenicFilterList.add("景区级别");
        scenicFilterList.add("门票预订");
        scenicLevelList = new String[]{"不限", "5A", "4A"};
        scenicTicketsList = new String[]{"不限", "今日可订", "明日可订", "随时退"};
        //list
        RecyclerView listView = new RecyclerView(activity);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listView.setLayoutManager(new LinearLayoutManager(activity));
        ListDropDownAdapter adapter = new ListDropDownAdapter(activity, Arrays.asList(sorts));
        listView.setAdapter(adapter);
        //景区
        RecyclerView tagsView = new RecyclerView(activity);
        tagsView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        tagsView.setPadding(getResources().getDimensionPixelSize(R.dimen.city_service_margin), getResources().getDimensionPixelSize(R.dimen.scenic_drop_down_menu), getResources().getDimensionPixelSize(R.dimen.city_service_margin), getResources().getDimensionPixelSize(R.dimen.scenic_drop_down_menu1));
        tagsView.setBackgroundColor(Color.WHITE);
        // Four columns per row in the tag grid, as in the area grid below.
        tagsView.setLayoutManager(new GridLayoutManager(activity, 4));
        tagsAdapter = new ScenicTagsAdapter(activity, scenicTagsList);
        tagsView.setAdapter(tagsAdapter);
        //区域
        RecyclerView areaView = new RecyclerView(activity);
        areaView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        areaView.setPadding(getResources().getDimensionPixelSize(R.dimen.city_service_margin), getResources().getDimensionPixelSize(R.dimen.scenic_drop_down_menu), getResources().getDimensionPixelSize(R.dimen.city_service_margin), getResources().getDimensionPixelSize(R.dimen.scenic_drop_down_menu1));
        areaView.setBackgroundColor(Color.WHITE);
        areaView.setLayoutManager(new GridLayoutManager(activity, 4));
        areaAdapter = new ScenicTagsAdapter(activity, allAreaList);
        areaView.setAdapter(areaAdapter);
        //筛选
        ScenicAreaBinding areaBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.scenic_area, null, false);
        ScenicFilterAdapter filterAdapter = new ScenicFilterAdapter(activity, scenicFilterList);
        filterAdapter.setList(scenicLevelList, scenicTicketsList, null);
        areaBinding.areaRecycle.setAdapter(filterAdapter);

        // The filter header shows how many of the two rows have a non-zero choice. For example,
        // level 1 with booking 0 gives "筛选·1", and two non-zero choices give "筛选·2".
        areaBinding.finish.setOnClickListener(v -> {
            binding.dropDownMenu.setTabColor4(4);
            level = filterAdapter.getSelectScenicPosition();
            booking = filterAdapter.getSelectTicketsPosition();
            if (level == 0 && booking == 0) {
                binding.dropDownMenu.setStyle("筛选");
            } else {
                binding.dropDownMenu.setStyle("筛选·1");
            }
            if (level != 0 && booking != 0) {
                binding.dropDownMenu.setStyle("筛选·2");
            }
            binding.dropDownMenu.closeMenu(true);
            resetFilterData();
            initSurroundingCategoryData("wtcp-ecrm-commodity-ticket", 0, scenicTagsList, complex, filterTags, region, level, booking, new LatLng(aMap.getCameraPosition().target.latitude, aMap.getCameraPosition().target.longitude));
        });
        // Reset only clears the checks in the panel. Nothing is sent until finish is pressed.
        areaBinding.reset.setOnClickListener(v -> filterAdapter.setCheckItem());
        popupViews.add(listView);
        popupViews.add(tagsView);
        popupViews.add(areaView);
        popupViews.add(areaBinding.getRoot());
        adapter.setOnItemClickListener((holder, position) -> {
            binding.dropDownMenu.setTabColor(1);
            complex = position;
            adapter.setCheckItem(position);
            // Position 0 puts the default header text back; any other position shows the chosen
            // text.
            binding.dropDownMenu.setTabMenuText(position == 0 ? headers[0] : sorts[position]);
            binding.dropDownMenu.closeMenu(true);
            resetFilterData();
            initSurroundingCategoryData("wtcp-ecrm-commodity-ticket", 0, scenicTagsList, complex, filterTags, region, level, booking, new LatLng(aMap.getCameraPosition().target.latitude, aMap.getCameraPosition().target.longitude));
        });
        tagsAdapter.setOnItemClickListener((holder, position) -> {
            binding.dropDownMenu.setTabColor2(2);
            filterTags = position;
            tagsAdapter.setCheckItem(position);
            binding.dropDownMenu.setTabMenuText(position == 0 ? headers[1] : scenicTagsList.get(position));
            binding.dropDownMenu.closeMenu(true);
            resetFilterData();
            initSurroundingCategoryData("wtcp-ecrm-commodity-ticket", 0, scenicTagsList, complex, filterTags, region, level, booking, new LatLng(aMap.getCameraPosition().target.latitude, aMap.getCameraPosition().target.longitude));
        });
        areaAdapter.setOnItemClickListener((holder, position) -> {
            binding.dropDownMenu.setTabColor3(3);
            region = position;
            areaAdapter.setCheckItem(position);
            binding.dropDownMenu.setTabMenuText(position == 0 ? headers[2] : allAreaList.get(position));
            binding.dropDownMenu.closeMenu(true);
            resetFilterData();
            initSurroundingCategoryData("wtcp-ecrm-commodity-ticket", 0, scenicTagsList, complex, filterTags, region, level, booking, new LatLng(aMap.getCameraPosition().target.latitude, aMap.getCameraPosition().target.longitude));
        });
        // The refresh layout is passed as the menu's content view.
        binding.dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, binding.surroundingRefresh);
    }

    /**
     * Clears what tabs 0 to 2 show before a filtered reload and shows the loading view. hotelBList
     * and poiSearchList stay untouched, because only tabs 0 to 2 have these menus.
     */
    private void resetFilterData() {
        if (surroundingList != null) {
            surroundingList.clear();
        }
        from = 0;
        aMap.clear(true);
        markerList.clear();
        clickFlag = false;
        binding.surroundingRefresh.resetNoMoreData();
        binding.llSurroundingDialog.setVisibility(View.GONE);
        binding.llArrDetail.setVisibility(View.GONE);
        binding.loadingView.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Builds the hotel menu with three popups: sort list, area grid, and a filter panel with
     * price, star and category rows. The categories come from categoryList.
     */
    public void initHotelDropDownMenu() {
        headers = new String[]{"距离优先", "全部区域", "筛选"};
        // Areas are fetched only while allAreaList is empty, as in the scenic menu.
        if (allAreaList.isEmpty()) {
            allAreaList.add("全部区域");
            getAllArea();
        }
        popupViews.clear();
        scenicFilterList.clear();
        // 筛选
        scenicFilterList.add("价格");
        scenicFilterList.add("星级");
        scenicFilterList.add("分类");
        scenicLevelList = new String[]{"不限", "100以下", "100-200", "200-300", "300-500", "500以上"};
        scenicTicketsList = new String[]{"不限", "三星/舒适", "四星/高档", "五星/豪华"};
        //list
        RecyclerView listView = new RecyclerView(activity);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listView.setLayoutManager(new LinearLayoutManager(activity));
        ListDropDownAdapter adapter = new ListDropDownAdapter(activity, Arrays.asList(sortsHotel));
        listView.setAdapter(adapter);
        //筛选
        ScenicAreaBinding areaBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.scenic_area, null, false);
        ScenicFilterAdapter filterAdapter = new ScenicFilterAdapter(activity, scenicFilterList);
        filterAdapter.setList(scenicLevelList, scenicTicketsList, categoryList);
        areaBinding.areaRecycle.setAdapter(filterAdapter);

        // The header counts the non-zero choices among level, booking and category. For example,
        // level 1, booking 0 and category 3 give "筛选·2", all three non-zero give "筛选·3", and all
        // zero give plain "筛选".
        areaBinding.finish.setOnClickListener(v -> {
            binding.dropDownMenu.setTabColor3(3);
            level = filterAdapter.getSelectScenicPosition();
            booking = filterAdapter.getSelectTicketsPosition();
            category = filterAdapter.getSelectCategoryPosition();
            if (level == 0 && booking == 0) {
                if (category != 0) {
                    binding.dropDownMenu.setTabMenuText("筛选·1");
                }
            } else {
                binding.dropDownMenu.setTabMenuText("筛选·1");
                if (category != 0) {
                    binding.dropDownMenu.setTabMenuText("筛选·2");
                }
                if (level != 0 && booking != 0) {
                    binding.dropDownMenu.setTabMenuText("筛选·2");
                }
            }
            if (level == 0 && booking == 0 && category == 0) {
                binding.dropDownMenu.setTabMenuText("筛选");
            }
            if (level != 0 && booking != 0 && category != 0) {
                binding.dropDownMenu.setTabMenuText("筛选·3");
            }
            binding.dropDownMenu.closeMenu(true);
            resetFilterData();
            // Hotels send category in the filterTags slot and pass booking before level, so the
            // star choice fills the level parameter and the price choice fills booking.
            initSurroundingCategoryData("wtcp-ecrm-commodity-hotel", 0, categoryList, complex, category, region, booking, level, new LatLng(aMap.getCameraPosition().target.latitude, aMap.getCameraPosition().target.longitude));
        });
        RecyclerView tagsView = new RecyclerView(activity);
        tagsView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        tagsView.setPadding(getResources().getDimensionPixelSize(R.dimen.city_service_margin), 0, getResources().getDimensionPixelSize(R.dimen.city_service_margin), getResources().getDimensionPixelSize(R.dimen.filter_recycle_padding));
        tagsView.setBackgroundColor(Color.WHITE);
        tagsView.setLayoutManager(new GridLayoutManager(activity, 4));
        // This replaces any area adapter from the scenic menu, so later getAllArea answers refresh
        // this grid.
        areaAdapter = new ScenicTagsAdapter(activity, allAreaList);
        tagsView.setAdapter(areaAdapter);
        popupViews.add(listView);
        popupViews.add(tagsView);
        popupViews.add(areaBinding.getRoot());
        adapter.setOnItemClickListener((holder, position) -> {
            complex = position;
            binding.dropDownMenu.setTabColor(1);
            adapter.setCheckItem(position);
            binding.dropDownMenu.setTabMenuText(position == 0 ? headers[0] : sortsHotel[position]);
            binding.dropDownMenu.closeMenu(true);
            resetFilterData();
            initSurroundingCategoryData("wtcp-ecrm-commodity-hotel", 0, categoryList, complex, category, region, booking, level, new LatLng(aMap.getCameraPosition().target.latitude, aMap.getCameraPosition().target.longitude));
        });
        areaBinding.reset.setOnClickListener(v -> filterAdapter.setCheckItem());
        areaAdapter.setOnItemClickListener((holder, position) -> {
            region = position;
            binding.dropDownMenu.setTabColor2(2);
            areaAdapter.setCheckItem(position);
            binding.dropDownMenu.setTabMenuText(position == 0 ? headers[1] : allAreaList.get(position));
            binding.dropDownMenu.closeMenu(true);
            resetFilterData();
            initSurroundingCategoryData("wtcp-ecrm-commodity-hotel", 0, categoryList, complex, category, region, booking, level, new LatLng(aMap.getCameraPosition().target.latitude, aMap.getCameraPosition().target.longitude));
        });
        binding.dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, binding.surroundingRefresh);
    }

    /**
     * Builds the food menu with three popups: sort list, type grid and price grid, and no filter
     * panel. The price position is stored in level and sent in the booking slot, while region and
     * the level slot are always 0.
     */
    public void initFoodDropDownMenu() {
        headers = new String[]{"距离优先", "全部类型", "价格不限"};
        scenicLevelList = new String[]{"不限", "100以下", "100-200", "200-300", "300-500", "500以上"};
        popupViews.clear();
        //list
        RecyclerView listView = new RecyclerView(activity);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listView.setLayoutManager(new LinearLayoutManager(activity));
        // The list shows sortsHotel, but the header label comes from sorts, which has the same
        // text for positions 0 to 2.
        ListDropDownAdapter adapter = new ListDropDownAdapter(activity, Arrays.asList(sortsHotel));
        listView.setAdapter(adapter);
        // 美食分类
        RecyclerView tagsView = new RecyclerView(activity);
        tagsView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        tagsView.setPadding(getResources().getDimensionPixelSize(R.dimen.city_service_margin), 0, getResources().getDimensionPixelSize(R.dimen.city_service_margin), getResources().getDimensionPixelSize(R.dimen.filter_recycle_padding));
        tagsView.setBackgroundColor(Color.WHITE);
        tagsView.setLayoutManager(new GridLayoutManager(activity, 4));
        tagsAdapter = new ScenicTagsAdapter(activity, Arrays.asList(foodTags));
        tagsView.setAdapter(tagsAdapter);
        // 价格
        RecyclerView levelView = new RecyclerView(activity);
        levelView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        levelView.setPadding(getResources().getDimensionPixelSize(R.dimen.city_service_margin), 0, getResources().getDimensionPixelSize(R.dimen.city_service_margin), getResources().getDimensionPixelSize(R.dimen.filter_recycle_padding));
        levelView.setBackgroundColor(Color.WHITE);
        levelView.setLayoutManager(new GridLayoutManager(activity, 4));
        // The price grid reuses the hotel price choices, with position 0 meaning no price filter.
        ScenicTagsAdapter levelAdapter = new ScenicTagsAdapter(activity, Arrays.asList(scenicLevelList));
        levelView.setAdapter(levelAdapter);
        popupViews.add(listView);
        popupViews.add(tagsView);
        popupViews.add(levelView);
        adapter.setOnItemClickListener((holder, position) -> {
            complex = position;
            binding.dropDownMenu.setTabColor(1);
            adapter.setCheckItem(position);
            binding.dropDownMenu.setTabMenuText(position == 0 ? headers[0] : sorts[position]);
            binding.dropDownMenu.closeMenu(true);
            resetFilterData();
            initSurroundingCategoryData("wtcp-ecrm-food", 0, Arrays.asList(foodTags), complex, category, 0, 0, level, new LatLng(aMap.getCameraPosition().target.latitude, aMap.getCameraPosition().target.longitude));
        });
        tagsAdapter.setOnItemClickListener((holder, position) -> {
            category = position;
            binding.dropDownMenu.setTabColor2(2);
            tagsAdapter.setCheckItem(position);
            binding.dropDownMenu.setTabMenuText(position == 0 ? headers[1] : foodTags[position]);
            binding.dropDownMenu.closeMenu(true);
            resetFilterData();
            initSurroundingCategoryData("wtcp-ecrm-food", 0, Arrays.asList(foodTags), complex, category, 0, 0, level, new LatLng(aMap.getCameraPosition().target.latitude, aMap.getCameraPosition().target.longitude));
        });
        levelAdapter.setOnItemClickListener((holder, position) -> {
            level = position;
            binding.dropDownMenu.setTabColor3(3);
            levelAdapter.setCheckItem(position);
            binding.dropDownMenu.setTabMenuText(position == 0 ? headers[2] : scenicLevelList[position]);
            binding.dropDownMenu.closeMenu(true);
            resetFilterData();
            initSurroundingCategoryData("wtcp-ecrm-food", 0, Arrays.asList(foodTags), complex, category, 0, 0, level, new LatLng(aMap.getCameraPosition().target.latitude, aMap.getCameraPosition().target.longitude));
        });
        binding.dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, binding.surroundingRefresh);
    }

    /**
     * Starts location at once when a provider is on. Otherwise it shows a dialog that either opens
     * the system settings or, when dismissed, starts location anyway. Each start creates a new
     * MapLocationHelper with this fragment as the callback.
     */
    private void startLocationOpen() {
        //判断定位服务是否开启
        if (!isLocServiceEnable(activity)) {
            locationOpenDialog = new LocationOpenDialog(activity, false);
            locationOpenDialog.showLoading();
            locationOpenDialog.setOnClickListener(new LocationOpenDialog.OnClickListener() {
                @Override
                public void onGoLocation(View v) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // The result comes back to onActivityResult with REQUEST_CODE_LOCATION.
                    startActivityForResult(intent, REQUEST_CODE_LOCATION);
                }

                @Override
                public void onDismiss(View v) {
                    //开启高德定位功能
                    mapLocationHelper = new MapLocationHelper(activity, SurroundingFragment.this);
                    // Location starts even with providers off, so the failure callback can still
                    // trigger the first load.
                    mapLocationHelper.startMapLocation();
                    locationOpenDialog.dismissLoading();
                }
            });
        } else {
            mapLocationHelper = new MapLocationHelper(activity, this);
            mapLocationHelper.startMapLocation();
        }
    }

    /**
     * Returns true when either the GPS provider or the network provider is enabled.
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }
        return false;
    }

    /**
     * 状态监听
     */
    // 底部弹出框
    private void initBottomSheetBehavior() {
        // The sheet starts collapsed. onSlide acts only below 0.3 and above 0.7 of the slide,
        // where 0 is collapsed and 1 is expanded, so between those values the last layout stays.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.surroundingBottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // Called on every slide, but it sizes the sheet only once.
                initBottomSheet();
                // Near collapsed, map gestures come back and the copied row moves into the small
                // panel over the map.
                if (slideOffset < 0.3) {
                    binding.ivBottomSheet.setImageResource(R.drawable.ic_top);
                    aMap.getUiSettings().setAllGesturesEnabled(true);
                    if (clickFlag) {
                        binding.llArrDetail.removeAllViews();
                        if (viewItem != null) {
                            if (viewItem.getParent() != null) {
                                ((ViewGroup) viewItem.getParent()).removeView(viewItem);
                            }
                            viewItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            binding.llSurroundingDialog.addView(viewItem);
                            binding.llSurroundingDialog.setVisibility(View.VISIBLE);
                            binding.llArrDetail.setVisibility(View.GONE);
                        }
                    }
                } else if (slideOffset > 0.7) {
                    binding.ivBottomSheet.setImageResource(R.drawable.ic_surrounding_unfold);
                    // Near expanded, map gestures are turned off and the copied row moves into the
                    // detail panel.
                    aMap.getUiSettings().setAllGesturesEnabled(false);
                    if (clickFlag) {
                        binding.llSurroundingDialog.removeAllViews();
                        if (viewItem != null) {
                            if (viewItem.getParent() != null) {
                                ((ViewGroup) viewItem.getParent()).removeView(viewItem);
                            }
                            viewItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            binding.llArrDetail.addView(viewItem);
                            binding.llArrDetail.setVisibility(View.VISIBLE);
                            binding.llSurroundingDialog.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Sizes the sheet to the map height minus an eighth of the screen height. For example, a 1600
     * px map on a 2400 px screen gives 1600 − 300 = 1300 px. It runs only on user action, when the
     * map already has a measured height.
     */
    public void initBottomSheet() {
        if (sheetNeedsSizing) {
            ViewGroup.LayoutParams layoutParams = binding.surroundingBottomSheet.getLayoutParams();
            layoutParams.height = binding.surroundingMap.getHeight() - getScreenH() / 8;
            binding.surroundingBottomSheet.setLayoutParams(layoutParams);
            sheetNeedsSizing = false;
        }
    }

    /**
     * Draws markers for list items from index from to the end, which is the page just appended,
     * because callers invoke this before from grows. Coordinates are parsed with
     * Double.parseDouble, which throws on null or non-numeric strings.
     */
    private void addMarkerToMap(int mapBg) {
        if (binding.surroundingTab.getSelectedTabPosition() == 3) {
            if (hotelBList != null && hotelBList.size() > 0) {
                for (int i = from; i < hotelBList.size(); i++) {
                    View view = LayoutInflater.from(activity).inflate(R.layout.map_icon, binding.surroundingMap, false);
                    HotScenicBean.DataBean.HitsBeanX.HitsBean.SourceBean sourceBean = hotelBList.get(i).get_source();
                    ImageView imageView = view.findViewById(R.id.iv_map_icon);
                    // Tab 3 always draws markerBg[3] and ignores mapBg.
                    imageView.setImageResource(markerBg[3]);
                    // The address becomes the marker snippet and the title its title. The POI
                    // branch later finds rows again by snippet.
                    Marker marker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                            .position(new LatLng(Double.parseDouble(sourceBean.getLatitude()), Double.parseDouble(sourceBean.getLongitude()))).title(sourceBean.getTitle())
                            .snippet(sourceBean.getAddress()).icon(BitmapDescriptorFactory.fromView(view)));
                    markerList.add(marker);
                }
            }
        } else if (binding.surroundingTab.getSelectedTabPosition() == 0 || binding.surroundingTab.getSelectedTabPosition() == 1 || binding.surroundingTab.getSelectedTabPosition() == 2) {
            if (surroundingList != null && surroundingList.size() > 0) {
                for (int i = from; i < surroundingList.size(); i++) {
                    View view = LayoutInflater.from(activity).inflate(R.layout.map_icon, binding.surroundingMap, false);
                    HotScenicBean.DataBean.HitsBeanX.HitsBean.SourceBean sourceBean = surroundingList.get(i).get_source();
                    ImageView imageView = view.findViewById(R.id.iv_map_icon);
                    imageView.setImageResource(mapBg);
                    Marker marker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                            .position(new LatLng(Double.parseDouble(sourceBean.getLatitude()), Double.parseDouble(sourceBean.getLongitude()))).title(sourceBean.getTitle())
                            .snippet(sourceBean.getAddress()).icon(BitmapDescriptorFactory.fromView(view)));
                    markerList.add(marker);
                }
            }
        } else {
            if (poiSearchList != null && poiSearchList.size() > 0) {
                for (int i = from; i < poiSearchList.size(); i++) {
                    View view = LayoutInflater.from(activity).inflate(R.layout.map_icon, binding.surroundingMap, false);
                    ImageView imageView = view.findViewById(R.id.iv_map_icon);
                    PoiItem poiItem = poiSearchList.get(i);
                    imageView.setImageResource(mapBg);
                    Marker marker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).position(new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude())).title(poiItem.getTitle()).snippet(poiItem.getSnippet()).icon(BitmapDescriptorFactory.fromView(view)));
                    markerList.add(marker);
                }
            }
        }
    }


    //移动到选中的item
    private void recomputeTlOffset(int position) {
        // Selects the tab, then scrolls the row so that the tab is in view.
        if (binding.surroundingTab.getTabAt(position) != null) {
            binding.surroundingTab.getTabAt(position).select();
        }
        float den = activity.getResources().getDisplayMetrics().density;//手机像素密度
        // Converts the width estimate to pixels with the screen density. For example, position 2
        // gives 80, which is 240 px at density 3.
        int tlOffset = (int) (getTablayoutOffsetWidth(position) * den);
        // The scroll is posted so that it runs after pending layout of the tab row.
        binding.surroundingTab.post(() -> {
            binding.surroundingTab.smoothScrollTo(tlOffset, 0);
        });
    }

    //算出标题长度，移动的距离
    private int getTablayoutOffsetWidth(int position) {
        // Estimates the width of the tabs before this one as 12 per tab plus 14 per character of
        // their names. For example, position 4 has 2+2+2+3 = 9 characters before it, so the result
        // is 48 + 126 = 174.
        StringBuilder tabName = new StringBuilder();
        for (int i = 0; i < position; i++) {
            tabName.append(tabNames[i]);
        }
        return 12 * position + 14 * tabName.length();
    }

    /**
     * This searches for the keyword inside the city adCode and within 5000 m of the point, 10
     * items per page. When the point's latitude is 0, it uses the field latLng as the center
     * instead. Results arrive asynchronously in onPoiSearched, unless a newer request was made
     * meanwhile.
     */
    private void query(String searchType, int pageNum, LatLng latLng) {
        PoiSearch.Query query = new PoiSearch.Query(searchType, "", adCode);
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(pageNum);
        // Each search takes the next request number, so that its answer can be checked against
        // newer loads.
        int sent = ++request;
        PoiSearch poiSearch = new PoiSearch(activity, query);
        if (latLng.latitude != 0) {
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latLng.latitude, latLng.longitude), 5000));
        } else {
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(this.latLng.latitude, this.latLng.longitude), 5000));
        }
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                // Answers from searches overtaken by a newer list load or search are dropped here.
                if (sent == request) {
                    SurroundingFragment.this.onPoiSearched(result, rCode);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
            }
        });
        poiSearch.searchPOIAsyn();
    }

    /**
     * First load for initialTab, called by the first location callback. Tabs 0 to 3 load page 0
     * around latLng without a tag list, and with all filters at 0 the slot order makes no
     * difference. POI tabs search around mLatLng and zoom to 14.8.
     */
    public void initTabLayout() {
        if (initialTab == 0) {
            initSurroundingCategoryData("wtcp-ecrm-commodity-ticket", 0, null, complex, filterTags, region, level, booking, latLng);
        } else if (initialTab == 1) {
            initSurroundingCategoryData("wtcp-ecrm-commodity-hotel", 0, null, complex, filterTags, region, level, booking, latLng);
        } else if (initialTab == 2) {
            initSurroundingCategoryData("wtcp-ecrm-food", 0, null, complex, filterTags, region, level, booking, latLng);
        } else if (initialTab == 3) {
            initSurroundingCategoryData("wtcp-bic-travel-agent", 0, null, complex, filterTags, region, level, booking, latLng);
        } else {
            query(tabNames[initialTab], 0, mLatLng);
            if (mLatLng.latitude != 0) {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, 14.8f));
            } else {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.8f));
            }
        }
    }

    /**
     * Loads the page at offset from for the given tab. It serves both tab changes (with from at 0)
     * and load-more. Tabs 0 to 3 centre on latLng, and POI tabs centre on the fix or, without one,
     * on latLng.
     */
    private void getData(int position) {
        if (position == 0) {
            initSurroundingCategoryData("wtcp-ecrm-commodity-ticket", from, scenicTagsList, complex, filterTags, region, level, booking, latLng);
        } else if (position == 1) {
            initSurroundingCategoryData("wtcp-ecrm-commodity-hotel", from, categoryList, complex, category, region, booking, level, latLng);
        } else if (position == 2) {
            initSurroundingCategoryData("wtcp-ecrm-food", from, Arrays.asList(foodTags), complex, category, 0, 0, level, latLng);
        } else if (position == 3) {
            initSurroundingCategoryData("wtcp-bic-travel-agent", from, null, complex, filterTags, region, level, booking, latLng);
        } else {
            if (mLatLng.latitude != 0) {
                // For POI tabs the offset is turned into the page number (10 per page), so it is 0,
                // 1, 2 and so on.
                query(tabNames[position], from / 10, mLatLng);
            } else {
                query(tabNames[position], from / 10, latLng);
            }
            // The POI answer arrives later in onPoiSearched, so the load-more spinner is finished
            // here straight away.
            binding.surroundingRefresh.finishLoadMore();
        }
    }

    /**
     * indexName is the search index and offset the position of the first item. The
     * callback reads the tab that is selected when the response arrives, which is the tab that
     * sent the request because only the newest request's answer is used. It appends to hotelBList
     * for tab 3 and to surroundingList otherwise.
     */
    private void initSurroundingCategoryData(String indexName, int offset, List<String> tagList, int complex, int filterTags, int region, int level, int booking, LatLng latLng) {
        // Takes the next request number, so that answers to older loads are ignored.
        int sent = ++request;
        // The selected tab and the user fix mLatLng go along with the centre, the area ids and the
        // filter positions.
        HttpRequest.getSurroundingDetail(this, indexName, latLng, offset, binding.surroundingTab.getSelectedTabPosition(), mLatLng, complex, tagList, filterTags, allAreaIdList, region, level, booking, new HttpCallBack<HotScenicBean>() {
            @Override
            public void onSuccess(HotScenicBean hotScenicBean) {
                // Drops this answer when another list load or POI search was started after it.
                if (sent != request) {
                    return;
                }
                dismissLoading(binding.surroundingLoadingView.getRoot());
                dismissLoading(binding.loadingView.getRoot());
                if (hotScenicBean.getStatus() == 1) {
                    binding.surroundingRefresh.finishLoadMore();
                    // total is taken from every accepted answer and decides below whether the list
                    // has ended.
                    total = hotScenicBean.getData().getHits().getTotal();
                    if (hotScenicBean.getData().getHits().getHits() == null || hotScenicBean.getData().getHits().getHits().size() <= 0) {
                        // With no hits, the empty layout appears only on the first page and when
                        // surroundingList is empty.
                        if (from == 0 && surroundingList.size() <= 0) {
                            binding.empty.empty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (binding.empty.empty.getVisibility() == View.VISIBLE) {
                            binding.empty.empty.setVisibility(View.GONE);
                        }
                        // Tab 3 appends to hotelBList and the others to surroundingList, matching
                        // the adapter the tab uses.
                        if (binding.surroundingTab.getSelectedTabPosition() == 3) {
                            hotelBList.addAll(hotScenicBean.getData().getHits().getHits());
                        } else {
                            surroundingList.addAll(hotScenicBean.getData().getHits().getHits());
                        }
                        // The index name picks the marker background. Names other than the four
                        // known ones draw no markers.
                        int position = -1;
                        switch (indexName) {
                            case "wtcp-ecrm-commodity-ticket":
                                position = 0;
                                break;
                            case "wtcp-ecrm-commodity-hotel":
                                position = 1;
                                break;
                            case "wtcp-ecrm-food":
                                position = 2;
                                break;
                            case "wtcp-bic-travel-agent":
                                position = 3;
                                break;
                            default:
                        }
                        switch (position) {
                            case 0:
                                addMarkerToMap(markerBg[0]);
                                break;
                            case 1:
                                addMarkerToMap(markerBg[1]);
                                break;
                            case 2:
                                addMarkerToMap(markerBg[2]);
                                break;
                            case 3:
                                addMarkerToMap(markerBg[5]);
                                break;
                            default:
                        }
                        // A new info window adapter is set for each accepted page.
                        mapWindowAdapter = new SurroundingMapWindowAdapter(activity);
                        aMap.setInfoWindowAdapter(mapWindowAdapter);
                        if (binding.surroundingTab.getSelectedTabPosition() == 3) {
                            hotelAdapter.notifyDataSetChanged();
                        } else {
                            surroundingCategoryAdapter.notifyDataSetChanged();
                        }
                        from += 10;
                    }
                    if (binding.surroundingTab.getSelectedTabPosition() == 3) {
                        // The list ends once the adapter holds at least total items. For example,
                        // with total 23 the pages bring 10, 20 and then 23 items, and the third
                        // page shows the bottom line and stops load-more.
                        if (hotelAdapter.getItemCount() >= total && hotelAdapter.getItemCount() > 0) {
                            binding.dixian.setVisibility(View.VISIBLE);
                            binding.surroundingRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            binding.dixian.setVisibility(View.GONE);
                        }
                        // The list area is hidden while the adapter is empty.
                        if (hotelAdapter.getItemCount() == 0) {
                            binding.ll.setVisibility(View.GONE);
                        } else {
                            binding.ll.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (surroundingCategoryAdapter.getItemCount() >= total && surroundingCategoryAdapter.getItemCount() > 0) {
                            binding.dixian.setVisibility(View.VISIBLE);
                            binding.surroundingRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            binding.dixian.setVisibility(View.GONE);
                        }
                        if (surroundingCategoryAdapter.getItemCount() == 0) {
                            binding.ll.setVisibility(View.GONE);
                        } else {
                            binding.ll.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // This path does not compare sent with request. The empty layout appears only when
                // the current tab's list is empty, and the message is shown as a toast.
                binding.surroundingRefresh.finishLoadMore();
                if (binding.surroundingTab.getSelectedTabPosition() == 3) {
                    if (hotelBList == null || hotelBList.size() <= 0) {
                        dismissLoading(binding.loadingView.getRoot());
                        binding.empty.empty.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (surroundingList == null || surroundingList.size() <= 0) {
                        dismissLoading(binding.loadingView.getRoot());
                        binding.empty.empty.setVisibility(View.VISIBLE);
                    }
                }
                toast(t.getMessage());
                dismissLoading(binding.surroundingLoadingView.getRoot());
            }
        });
    }

    //添加marker 修改图标
    private void changeMarkerImg(Marker marker) {
        // Recycles the marker's current icon bitmap, then gives it the selected icon of the
        // current tab.
        marker.getOptions().getIcon().recycle();
        View view = LayoutInflater.from(activity).inflate(R.layout.map_icon_selected, binding.surroundingMap, false);
        ImageView imageView = view.findViewById(R.id.iv_map_icon);
        imageView.setImageResource(markerIcon[binding.surroundingTab.getSelectedTabPosition()]);
        marker.setIcon(BitmapDescriptorFactory.fromView(view));
    }

    //重置点击前的覆盖物
    private void resetMarker() {
        // Restores the previous marker's plain background for the current tab, after recycling its
        // selected icon bitmap.
        if (oldMarker != null) {
            oldMarker.getOptions().getIcon().recycle();
            View view = LayoutInflater.from(activity).inflate(R.layout.map_icon, binding.surroundingMap, false);
            ImageView imageView = view.findViewById(R.id.iv_map_icon);
            imageView.setImageResource(markerBg[binding.surroundingTab.getSelectedTabPosition()]);
            oldMarker.setIcon(BitmapDescriptorFactory.fromView(view));
        }
    }

    /**
     * A copy of the list's row at position, made and bound by the list's adapter for the panels
     * over the map; null when that row is not laid out.
     */
    private View copyOfRow(int position) {
        View row = binding.surroundingRecycle.getLayoutManager().findViewByPosition(position);
        if (row == null) {
            return null;
        }
        // The adapter shown now creates and binds a fresh holder for the row's item type, so the
        // copy shows the same data as the row.
        RecyclerView.Adapter adapter = binding.surroundingRecycle.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(binding.surroundingRecycle, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        // Applies the binding at once, so the copy shows its data before it is attached. This
        // relies on the adapter's rows being inflated through data binding.
        DataBindingUtil.getBinding(holder.itemView).executePendingBindings();
        // A tap on the copy is a tap on the row, whose holder knows its place in the list.
        holder.itemView.setOnClickListener(v -> row.performClick());
        return holder.itemView;
    }

    /**
     * 获取底部dialog中的条目索引
     */
    public void getPopData(List<HotScenicBean.DataBean.HitsBeanX.HitsBean> list,Marker marker) {
        // A match needs the stored coordinate strings to equal Java's Double.toString form of the
        // marker position. For example, "34.67" matches, but "34.670" does not. When nothing
        // matches, popIndex keeps its previous value, and the first match wins when there are
        // duplicates.
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).get_source().getLatitude(), String.valueOf(marker.getPosition().latitude)) &&
                    TextUtils.equals(list.get(i).get_source().getLongitude(), String.valueOf(marker.getPosition().longitude))) {
                popIndex = i;
                break;
            }
        }
    }
}
