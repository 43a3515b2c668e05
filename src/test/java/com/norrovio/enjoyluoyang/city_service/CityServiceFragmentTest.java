/*
 * Drives the city service tab of the home screen with Robolectric against the stub server. The
 * network is cut by pointing JVM HTTPS proxy properties at a closed local port. networkDown must
 * run before an activity is built so that its first requests already fail, and the @After method
 * clears the proxy so an outage in one test does not reach the next. openTab, page and items
 * locate the tab's fragment and read its grid. The first test covers the retry panel and the cache
 * fallback, the second covers where menu items lead, and the third calls HttpRequest directly and
 * feeds the returned activities into their adapter.
 */
package com.norrovio.enjoyluoyang.city_service;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrovio.enjoyluoyang.AppTest;
import com.norrovio.enjoyluoyang.city_service.http.HttpRequest;
import com.norrovio.enjoyluoyang.city_service.ui.CityServiceFragment;
import com.norrovio.enjoyluoyang.home.R;
import com.norrovio.enjoyluoyang.home.adapter.OfficialActivityAdapter;
import com.norrovio.enjoyluoyang.home.ui.HomeActivity;
import com.norrovio.lib_common.activity.WebActivity;
import com.norrovio.lib_common.bean.AllServiceBean;
import com.norrovio.lib_common.bean.OfficialActivityBean;
import com.norrovio.lib_common.databinding.ItemOfficialActivityBinding;
import com.norrovio.lib_common.http.CommonRetrofitHelper;
import com.norrovio.lib_common.ui.ItemServiceDetailActivity;
import com.norrovio.lib_network.cache.Cache;
import com.norrovio.lib_network.cache.CacheDatabase;
import com.norrovio.lib_network.listener.HttpCallBack;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The city service tab (城市服务) as a user reaches it from the home screen, against the stubs/ server. */
public class CityServiceFragmentTest extends AppTest {

    /**
     * Runs after every test and is also called midway through the first test, so that later
     * connections go direct again.
     */
    @After
    public void networkBack() {
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    /** Network down as the app sees it: its HTTPS requests go through a port where nothing listens, open connections are dropped. */
    private static void networkDown() {
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "1");
        ((OkHttpClient) CommonRetrofitHelper.getInstance().getRetrofit().callFactory()).connectionPool().evictAll();
    }

    /** Opens the home screen and taps the 城市服务 tab; returns the page it shows. */
    private static CityServiceFragment openTab(HomeActivity home) {
        // The bottom navigation is a RecyclerView and the 城市服务 tab is its adapter position 3; that
        // holder exists only after layout, hence the wait before the click.
        RecyclerView tabs = home.findViewById(R.id.nav_view);
        waitFor(() -> tabs.findViewHolderForAdapterPosition(3) != null);
        tabs.findViewHolderForAdapterPosition(3).itemView.performClick();
        // page(home) stays null until the fragment manager holds a CityServiceFragment; waiting
        // for isVisible as well keeps callers from getting a page that is attached but still
        // hidden.
        waitFor(() -> page(home) != null && page(home).isVisible());
        return page(home);
    }

    /**
     * Returns the first CityServiceFragment among the activity's fragments, or null before the tab
     * has been opened.
     */
    private static CityServiceFragment page(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof CityServiceFragment) return (CityServiceFragment) f;
        }
        return null;
    }

    /**
     * Counts adapter items, not laid-out children, and expects the adapter to be set already; a
     * null adapter throws here.
     */
    private static int items(CityServiceFragment page) {
        return page.binding.cityServiceMenuRecycle.getAdapter().getItemCount();
    }

    @Test
    public void menuOfGroupThreeRetryAndCacheFallback() {
        // Drops any menu cached by an earlier test, so the offline load below has nothing to fall
        // back on and must show the failure panel.
        Cache old = CacheDatabase.get().getCache().getCache("city_service_menu");
        if (old != null) CacheDatabase.get().getCache().delete(old);

        // No cache and no network: the retry panel shows.
        networkDown();
        // Because networkDown ran first, the fragment's very first menu request meets the closed
        // port.
        CityServiceFragment page = openTab(Robolectric.buildActivity(HomeActivity.class).setup().get());
        waitFor(() -> page.binding.loadingFailed.getRoot().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.binding.loadingView.getRoot().getVisibility());
        assertEquals(0, items(page));

        // Network back: retry loads group 3 (城市服务) of menu.json.
        networkBack();
        // The click hides the failure panel at once, before any reply arrives, so the next
        // assertion needs no wait.
        page.binding.loadingFailed.refreshAgain.performClick();
        assertEquals(View.GONE, page.binding.loadingFailed.getRoot().getVisibility());
        // 12 is the item count of group 3; requiring laid-out children ensures that the holder for
        // position 0 exists before it is read.
        waitFor(() -> items(page) == 12 && page.binding.cityServiceMenuRecycle.getChildCount() > 0);
        ViewGroup first = (ViewGroup) page.binding.cityServiceMenuRecycle.findViewHolderForAdapterPosition(0).itemView;
        // In each item view the title is the second child of its ViewGroup.
        assertEquals("政务服务", ((TextView) first.getChildAt(1)).getText().toString());

        // Network down again: a new home screen shows the last menu that loaded.
        networkDown();
        // A fresh home screen with the network down; the 12 items can only come from the cache
        // written by the successful retry.
        CityServiceFragment cached = openTab(Robolectric.buildActivity(HomeActivity.class).setup().get());
        waitFor(() -> items(cached) == 12);
        assertEquals(View.GONE, cached.binding.loadingFailed.getRoot().getVisibility());
        assertEquals(View.GONE, cached.binding.loadingView.getRoot().getVisibility());
    }

    @Test
    public void httpItemOpensWebOthersOpenServiceDetailWithTheirTag() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CityServiceFragment page = openTab(home);
        RecyclerView grid = page.binding.cityServiceMenuRecycle;
        waitFor(() -> items(page) == 12 && grid.findViewHolderForAdapterPosition(11) != null);
        // Discards activities started while the home screen loaded, so that each
        // getNextStartedActivity below returns what the tap itself started.
        shadowOf(home).clearNextStartedActivities();

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();   // 政务服务: an http link
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.travelapp.example/#/government", web.getStringExtra("url"));

        grid.findViewHolderForAdapterPosition(2).itemView.performClick();   // 公共厕所: surrounding tab 4
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(ItemServiceDetailActivity.class.getName(), detail.getComponent().getClassName());
        // tags travels as a String extra, so it is compared as "4" rather than as a number.
        assertEquals("4", detail.getStringExtra("tags"));
    }

    @Test
    public void officialActivitiesAndMenuReachTheCallerAndTheAdapterShowsThem() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Object> results = new ArrayList<>();
        List<Throwable> failures = new ArrayList<>();
        // The activity type is passed with its JSON quotes included.
        HttpRequest.getOfficialActivity(host, "\"wtcp-activity\"", new HttpCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                results.add(data);
            }

            @Override
            public void onFailure(Throwable e) {
                failures.add(e);
            }
        });
        // One request produces two callbacks, the activities and the menu; counting failures as
        // well keeps the wait from stalling if either reply fails.
        waitFor(() -> results.size() + failures.size() >= 2);
        assertTrue(failures.toString(), failures.isEmpty());
        OfficialActivityBean activities = null;
        AllServiceBean menu = null;
        // The two replies are told apart by type, not by arrival order.
        for (Object r : results) {
            if (r instanceof OfficialActivityBean) activities = (OfficialActivityBean) r;
            if (r instanceof AllServiceBean) menu = (AllServiceBean) r;
        }
        // Group index 3 of the menu is the group the city service tab shows.
        assertEquals("城市服务", menu.getData().get(3).getTitle());
        // Published 官方组织活动 items only, by sortNum descending.
        List<OfficialActivityBean.DataBean.HitsBeanX.HitsBean> hits = activities.getData().getHits().getHits();
        List<String> images = new ArrayList<>();
        for (OfficialActivityBean.DataBean.HitsBeanX.HitsBean h : hits) images.add(h.get_source().getTitleImage());
        // Comparing the joined title images checks in one step which hits are kept and in what
        // order.
        assertEquals("[/img/activity/a002.png, /img/activity/a001.png, /img/activity/a004.png]", images.toString());

        // The adapter is exercised alone: a list in the bare host activity, laid out linearly,
        // bound to the returned hits.
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new OfficialActivityAdapter(host, hits));
        host.setContentView(list);
        waitFor(() -> list.getChildCount() == 3);
        // DataBindingUtil recovers the row's binding, whose menu variable must be the first hit
        // object itself.
        ItemOfficialActivityBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals(hits.get(0), row.getMenu());
    }
}
