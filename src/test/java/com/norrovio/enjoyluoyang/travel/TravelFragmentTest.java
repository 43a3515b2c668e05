/*
 * Drives the travel tab end to end under Robolectric. Most tests seed a last known location, or
 * switch location off, then build HomeActivity, tap the third bottom-bar item, and read the filled
 * sections back through the fragment's binding. All waiting goes through frames, which advances
 * the main looper's clock in 20 ms steps until a condition holds, so posted work and animations
 * get delivered. Taps are turned into the URL of the WebActivity they start. The last test calls
 * the weather request directly, without any UI.
 */
package com.norrovio.enjoyluoyang.travel;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norrovio.enjoyluoyang.AppTest;
import com.norrovio.enjoyluoyang.home.ui.HomeActivity;
import com.norrovio.enjoyluoyang.travel.databinding.FragmentTravelBinding;
import com.norrovio.enjoyluoyang.travel.databinding.ItemHotRoutesBinding;
import com.norrovio.enjoyluoyang.travel.databinding.ItemHotRoutesItemBinding;
import com.norrovio.enjoyluoyang.travel.databinding.ItemTravelHotelBBinding;
import com.norrovio.enjoyluoyang.travel.http.HttpRequest;
import com.norrovio.enjoyluoyang.travel.model.WeatherDetailBean;
import com.norrovio.enjoyluoyang.travel.ui.TravelFragment;
import com.norrovio.lib_common.activity.WebActivity;
import com.norrovio.lib_common.adapter.HomeTravelAdapter;
import com.norrovio.lib_common.adapter.TravelHotSpecialtyAdapter;
import com.norrovio.lib_common.bean.HotSpecialtyBean;
import com.norrovio.lib_common.bean.TravelBean;
import com.norrovio.lib_common.databinding.ItemHomeTravelBinding;
import com.norrovio.lib_common.databinding.ItemTravelHotSpecialtyBinding;
import com.norrovio.lib_common.http.CommonRetrofitHelper;
import com.norrovio.lib_network.base.BaseRetrofitHelper;
import com.norrovio.lib_network.listener.HttpCallBack;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The travel tab (出游) as a user meets it: tapped in HomeActivity's bottom bar, filled from the stubs/ server.
 */
public class TravelFragmentTest extends AppTest {
    /**
     * Prefix of the web pages most taps open; the expected URLs are this plus a route.
     */
    private static final String H5 = "https://h5.travel.example/#/";
    /**
     * Set by tapTravelTab, which every UI helper needs to have run first; a second call replaces
     * both fields with a fresh activity.
     */
    private HomeActivity home;
    private FragmentTravelBinding b;

    /** Starts the home screen with the device at {lat, lon} (null: location off) and taps the 出游 tab. */
    private void tapTravelTab(double[] fix) {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted before the activity exists, so a location read at start-up
        // is not refused for lack of them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager lm = shadowOf((LocationManager) app.getSystemService(LocationManager.class));
        if (fix == null) {
            // With no fix the provider is disabled outright, rather than just left without a last
            // location.
            lm.setLocationEnabled(false);
        } else {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(fix[0]);
            location.setLongitude(fix[1]);
            location.setTime(System.currentTimeMillis());
            lm.setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        }
        // setup() takes the activity through create, start and resume, so the bottom bar is built
        // and laid out by the following waits.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView nav = home.findViewById(com.norrovio.enjoyluoyang.home.R.id.nav_view);
        // The bar is filled asynchronously; only once all five items exist does child 2 (the
        // third) address the travel tab.
        frames(() -> nav.getChildCount() == 5);
        nav.getChildAt(2).performClick();
        // The fragment appears on the click, but its binding is set later, so both checks are
        // needed; travel() returns null until then.
        frames(() -> travel() != null && travel().binding != null);
        b = travel().binding;
    }

    private void waitForSections() {
        // These are the counts the server's data yields: 2 hotels, 10 feed items, 7 specialties, 6
        // tickets and 10 categories, plus at least one banner page. count gives -1 for a list with
        // no adapter, so a list that is not yet attached can never satisfy the condition.
        frames(() -> count(b.hotelB.recycle) == 2 && count(b.travelTabRecycle.homeRecycle) == 10 && count(b.hotSpecialty.recycle) == 7
                && count(b.travelTickets.recycle) == 6 && count(b.travelCategoryRecycle) == 10 && b.travelViewpager.getChildCount() > 0);
    }

    private TravelFragment travel() {
        // Returns the first TravelFragment the manager holds, or null while none is attached.
        for (Object f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof TravelFragment) return (TravelFragment) f;
        }
        return null;
    }

    /** Lets the main looper and its clock run (layout passes, animations) until the condition holds. */
    private static void frames(BooleanSupplier condition) {
        // Each round idles 20 ms of looper time before testing, so the condition only sees the
        // state after the tasks due in that slice have run.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    private static int count(RecyclerView list) {
        // Returning -1 for a list with no adapter keeps it distinct from an empty one; the retry
        // test relies on a real 0.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static View item(RecyclerView list, int position) {
        // This is null for any position not laid out, so callers scroll or wait before using it.
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Swipes the route row at i into view and waits for its routes (each bind of a row requests them anew). */
    private ItemHotRoutesBinding routeRow(int i) {
        RecyclerView rows = b.popularRoutes.recycle;
        rows.scrollToPosition(i);
        // The row's binding is fetched again on every round because scrolling can rebind a
        // different view to position i. The wait ends only when that row's inner list holds its 3
        // routes.
        frames(() -> item(rows, i) != null && count(((ItemHotRoutesBinding) DataBindingUtil.getBinding(item(rows, i))).rcItemRoutes) == 3);
        return DataBindingUtil.getBinding(item(rows, i));
    }

    private ItemTravelHotelBBinding hotel(int i) {
        return DataBindingUtil.getBinding(item(b.hotelB.recycle, i));
    }

    private String feedTitle(int i) {
        ItemHomeTravelBinding row = DataBindingUtil.getBinding(item(b.travelTabRecycle.homeRecycle, i));
        return row.tvHomeTravel.getText().toString();
    }

    /** A page the banner holds for its item i (pages carry their item's index as tag). */
    private View bannerPage(int i) {
        for (int p = 0; p < b.travelViewpager.getChildCount(); p++) {
            // Boxing i and calling equals compares by value; a page with no tag, or a non-Integer
            // tag, never matches, and the first matching page wins.
            if (Integer.valueOf(i).equals(b.travelViewpager.getChildAt(p).getTag())) return b.travelViewpager.getChildAt(p);
        }
        // Failing here names the missing item instead of letting a null view reach performClick.
        throw new AssertionError("no banner page for item " + i);
    }

    /** Taps the view and returns the URL of the WebActivity it opened (null when none). */
    private String tap(View view) {
        view.performClick();
        // Idling runs anything the click posted, so a deferred startActivity is recorded before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the intent, so each tap sees only what it started
        // itself.
        Intent next = shadowOf(home).getNextStartedActivity();
        if (next == null) return null;
        // A tap that starts any activity other than WebActivity fails here, rather than returning
        // a URL.
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("url");
    }

    /** Scrolls the page to its end and drags it further up, which makes the refresh layout load more. */
    private void loadMore() {
        // Scrolling by the content's full height puts the scroll view at its end; the wait
        // confirms it can move no further down.
        b.scroll.scrollTo(0, b.llRl.getHeight());
        frames(() -> !b.scroll.canScrollVertically(1));
        int x = b.travelRefresh.getWidth() / 2, y = b.travelRefresh.getHeight() / 2;
        long down = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // The finger starts at the centre and moves up 100 px per move: y, y-100, y-200,
            // y-300. Math.min pins the UP event at y-300, where the last move ended. Event times
            // are 20 ms apart, matching the idle after each dispatch.
            MotionEvent event = MotionEvent.obtain(down, down + i * 20, actions[i], x, y - Math.min(i, 3) * 100, 0);
            b.travelRefresh.dispatchTouchEvent(event);
            event.recycle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The extra second lets the load-more request answer and the footer settle before callers
        // assert.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void openingTheTabFillsEverySectionFromTheServer() {
        // The hotel distances checked below (107 m and 5 km) follow from this fix together with
        // the server's hotel positions.
        tapTravelTab(new double[]{34.6185, 112.456});
        waitForSections();
        // The comparison is against the exact class, so a subclass of View in that slot would
        // fail.
        assertEquals(View.class, b.travelLl.getChildAt(0).getClass());
        assertEquals(View.GONE, b.loadingView.getRoot().getVisibility());
        assertEquals(3, b.llTravelViewpager.getChildCount());
        String[] firstRoutes = {"洛阳-少林寺-龙门三日跟团游", "老君山+鸡冠洞二日游", "洛阳龙门石窟+白马寺一日游"};
        String[] labels = {"跟团游", "周边游", "一日游"};
        // Each route row is scrolled into view and waited for in turn, because a row only requests
        // its routes when it is bound.
        for (int i = 0; i < 3; i++) {
            ItemHotRoutesBinding row = routeRow(i);
            assertEquals(labels[i], row.tvRoutesTag.getText().toString());
            ItemHotRoutesItemBinding route = DataBindingUtil.getBinding(item(row.rcItemRoutes, 0));
            assertEquals(firstRoutes[i], route.routesName.getText().toString());
            assertEquals("洛阳出发", route.routesTopic.getText().toString());
        }
        assertEquals("隋唐城国际饭店", hotel(0).tvHotelBTitle.getText().toString());
        assertEquals("距您约107m", hotel(0).tvHotelBLocation.getText().toString());
        assertEquals("距您约5km", hotel(1).tvHotelBLocation.getText().toString());
        assertEquals("商务酒店", hotel(1).tvTagsTag1.getText().toString());
        assertEquals(View.GONE, hotel(1).tvTagsTag3.getVisibility());
        assertEquals("洛阳两日游：龙门石窟与白马寺", feedTitle(0));
        assertEquals(4, b.travelTabRecycle.surroundingTab.getTabCount());
    }

    @Test
    public void eachRouteRankKeepsItsOwnBadgeColour() {
        tapTravelTab(new double[]{34.6185, 112.456});
        waitForSections();
        RecyclerView routes = routeRow(0).rcItemRoutes;
        // Ranks 0 to 2 map to these three colours in order.
        int[] colours = {R.color.hot_routes_start_one, R.color.hot_routes_start_two, R.color.hot_routes_start_three};
        for (int i = 0; i < 3; i++) {
            ItemHotRoutesItemBinding route = DataBindingUtil.getBinding(item(routes, i));
            // The badge colour is read as the default colour of the GradientDrawable's fill and
            // compared with the resource resolved through the activity.
            assertEquals(home.getColor(colours[i]), ((GradientDrawable) route.tvOrder.getBackground()).getColor().getDefaultColor());
        }
    }

    @Test
    public void everyTapOpensTheUrlItsCodeBuilds() {
        tapTravelTab(new double[]{34.6185, 112.456});
        waitForSections();
        // Banner item 0 and category 0 lead to the same route-list URL; banner item 2 opens a news
        // detail page instead.
        assertEquals("https://m.travel-portal.example/#/goodRoute/0/跟团游/0", tap(bannerPage(0)));
        assertEquals(H5 + "newsDetails?id=b011", tap(bannerPage(2)));
        assertEquals("https://m.travel-portal.example/#/goodRoute/0/跟团游/0", tap(item(b.travelCategoryRecycle, 0)));
        // The log is cleared so the following check only sees output from this one tap.
        ShadowLog.clear();
        // Category 6 starts no activity; its only trace is the send-request failure line in the
        // log.
        assertNull(tap(item(b.travelCategoryRecycle, 6)));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("sendReq failed for wechat app signature check failed")));
        assertEquals(H5 + "scienceTicket/t001", tap(item(b.travelTickets.recycle, 0)));
        assertEquals(H5 + "shopScience/%E7%83%AD%E9%97%A8%E6%99%AF%E7%82%B9", tap(b.travelTickets.seeAll));
        // The second route row is used so its first route id and its see-all link can be checked.
        ItemHotRoutesBinding row = routeRow(1);
        assertEquals("https://m.travel-portal.example/#/routeDetails/r003", tap(item(row.rcItemRoutes, 0)));
        assertEquals("https://m.travel-portal.example/#/goodRoute/0/%E5%91%A8%E8%BE%B9%E6%B8%B8/0", tap(row.ivRoutesAll));
        assertEquals(H5 + "routePage", tap(b.popularRoutes.seeAll));
        assertEquals(H5 + "hotelDetails/h009", tap(item(b.hotelB.recycle, 0)));
        assertEquals(H5 + "hotelList", tap(b.hotelB.seeAll));
        assertEquals(H5 + "productDetails/g001", tap(item(b.hotSpecialty.recycle, 0)));
        assertEquals(H5 + "wenHome", tap(b.hotSpecialty.seeAll));
        assertEquals(H5 + "strategyDetails/n001", tap(item(b.travelTabRecycle.homeRecycle, 0)));
        assertEquals(H5 + "searchAll", tap(b.tvSearch));
    }

    @Test
    public void feedTabsSwitchAndPageUpToTheServersTotal() {
        tapTravelTab(new double[]{34.6185, 112.456});
        waitForSections();
        // Tab 1 holds 5 items, and its first title matches tab 0's first item.
        b.travelTabRecycle.surroundingTab.getTabAt(1).view.performClick();
        frames(() -> count(b.travelTabRecycle.homeRecycle) == 5);
        assertEquals("洛阳两日游：龙门石窟与白马寺", feedTitle(0));
        // Loading more on a tab that already holds its total shows the end marker (dixian) and
        // adds nothing.
        loadMore();
        assertEquals(View.VISIBLE, b.travelTabRecycle.dixian.getVisibility());
        assertEquals(5, count(b.travelTabRecycle.homeRecycle));

        // Switching to tab 3 hides the end marker again, so the marker belongs to the shown tab,
        // not to the whole feed.
        b.travelTabRecycle.surroundingTab.getTabAt(3).view.performClick();
        frames(() -> count(b.travelTabRecycle.homeRecycle) == 4);
        assertEquals("应天门灯光秀拍摄机位", feedTitle(0));
        assertEquals(View.GONE, b.travelTabRecycle.dixian.getVisibility());

        b.travelTabRecycle.surroundingTab.getTabAt(0).view.performClick();
        frames(() -> count(b.travelTabRecycle.homeRecycle) == 10);
        // Back on tab 0, one page-up adds 3 items (10 to 13). The marker stays hidden because 13
        // is not yet known to be the end.
        loadMore();
        frames(() -> count(b.travelTabRecycle.homeRecycle) == 13);
        assertEquals(View.GONE, b.travelTabRecycle.dixian.getVisibility());
        assertEquals("九都路网红书店", feedTitle(12));
        // Waiting until the refresh layout is idle means the next drag starts from the idle state,
        // not from the previous load's finish.
        frames(() -> b.travelRefresh.getState() == RefreshState.None);
        // At 13 the total is reached, so this pull shows the marker and the count stays at 13.
        loadMore();
        assertEquals(View.VISIBLE, b.travelTabRecycle.dixian.getVisibility());
        assertEquals(13, count(b.travelTabRecycle.homeRecycle));
    }

    @Test
    public void pullingAgainBeforeThePageReturnsAddsItOnce() {
        tapTravelTab(new double[]{34.6185, 112.456});
        waitForSections();
        // A slow network: the page requests wait until the test lets them go.
        TestScheduler network = new TestScheduler();
        // Every newThread scheduler now resolves to this TestScheduler, so page requests
        // subscribed on it stay queued until triggerActions.
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> network);
        try {
            // Both drags are made while the first page request is still queued.
            loadMore();
            loadMore();
        } finally {
            // The handler is reset in finally so later code gets real threads. The TestScheduler
            // instance still holds the queued actions.
            RxJavaPlugins.setNewThreadSchedulerHandler(null);
        }
        network.triggerActions();
        // A duplicated append would show up as 16 (10 + 3 + 3), so the wait accepts anything from
        // 13 upward.
        frames(() -> count(b.travelTabRecycle.homeRecycle) >= 13);
        // A further 500 ms of wall-clock time, with the looper idling, gives a late second
        // response the chance to land before the exact count is checked.
        long settled = System.currentTimeMillis() + 500;
        frames(() -> System.currentTimeMillis() > settled);
        assertEquals(13, count(b.travelTabRecycle.homeRecycle));
    }

    @Test
    public void itemsWithoutPictureOrPriceShowNoneLeftFromAnotherRow() {
        tapTravelTab(new double[]{34.6185, 112.456});
        waitForSections();
        // The server's items all carry pictures and prices; here the lists get items that lack them.
        HomeTravelAdapter feed = (HomeTravelAdapter) b.travelTabRecycle.homeRecycle.getAdapter();
        // Both beans are appended after the 10 server items, so they sit at positions 10 and 11.
        // One has a null image list and the other an empty one.
        feed.mData.add(new TravelBean("n100", null, "无图游记", null, null, 0));
        feed.mData.add(new TravelBean("n101", new ArrayList<>(), "空图游记", null, null, 0));
        feed.notifyDataSetChanged();
        TravelHotSpecialtyAdapter specialties = (TravelHotSpecialtyAdapter) b.hotSpecialty.recycle.getAdapter();
        Gson gson = new Gson();
        // Gson parses this lenient JSON with unquoted names and single quotes. This item has
        // salePrice "0.0" and no images; the next has no salePrice and an empty inner image list.
        // Both are inserted at the front, taking the list from 7 to 9.
        specialties.mData.add(0, gson.fromJson("{_id:'g100',_source:{name:'免费品尝',salePrice:'0.0',images:[]}}", HotSpecialtyBean.DataBean.HitsBeanX.HitsBean.class));
        specialties.mData.add(1, gson.fromJson("{_id:'g101',_source:{name:'暂未定价',images:[[]]}}", HotSpecialtyBean.DataBean.HitsBeanX.HitsBean.class));
        specialties.notifyDataSetChanged();
        // Position 11 must be laid out before its binding is read, and the specialty list must
        // show all 9 items.
        frames(() -> item(b.travelTabRecycle.homeRecycle, 11) != null && count(b.hotSpecialty.recycle) == 9);
        assertNull(((ItemHomeTravelBinding) DataBindingUtil.getBinding(item(b.travelTabRecycle.homeRecycle, 10))).getImagePath());
        assertNull(((ItemHomeTravelBinding) DataBindingUtil.getBinding(item(b.travelTabRecycle.homeRecycle, 11))).getImagePath());
        ItemTravelHotSpecialtyBinding free = DataBindingUtil.getBinding(item(b.hotSpecialty.recycle, 0));
        // A zero price leaves the price text empty and shows the free label instead.
        assertEquals("", free.tvTravelHotSpecialtyPrice.getText().toString());
        assertEquals("免费", free.tvTravelHotSpecialtyQi.getText().toString());
        assertEquals("", ((ItemTravelHotSpecialtyBinding) DataBindingUtil.getBinding(item(b.hotSpecialty.recycle, 1))).tvTravelHotSpecialtyPrice.getText().toString());
    }

    @Test
    public void retryReRequestsOnlyTheEmptySections() {
        tapTravelTab(new double[]{34.6185, 112.456});
        waitForSections();
        // Offline (backend unreachable): a second start shows the cached sections, and the B&Bs, never cached, fail.
        CommonRetrofitHelper.getInstance();
        String baseUrl = BaseRetrofitHelper.BASE_URL;
        // The .invalid top-level domain never resolves, so every request to this base fails.
        BaseRetrofitHelper.BASE_URL = "https://offline.invalid/";
        try {
            // A second start builds a new HomeActivity; the feed still shows 10 items from cache,
            // while the hotel list ends up with 0.
            tapTravelTab(new double[]{34.6185, 112.456});
            frames(() -> b.loadingFailed.getRoot().getVisibility() == View.VISIBLE && count(b.travelTabRecycle.homeRecycle) == 10);
            assertEquals(0, count(b.hotelB.recycle));
        } finally {
            // The base URL is restored before the retry so the retry reaches the server.
            BaseRetrofitHelper.BASE_URL = baseUrl;
        }
        b.loadingFailed.refreshAgain.performClick();
        // The failure view is hidden at once on the click, before any response arrives.
        assertEquals(View.GONE, b.loadingFailed.getRoot().getVisibility());
        waitForSections();
        // After the wait, each count equals the first load's (2, 10, 10, 3), so the retry added no
        // duplicates to sections that were already filled.
        long settled = System.currentTimeMillis() + 500;
        frames(() -> System.currentTimeMillis() > settled);
        assertEquals(2, count(b.hotelB.recycle));
        assertEquals(10, count(b.travelTabRecycle.homeRecycle));
        assertEquals(10, count(b.travelCategoryRecycle));
        assertEquals(3, b.llTravelViewpager.getChildCount());
    }

    @Test
    public void locationFailureStillLoadsTheBedAndBreakfasts() {
        // With location off the hotels still load; the first hotel differs and the distance text
        // stays empty.
        tapTravelTab(null);
        waitForSections();
        assertEquals("老君山度假酒店", hotel(0).tvHotelBTitle.getText().toString());
        assertEquals("", hotel(0).tvHotelBLocation.getText().toString());
    }

    @Test
    public void weatherDetailAnswersTheServersWeatherForTypeAndCode() {
        WeatherDetailBean[] got = new WeatherDetailBean[2];
        // Code 410300 returns weather data. Code 999999 still reaches onSuccess, but with status 0
        // and null data, not through onFailure.
        HttpRequest.getWeatherDetail(null, 1, 410300, callback(got, 0));
        HttpRequest.getWeatherDetail(null, 1, 999999, callback(got, 1));
        // Both requests run at once, and the test only continues once both slots are set.
        waitFor(() -> got[0] != null && got[1] != null);
        assertEquals(1, got[0].getStatus());
        assertEquals("洛阳", got[0].getData().getPoint().getName());
        assertEquals("18", got[0].getData().getToday().getTemperature());
        assertEquals(62, got[0].getData().getAir().getAqi());
        assertEquals(0, got[1].getStatus());
        assertNull(got[1].getData());
    }

    /**
     * Each callback writes only its own slot of into, so the two answers cannot overwrite each
     * other; a failure callback throws AssertionError instead.
     */
    private static HttpCallBack<WeatherDetailBean> callback(WeatherDetailBean[] into, int i) {
        return new HttpCallBack<WeatherDetailBean>() {
            @Override
            public void onSuccess(WeatherDetailBean bean) {
                into[i] = bean;
            }

            @Override
            public void onFailure(Throwable err) {
                throw new AssertionError(err);
            }
        };
    }
}
