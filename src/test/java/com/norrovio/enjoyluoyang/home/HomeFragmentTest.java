/*
 * Tests the home tab against the stub server and holds the static helpers that
 * AllServiceActivityTest reuses. The network is cut through JVM HTTPS proxy properties that the
 * @After method clears, and single cache entries are removed so that chosen sections fail offline
 * while the others fall back on their cache. filled defines the complete page that most waits poll
 * for, and tap turns a click into a comparable string. The tests cover partial retry, where each
 * tap leads, paging of the feed tabs until the end line, cached replies with missing or refused
 * data, and the scan flow with its camera permission.
 */
package com.norrovio.enjoyluoyang.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norrovio.enjoyluoyang.AppTest;
import com.norrovio.enjoyluoyang.home.databinding.FragmentHomeBinding;
import com.norrovio.enjoyluoyang.home.ui.AllServiceActivity;
import com.norrovio.enjoyluoyang.home.ui.HomeActivity;
import com.norrovio.enjoyluoyang.home.ui.HomeFragment;
import com.norrovio.lib_base.scan.ScanCodeActivity;
import com.norrovio.lib_common.activity.WebActivity;
import com.norrovio.lib_common.bean.HotScenicBean;
import com.norrovio.lib_common.http.CommonRetrofitHelper;
import com.norrovio.lib_common.util.CacheKey;
import com.norrovio.lib_network.cache.Cache;
import com.norrovio.lib_network.cache.CacheDatabase;
import com.norrovio.lib_network.cache.CacheManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab (HomeFragment inside HomeActivity) against the stubs/ server. */
public class HomeFragmentTest extends AppTest {
    /**
     * Base of every web page URL compared below, with the page path appended.
     */
    static final String H5 = "https://h5.travelapp.example/#/";

    @After
    public void networkBack() {
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    /** No network: requests go to a port where nothing listens. Sections then show what the cache holds. */
    static void networkDown() {
        // Besides the proxy, the client's connection pool is emptied, so sockets opened before the
        // outage are not reused.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "1");
        ((OkHttpClient) CommonRetrofitHelper.getInstance().getRetrofit().callFactory()).connectionPool().evictAll();
    }

    /**
     * Deletes the cache row for the key when one exists; a missing key is a no-op.
     */
    static void uncache(String key) {
        Cache cached = CacheDatabase.get().getCache().getCache(key);
        if (cached != null) CacheDatabase.get().getCache().delete(cached);
    }

    /**
     * Returns the first HomeFragment or null; the cast means it must be given a HomeActivity.
     */
    static HomeFragment page(Activity home) {
        for (Fragment f : ((HomeActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        return null;
    }

    /**
     * Returns 0 while no adapter is set, so waits can poll before a list is ready.
     */
    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Null while the position has no laid-out holder, which lets waits poll until it does.
     */
    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Every section holds what the server has: 3 + 3 banners, 10 menu items, 6 hot spots, 7 specialties, 6 of 7 impressions, a feed page of 10. */
    static boolean filled(FragmentHomeBinding b) {
        // The two banner pagers are counted by their child views, the lists by adapter items.
        return b.llHomeTitleViewpager.getChildCount() == 3 && b.llHomeViewpager.getChildCount() == 3 && count(b.homeMenuRecycle) == 10
                && count(b.popularScenic.recycle) == 6 && count(b.hotSpecialty.recycle) == 7 && count(b.rvLuoyangImpression) == 6
                && count(b.homeTabRecycle.homeRecycle) == 10;
    }

    /** Taps the view; returns the started page: the URL for WebActivity, else the class name. */
    static String tap(Activity home, View view) {
        // getNextStartedActivity consumes the intent, so each tap reads only what it started
        // itself.
        view.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull("nothing started", started);
        String page = started.getComponent().getClassName();
        // Web pages reduce to their url extra, so callers compare a single string per tap.
        return page.equals(WebActivity.class.getName()) ? started.getStringExtra("url") : page;
    }

    /**
     * Finds a banner page by its tag, the boxed index, not by child order; returns null when that
     * page is not among the pager's children.
     */
    static View bannerPage(ViewGroup pager, int index) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (Integer.valueOf(index).equals(pager.getChildAt(i).getTag())) return pager.getChildAt(i);
        }
        return null;
    }

    /** Pulls up at the end of the feed, as the user does to load more. */
    static void loadMore(FragmentHomeBinding b) {
        // Triggers the refresh layout's load-more, then advances the main looper by two seconds so
        // the posted load-more work runs.
        b.homeRefresh.autoLoadMore();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    @Test
    public void sectionsFillAndRetryRefetchesOnlyTheEmptyOnes() {
        HomeFragment page = page(Robolectric.buildActivity(HomeActivity.class).setup().get());
        FragmentHomeBinding b = page.binding;
        waitFor(() -> filled(b) && b.loadingView.getRoot().getVisibility() == View.GONE);

        // Offline, and the specialties never cached: that section fails and the retry panel shows.
        uncache("travel_hot_specialties");
        networkDown();
        FragmentHomeBinding off = page(Robolectric.buildActivity(HomeActivity.class).setup().get()).binding;
        // The impressions still show from cache while the retry panel is up, so the other sections
        // fell back on their cache.
        waitFor(() -> off.loadingFailed.getRoot().getVisibility() == View.VISIBLE && count(off.rvLuoyangImpression) == 6);
        assertEquals(0, count(off.hotSpecialty.recycle));

        // Back online, retry fetches the specialties only: the other sections keep their items once.
        networkBack();
        off.loadingFailed.refreshAgain.performClick();
        assertEquals(View.GONE, off.loadingFailed.getRoot().getVisibility());
        // The retry click swaps the failure panel for the loading view at once.
        assertEquals(View.VISIBLE, off.loadingView.getRoot().getVisibility());
        waitFor(() -> count(off.hotSpecialty.recycle) == 7 && off.loadingView.getRoot().getVisibility() == View.GONE);
        // filled checks exact counts, so a section that received its items a second time would
        // fail here.
        assertTrue(filled(off));
    }

    @Test
    public void eachTapOpensItsPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FragmentHomeBinding b = page(home).binding;
        // Also waits for every holder the taps below need, including the last menu item and the
        // third lower banner.
        waitFor(() -> filled(b) && row(b.homeTabRecycle.homeRecycle, 0) != null && row(b.rvLuoyangImpression, 0) != null
                && row(b.homeMenuRecycle, 9) != null && bannerPage(b.homeViewpager, 2) != null);
        shadowOf(home).clearNextStartedActivities();

        assertEquals(H5 + "newsDetails?id=b003", tap(home, bannerPage(b.homeTitleViewpager, 0)));
        assertEquals(H5 + "newsDetails?id=b008", tap(home, bannerPage(b.homeViewpager, 2)));   // no link: the news page of its id
        assertEquals(H5 + "shopScience/热门景点", tap(home, row(b.homeMenuRecycle, 0)));
        // The last of the ten menu items opens the all-services screen instead of a web page.
        assertEquals(AllServiceActivity.class.getName(), tap(home, row(b.homeMenuRecycle, 9)));
        assertEquals(H5 + "scienceTicket/t001", tap(home, row(b.popularScenic.recycle, 0)));
        assertEquals(H5 + "productDetails/g001", tap(home, row(b.hotSpecialty.recycle, 0)));
        assertEquals(H5 + "impression/im001", tap(home, row(b.rvLuoyangImpression, 0)));
        assertEquals(H5 + "strategyDetails/n001", tap(home, row(b.homeTabRecycle.homeRecycle, 0)));
        // The see-all link is compared in its percent-encoded form.
        assertEquals(H5 + "shopScience/%E7%83%AD%E9%97%A8%E6%99%AF%E7%82%B9", tap(home, b.popularScenic.seeAll));
        assertEquals(H5 + "wenHome", tap(home, b.hotSpecialty.seeAll));
        assertEquals(H5 + "impressionList", tap(home, b.impressionSeeAll));
        assertEquals(H5 + "searchAll", tap(home, b.homeSearch));
        assertEquals(H5 + "searchAll", tap(home, b.homeTvSearch));
        assertEquals(H5 + "headlineInformation", tap(home, b.travelHeadline));
        assertEquals(H5 + "traCalendar", tap(home, b.travelCalendar));
        // Clicked directly instead of through tap, because its play_assistant extra has to be read
        // and tap returns only the class name.
        b.playAssistant.performClick();
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(AllServiceActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("play", play.getStringExtra("play_assistant"));
    }

    @Test
    public void feedTabsShowTheirListAndLoadMoreUntilTheEndLine() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FragmentHomeBinding b = page(home).binding;
        RecyclerView feed = b.homeTabRecycle.homeRecycle;
        waitFor(() -> filled(b));

        loadMore(b);                                                   // notes: 13 on the server
        // A first page of 10 plus the remaining 3.
        waitFor(() -> count(feed) == 13);
        loadMore(b);
        // A second load-more finds nothing more, and the dixian end line appears.
        waitFor(() -> b.homeTabRecycle.dixian.getVisibility() == View.VISIBLE);
        assertEquals(13, count(feed));

        b.homeTabRecycle.surroundingTab.getTabAt(1).select();          // tickets: cached first page, 14 on the server
        // Switching tabs at once replaces the list with the cached first page and hides the end
        // line.
        assertEquals(10, count(feed));
        assertEquals(View.GONE, b.homeTabRecycle.dixian.getVisibility());
        loadMore(b);
        // The first page of 10 plus 4 more.
        waitFor(() -> count(feed) == 14);
        waitFor(() -> row(feed, 0) != null);
        assertEquals(H5 + "scienceTicket/t001", tap(home, row(feed, 0)));
        loadMore(b);
        waitFor(() -> b.homeTabRecycle.dixian.getVisibility() == View.VISIBLE);

        // Hotels failed (offline, not cached); right after retry the user picks that tab: it is fetched and shown.
        uncache("home_recommendwtcp-ecrm-commodity-hotel");
        networkDown();
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FragmentHomeBinding off = page(again).binding;
        waitFor(() -> off.loadingFailed.getRoot().getVisibility() == View.VISIBLE);
        networkBack();
        off.loadingFailed.refreshAgain.performClick();
        // The tab is picked right after the retry click, before the retry has finished.
        off.homeTabRecycle.surroundingTab.getTabAt(2).select();        // hotels: 9 on the server
        waitFor(() -> count(off.homeTabRecycle.homeRecycle) == 9 && row(off.homeTabRecycle.homeRecycle, 0) != null);
        assertEquals(H5 + "hotelDetails/h001", tap(again, row(off.homeTabRecycle.homeRecycle, 0)));
    }

    @Test
    public void keptRepliesOfAHotSpotWithoutImagesAndOfARefusedTicketPageStillShow() {
        FragmentHomeBinding on = page(Robolectric.buildActivity(HomeActivity.class).setup().get()).binding;
        waitFor(() -> filled(on));
        // Offline, the kept replies: a hot spot whose images are missing, and a ticket page the server refused.
        CacheManager.save(CacheKey.HOME_HOT_SCENIC, new Gson().fromJson("{status:1,data:{hits:{total:1,hits:[{_source:{id:'t009',title:'白马寺'}}]}}}", HotScenicBean.class));
        // Plants a cached ticket reply carrying status 0 and no data.
        CacheManager.save(CacheKey.HOME_RECOMMEND + "wtcp-ecrm-commodity-ticket", new Gson().fromJson("{status:0}", HotScenicBean.class));
        networkDown();
        FragmentHomeBinding b = page(Robolectric.buildActivity(HomeActivity.class).setup().get()).binding;
        // Offline, the page must still show the planted hot spot and the cached feed page.
        waitFor(() -> row(b.popularScenic.recycle, 0) != null && count(b.homeTabRecycle.homeRecycle) == 10);

        b.homeTabRecycle.surroundingTab.getTabAt(1).select();          // no tickets: the tab asks for its first page
        // With no usable tickets cached, selecting the tab shows the loading view while it
        // requests the first page.
        assertEquals(View.VISIBLE, b.loadingView.getRoot().getVisibility());
        waitFor(() -> b.loadingView.getRoot().getVisibility() == View.GONE);
        // Removes both planted entries so that other tests see only real server replies.
        uncache(CacheKey.HOME_HOT_SCENIC);
        uncache(CacheKey.HOME_RECOMMEND + "wtcp-ecrm-commodity-ticket");
    }

    @Test
    public void scanAsksForTheCameraThenOpensUrlsAndToastsText() {
        // With location already granted, the scan tap's only permission request is for the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);   // allowed at start
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment page = page(home);
        page.binding.homeScan.performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(home).clearNextStartedActivities();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Feeds back the user's answer; grant result 0 is PERMISSION_GRANTED.
        home.onRequestPermissionsResult(shadowOf(home).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{0});
        Intent scan = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(ScanCodeActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner must resolve through the manifest and be able to start with this intent.
        assertNotNull(home.getPackageManager().resolveActivity(scan, 0));
        assertNotNull(Robolectric.buildActivity(ScanCodeActivity.class, scan).setup().get());

        // A scanned URL opens WebActivity with it as the url extra.
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "https://h5.travelapp.example/#/wenHome"));
        assertEquals(H5 + "wenHome", shadowOf(home).getNextStartedActivity().getStringExtra("url"));

        page.binding.homeTitleScan.performClick();                     // granted now: straight to the scanner
        scan = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).clearNextStartedActivities();
        // Result code 22 with gallery_recog carries recognised text, which is toasted instead of
        // opening a page.
        shadowOf(home).receiveResult(scan, 22, new Intent().putExtra("gallery_recog", "洛阳牡丹"));
        assertEquals("识别结果:洛阳牡丹", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
