package com.norrovio.enjoyluoyang.travel;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrovio.enjoyluoyang.AppTest;
import com.norrovio.enjoyluoyang.home.ui.HomeActivity;
import com.norrovio.enjoyluoyang.travel.databinding.FragmentTravelBinding;
import com.norrovio.enjoyluoyang.travel.databinding.ItemHotRoutesBinding;
import com.norrovio.enjoyluoyang.travel.databinding.ItemTravelHotelBBinding;
import com.norrovio.enjoyluoyang.travel.http.HttpRequest;
import com.norrovio.enjoyluoyang.travel.model.WeatherDetailBean;
import com.norrovio.enjoyluoyang.travel.ui.TravelFragment;
import com.norrovio.lib_common.activity.WebActivity;
import com.norrovio.lib_common.http.CommonRetrofitHelper;
import com.norrovio.lib_network.base.BaseRetrofitHelper;
import com.norrovio.lib_network.listener.HttpCallBack;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The travel tab (出游) as a user meets it: tapped in HomeActivity's bottom bar, filled from the stubs/ server.
 */
public class TravelFragmentTest extends AppTest {
    private HomeActivity home;
    private FragmentTravelBinding b;

    /** Starts the home screen with the device at lat/lon (null: location off), taps the 出游 tab and waits for its sections. */
    private void openTravelTab(double[] fix) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager lm = shadowOf((LocationManager) app.getSystemService(LocationManager.class));
        if (fix == null) {
            lm.setLocationEnabled(false);
        } else {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(fix[0]);
            location.setLongitude(fix[1]);
            location.setTime(System.currentTimeMillis());
            lm.setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        }
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView nav = home.findViewById(com.norrovio.enjoyluoyang.home.R.id.nav_view);
        frames(() -> nav.getChildCount() == 5);
        nav.getChildAt(2).performClick();
        frames(() -> travel() != null && travel().binding != null);
        b = travel().binding;
        frames(() -> count(b.hotelB.recycle) == 2 && count(b.travelTabRecycle.homeRecycle) == 10 && count(b.hotSpecialty.recycle) > 0
                && count(b.travelTickets.recycle) > 0 && count(b.travelCategoryRecycle) > 0 && b.travelViewpager.getChildCount() > 0
                && routeRow(0) != null && count(routeRow(0).rcItemRoutes) == 3 && count(routeRow(2).rcItemRoutes) == 3);
    }

    private TravelFragment travel() {
        for (Object f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof TravelFragment) return (TravelFragment) f;
        }
        return null;
    }

    /** Lets the main looper and its clock run (layout passes, animations) until the condition holds. */
    private static void frames(java.util.function.BooleanSupplier condition) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private ItemHotRoutesBinding routeRow(int i) {
        View row = b.popularRoutes.recycle.getLayoutManager().findViewByPosition(i);
        return row == null ? null : androidx.databinding.DataBindingUtil.getBinding(row);
    }

    private static View item(RecyclerView list, int position) {
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View root, int position) {
        return ((TextView) root).getText().toString();
    }

    /** Taps the view and returns the URL of the WebActivity it opened (null when none). */
    private String tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        if (next == null) return null;
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("url");
    }

    @Test
    public void openingTheTabFillsEverySectionFromTheServer() {
        openTravelTab(new double[]{34.6185, 112.456});
        System.out.println("DUMP status " + b.travelLl.getChildAt(0).getClass() + " loading " + b.loadingView.getRoot().getVisibility() + " failed " + b.loadingFailed.getRoot().getVisibility());
        System.out.println("DUMP dots " + b.llTravelViewpager.getChildCount() + " menu " + count(b.travelCategoryRecycle) + " tickets " + count(b.travelTickets.recycle) + " spec " + count(b.hotSpecialty.recycle) + " feed " + count(b.travelTabRecycle.homeRecycle));
        for (int i = 0; i < 3; i++) {
            ItemHotRoutesBinding r = routeRow(i);
            StringBuilder sb = new StringBuilder("DUMP route " + r.tvRoutesTag.getText());
            for (int j = 0; j < count(r.rcItemRoutes); j++) dump(item(r.rcItemRoutes, j), sb);
            System.out.println(sb);
        }
        for (RecyclerView l : new RecyclerView[]{b.hotelB.recycle, b.travelTickets.recycle, b.hotSpecialty.recycle, b.travelTabRecycle.homeRecycle, b.travelCategoryRecycle}) {
            StringBuilder sb = new StringBuilder("DUMP list");
            for (int j = 0; j < Math.min(3, count(l)); j++) { sb.append(" |"); View v = item(l, j); if (v == null) sb.append("null"); else dump(v, sb); }
            System.out.println(sb);
        }
        for (int i = 0; i < b.travelViewpager.getChildCount(); i++) System.out.println("DUMP page tag " + b.travelViewpager.getChildAt(i).getTag());
        System.out.println("DUMP tabs " + b.travelTabRecycle.surroundingTab.getTabCount());
    }

    private static void dump(View v, StringBuilder sb) {
        if (!v.isShown() && v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append(";");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), sb);
    }
}
