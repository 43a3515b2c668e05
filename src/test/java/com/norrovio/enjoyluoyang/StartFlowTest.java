/*
 * Checks the start flow, where a saved first_launcher flag picks the page: without it the consent
 * page and then the permissions panel lead home and set the flag, and with it the advert page
 * counts down or is skipped to home. The advert page is also checked with the network base URL
 * pointed at an address where connections fail, with and without a cached splash reply. Other
 * tests check that closing the page stops its timers, and that home opens with its tab bar and
 * home fragment.
 */
package com.norrovio.enjoyluoyang;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norrovio.enjoyluoyang.home.R;
import com.norrovio.enjoyluoyang.home.ui.FirstSplashActivity;
import com.norrovio.enjoyluoyang.home.ui.HomeActivity;
import com.norrovio.enjoyluoyang.home.ui.HomeFragment;
import com.norrovio.enjoyluoyang.home.ui.SplashActivity;
import com.google.gson.Gson;
import com.norrovio.lib_base.utils.Preferences;
import com.norrovio.lib_common.bean.BannerBean;
import com.norrovio.lib_common.http.CommonRetrofitHelper;
import com.norrovio.lib_network.base.BaseRetrofitHelper;
import com.norrovio.lib_network.cache.CacheDatabase;
import com.norrovio.lib_network.cache.CacheManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import android.os.Looper;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start flow: launcher → consent and permissions page (first run) or advert page (later runs) → home screen. */
public class StartFlowTest extends AppTest {

    @Test
    public void launcherOpensConsentPageThenPermissionsPageThenHome() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Moves the main looper two seconds ahead so the splash screen's delayed start fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(FirstSplashActivity.class.getName(), next.getComponent().getClassName());

        FirstSplashActivity first = Robolectric.buildActivity(FirstSplashActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, first.findViewById(R.id.cl_first_desc).getVisibility());
        TextView accept = first.findViewById(R.id.accept);
        assertEquals(first.getString(R.string.accept), accept.getText().toString());
        // The first tap accepts the terms: the same buttons turn into allow and skip, and the
        // permissions panel appears.
        accept.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(first.getString(R.string.allow), accept.getText().toString());
        assertEquals(first.getString(R.string.skip), ((TextView) first.findViewById(R.id.refuse)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_authority).getVisibility());

        // The second tap on the same button goes home and saves the first-run flag.
        accept.performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Preferences.getBoolean("first_launcher"));
    }

    @Test
    public void skipOnPermissionsPageAlsoReachesHome() {
        FirstSplashActivity first = Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
        first.findViewById(R.id.accept).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Skip reaches home too and also saves the flag.
        first.findViewById(R.id.refuse).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Preferences.getBoolean("first_launcher"));
    }

    @Test
    public void laterRunShowsServerAdvertAndGoesHomeAfterCountdownOrSkip() {
        // With the flag saved, the page opens in advert mode.
        Preferences.saveBoolean("first_launcher", true);
        FirstSplashActivity advert = Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, advert.findViewById(R.id.rl_advertising).getVisibility());
        android.widget.LinearLayout dots = advert.findViewById(R.id.ll_home_title_viewpager);
        // the server's splash catalog holds two adverts, each with a countdown of 5 s
        waitFor(() -> dots.getChildCount() == 2);
        TextView skip = advert.findViewById(R.id.skip);
        // The countdown starts at 5, as the server's advert gives.
        assertEquals("跳过5", skip.getText().toString());
        // Four seconds in, nothing has started; two more seconds pass the five-second countdown
        // and home opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(null, shadowOf(advert).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(HomeActivity.class.getName(), shadowOf(advert).getNextStartedActivity().getComponent().getClassName());

        // On a second page, skip goes home at once without waiting for the countdown.
        FirstSplashActivity again = Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
        again.findViewById(R.id.skip).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void advertPageFallsBackToPlaceholderWhenServerIsDown() {
        Preferences.saveBoolean("first_launcher", true);
        CommonRetrofitHelper.getInstance();
        // BASE_URL is static, so the finally block restores it for the tests that follow.
        String url = BaseRetrofitHelper.BASE_URL;
        BaseRetrofitHelper.BASE_URL = "https://127.0.0.1:9/";
        try {
            FirstSplashActivity advert = Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
            android.widget.LinearLayout dots = advert.findViewById(R.id.ll_home_title_viewpager);
            // With no reply and nothing cached, the page shows a single placeholder with a
            // three-second countdown, and home follows within four seconds.
            waitFor(() -> dots.getChildCount() == 1);
            assertEquals("跳过3", ((TextView) advert.findViewById(R.id.skip)).getText().toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertEquals(HomeActivity.class.getName(), shadowOf(advert).getNextStartedActivity().getComponent().getClassName());
        } finally {
            BaseRetrofitHelper.BASE_URL = url;
        }
    }

    @Test
    public void leavingTheAdvertPageStopsItsCountdown() {
        Preferences.saveBoolean("first_launcher", true);
        ActivityController<FirstSplashActivity> controller = Robolectric.buildActivity(FirstSplashActivity.class).setup();
        android.widget.LinearLayout dots = controller.get().findViewById(R.id.ll_home_title_viewpager);
        waitFor(() -> dots.getChildCount() == 2);
        // Going back and destroying the page must stop the countdown: six seconds is past the
        // five-second count, yet nothing starts.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void advertPageShowsAKeptReplyWhateverItsItemsLack() {
        Preferences.saveBoolean("first_launcher", true);
        CommonRetrofitHelper.getInstance();
        String url = BaseRetrofitHelper.BASE_URL;
        BaseRetrofitHelper.BASE_URL = "https://127.0.0.1:9/";
        try {
            // Server down, the kept reply: the first advert's stay is no number, the second has no images.
            CacheManager.save("splash_image", new Gson().fromJson("{status:1,data:[{_source:{shortTitle:'五',images:[[{fileUrl:'/img/a.png'}]]}},{_source:{images:[]}}]}", BannerBean.class));
            FirstSplashActivity advert = Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
            android.widget.LinearLayout dots = advert.findViewById(R.id.ll_home_title_viewpager);
            waitFor(() -> dots.getChildCount() == 2);
            // The stay that is not a number falls back to a three-second countdown, and both
            // adverts still get a dot.
            assertEquals("跳过3", ((TextView) advert.findViewById(R.id.skip)).getText().toString());

            // A kept reply without adverts: its placeholder page opens nothing.
            CacheManager.save("splash_image", new Gson().fromJson("{status:1,data:[]}", BannerBean.class));
            FirstSplashActivity empty = Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
            ViewGroup pager = empty.findViewById(R.id.home_title_viewpager);
            waitFor(() -> pager.getChildCount() > 0);
            // The placeholder page of a reply with no adverts starts nothing when tapped.
            pager.getChildAt(0).performClick();
            assertNull(shadowOf(empty).getNextStartedActivity());
        } finally {
            BaseRetrofitHelper.BASE_URL = url;
            // The cached splash entry is deleted so later tests see no cached reply.
            CacheDatabase.get().getCache().delete(CacheDatabase.get().getCache().getCache("splash_image"));
        }
    }

    @Test
    public void advertBannerStopsTurningOnceThePageIsClosed() {
        Preferences.saveBoolean("first_launcher", true);
        ActivityController<FirstSplashActivity> controller = Robolectric.buildActivity(FirstSplashActivity.class).setup();
        android.widget.LinearLayout dots = controller.get().findViewById(R.id.ll_home_title_viewpager);
        waitFor(() -> dots.getChildCount() == 2);
        androidx.viewpager.widget.ViewPager pager = controller.get().findViewById(R.id.home_title_viewpager);
        controller.get().findViewById(R.id.skip).performClick();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The page index read three seconds after closing must not change over the next nine
        // seconds, which shows the banner's timer stopped.
        int page = pager.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(page, pager.getCurrentItem());
    }

    @Test
    public void homeShowsFiveBottomTabsAndTheHomeTab() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        RecyclerView tabs = home.findViewById(R.id.nav_view);
        // The bottom bar's adapter holds five tabs, and the main fragment slot shows HomeFragment
        // on start.
        assertEquals(5, tabs.getAdapter().getItemCount());
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        assertTrue(shown instanceof HomeFragment);
    }
}
