/*
 * Exercises the surrounding tab end to end in Robolectric on a 360×780 dp screen. A helper fakes
 * the device position through ShadowLocationManager. The page is reached by tapping the home
 * bottom bar or by starting ItemServiceDetailActivity with a tags extra. The host activity and the
 * fragment's view binding are kept in two fields that every helper reads. All waiting goes through
 * frames, which advances the main looper in 20 ms steps until a condition holds. Rows, markers,
 * menu popups and touches are found or made through the view tree, through reflection on AMap, and
 * through a Web Mercator projection of the map camera.
 */
package com.norrovio.enjoyluoyang.surrounding;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.norrovio.enjoyluoyang.AppTest;
import com.norrovio.enjoyluoyang.home.ui.HomeActivity;
import com.norrovio.enjoyluoyang.surrounding.databinding.FragmentSurroundingBinding;
import com.norrovio.enjoyluoyang.surrounding.ui.SurroundingFragment;
import com.norrovio.enjoyluoyang.surrounding.widget.LocationOpenDialog;
import com.norrovio.lib_common.service.LocationService;
import com.norrovio.lib_common.ui.ItemServiceDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The surrounding tab (周边) as a user meets it: tapped in HomeActivity's bottom bar or opened from a city-service item,
 * with the device's position set through LocationManager and the lists filled from the stubs/ server.
 */
@Config(qualifiers = "w360dp-h780dp")
public class SurroundingFragmentTest extends AppTest {
    /** A place in Luoyang (洛龙区), one at 龙门 (11 public toilets within 5 km) and one outside (郑州). */
    private static final double[] LUOYANG = {34.6412, 112.4537}, LONGMEN = {34.556, 112.470}, ZHENGZHOU = {34.7466, 113.6254};
    /**
     * The activity showing the fragment; each open helper replaces it, so later calls act on the
     * last one opened.
     */
    private FragmentActivity host;
    /**
     * Set as a side effect inside the wait condition of the open helpers, so it stays null until
     * the fragment's view exists.
     */
    private FragmentSurroundingBinding b;

    /** Location services on with a fix at lat/lon (its city code "0379" when inCity), or off when fix is null. */
    private static void locate(double[] fix, boolean inCity) {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions are always granted here, even when location is off; tests that need refusal
        // revoke them afterwards.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager lm = shadowOf(app.getSystemService(LocationManager.class));
        // With fix null, location services are off and no last-known location is set.
        lm.setLocationEnabled(fix != null);
        // Without a fix, the method returns before any last-known location is set.
        if (fix == null) return;
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(fix[0]);
        location.setLongitude(fix[1]);
        // The current time is stamped so the fix is recent when it is read.
        location.setTime(System.currentTimeMillis());
        Bundle extras = new Bundle();
        // The extras carry an adCode that differs between the in-city and out-of-city cases; only
        // the in-city fix also gets the "0379" cityCode.
        extras.putString("adCode", inCity ? "410311" : "410102");
        if (inCity) extras.putString("cityCode", "0379");
        location.setExtras(extras);
        // Only the GPS provider's last-known location is set.
        lm.setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Taps 周边 in the home screen's bottom bar and waits for the page (and, with loaded, its first list). */
    private void openFromHome(boolean loaded) {
        // A fresh HomeActivity each time; fragments of an earlier host are no longer found by
        // page().
        host = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The wait for the first list is delegated, so a test can open the home screen and tap the
        // tab separately.
        tapSurrounding(loaded);
    }

    private void tapSurrounding(boolean loaded) {
        // The bottom bar is a RecyclerView, so its items are only there after layout.
        RecyclerView nav = host.findViewById(com.norrovio.enjoyluoyang.home.R.id.nav_view);
        // The bar must hold all five items before child 1 can be clicked.
        frames(() -> nav.getChildCount() == 5);
        // Child 1 is the surrounding entry.
        nav.getChildAt(1).performClick();
        // The binding is captured inside the condition, so b points at the fragment that just
        // appeared; with loaded, the wait also needs at least one adapter item.
        frames(() -> page() != null && (b = page().binding) != null && (!loaded || count() > 0));
    }

    /** Opens the page the way a city-service item does, with its "tags". */
    private void openFromService(String tags) {
        // The tags value reaches the fragment as an argument and picks the opening category tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemServiceDetailActivity.class).putExtra("tags", tags);
        host = Robolectric.buildActivity(ItemServiceDetailActivity.class, intent).setup().get();
        // No list wait here; tests that open this way wait themselves after handling the location
        // dialog.
        frames(() -> page() != null && (b = page().binding) != null);
    }

    /**
     * Scans the host's fragments and returns the first SurroundingFragment, or null while none is
     * attached.
     */
    private SurroundingFragment page() {
        for (Object f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof SurroundingFragment) return (SurroundingFragment) f;
        }
        return null;
    }

    /** Lets the main looper and its clock run until the condition holds. */
    private static void frames(BooleanSupplier condition) {
        // Each poll first advances the main looper by 20 ms, so delayed posts and animations move
        // on even when the condition reads only view state.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    private int count() {
        // Reads the adapter's item count rather than child views; 0 before an adapter is set.
        RecyclerView.Adapter<?> adapter = b.surroundingRecycle.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Taps a category tab and waits until its first page is listed (or the empty view shows). */
    private void selectTab(int index) {
        // Clicks the tab's own view, so the TabLayout's normal selection path runs.
        b.surroundingTab.getTabAt(index).view.performClick();
        // Done once the loading view is gone and either rows exist or the empty view shows; an
        // empty category would otherwise never satisfy a rows-only wait.
        frames(() -> b.loadingView.getRoot().getVisibility() == View.GONE && (count() > 0 || b.empty.empty.getVisibility() == View.VISIBLE));
    }

    /** The list's rows: names (first text view of each row) in order. */
    private List<String> names() {
        // Waits until there is one laid-out child per item, so findViewByPosition below finds
        // every row; this holds only while all rows fit on the screen.
        frames(() -> b.surroundingRecycle.getChildCount() == count());
        List<String> names = new ArrayList<>();
        // Each row's name is taken as its first visible TextView, in depth-first order.
        for (int i = 0; i < count(); i++) names.add(firstText(b.surroundingRecycle.getLayoutManager().findViewByPosition(i)));
        return names;
    }

    /** The first shown text view under view whose text passes the test (null: the first one). */
    private static TextView first(View view, String text) {
        // Any view that is not VISIBLE is skipped together with its whole subtree, so hidden rows
        // or popups are never matched.
        if (view.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares the text's characters, so spanned and plain text with the same
        // content both match.
        if (view instanceof TextView && (text == null || text.contentEquals(((TextView) view).getText()))) return (TextView) view;
        // Depth-first search: children are searched in order, and the first match found in a
        // subtree is returned before later siblings are searched.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = first(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static String firstText(View view) {
        // Throws NullPointerException when the view holds no visible TextView.
        return first(view, null).getText().toString();
    }

    private AMap map() {
        // The AMap belonging to the map view in the binding.
        return b.surroundingMap.getMap();
    }

    /**
     * Reads AMap's private markers list by reflection. The list is returned as is, so its order is
     * the order in which markers were added; it throws if the field is missing.
     */
    @SuppressWarnings("unchecked")
    private List<Marker> markers() throws Exception {
        Field field = AMap.class.getDeclaredField("markers");
        field.setAccessible(true);
        return (List<Marker>) field.get(map());
    }

    /** Where a place is on the map view for the current camera (Web Mercator, 256-pixel tiles). */
    private float[] onScreen(LatLng point) {
        // Uses the map's current camera, so the result is only valid until the camera moves.
        CameraPosition camera = map().getCameraPosition();
        // The world is 256·2^zoom pixels wide; at zoom 14 that is 4,194,304 px, so 0.001° of
        // longitude is 0.001/360·4194304 ≈ 11.65 px.
        double size = 256 * Math.pow(2, camera.zoom);
        // The Mercator y of a latitude as a fraction of the world height: ln(tan(π/4 + φ/2)) / 2π.
        java.util.function.DoubleUnaryOperator y = lat -> Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2)) / (2 * Math.PI);
        // The offset from the camera target is scaled to pixels and added to the view centre. For
        // y, the point's value is subtracted from the target's, because screen y grows downwards
        // while latitude grows northwards.
        return new float[]{(float) ((point.longitude - camera.target.longitude) / 360 * size + b.surroundingMap.getWidth() / 2f),
                (float) ((y.applyAsDouble(camera.target.latitude) - y.applyAsDouble(point.latitude)) * size + b.surroundingMap.getHeight() / 2f)};
    }

    /** A finger on the screen: down at (x, y) of the view, moved by (dx, dy) (no move: a tap), lifted. */
    private void touch(View view, float x, float y, float dx, float dy) {
        // Window coordinates are needed because the events are dispatched at the decor view, not
        // at the target view.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        x += at[0];
        y += at[1];
        // Dispatching at the decor view sends the events through normal touch routing, so parent
        // views such as the bottom sheet can intercept them.
        View screen = host.getWindow().getDecorView();
        // All events share one down time; their event times step forward from it.
        long t = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A drag is sent as four MOVE events 20 ms apart, each a further quarter of the offset: dy
        // = 280 gives 70, 140, 210 and 280 px. A tap sends none.
        for (int i = 1; i <= 4 && (dx != 0 || dy != 0); i++) {
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x + dx * i / 4, y + dy * i / 4, 0));
        }
        // UP at 100 ms lands at the full offset, so a drag ends where its last MOVE was.
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** Opens the drop-down header and taps the popup entries with the texts (in the filter panel: tags of its rows). */
    private void pick(int header, String... texts) {
        ((ViewGroup) b.dropDownMenu.getChildAt(0)).getChildAt(header).performClick();
        // The popup container is read once; entries are searched inside it again for each text,
        // since the popup content changes after each pick.
        View popups = ((ViewGroup) b.dropDownMenu.getChildAt(1)).getChildAt(2);   // header row, then content, mask, popups
        // Texts are picked in order, so several can be chosen in one panel before a confirm button
        // such as 完成.
        for (String text : texts) {
            // The wait advances the looper, so each entry gets time to appear after the header
            // click or the previous pick.
            frames(() -> first(popups, text) != null);
            // From the matched text, the parents are climbed until one sits directly in a
            // RecyclerView. If one does, that row is clicked; otherwise the text view itself is,
            // as for a button.
            View entry = first(popups, text), row = entry;
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            (row.getParent() instanceof RecyclerView ? row : entry).performClick();   // a list row, or a button
        }
    }

    private String header(int index) {
        // Header items are read as TextViews, so the label shows what was last picked.
        return ((TextView) ((ViewGroup) b.dropDownMenu.getChildAt(0)).getChildAt(index)).getText().toString();
    }

    /** Waits for the reload a pick started and returns the listed names. */
    private List<String> reloaded() {
        // A pick clears and reloads the list. Waiting only for the loading view to go lets an
        // empty result return an empty list instead of hanging.
        frames(() -> b.loadingView.getRoot().getVisibility() == View.GONE);
        return names();
    }

    /** Taps the view and returns the URL of the WebActivity it opened. */
    private String opened(View view) {
        // Clicks straight away. The next started activity is removed from the queue, and its "url"
        // extra is returned, or null if nothing started.
        view.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        // Null means the click started no activity.
        return next == null ? null : next.getStringExtra("url");
    }

    @Test
    public void opensOnLuoyangWithItsCategoriesAndOffersTheLocationSettings() {
        // Location off, with no fix: the page must fall back to the city and offer the location
        // settings.
        locate(null, false);
        openFromHome(false);
        // Opened from the bottom bar, the fragment still gets an arguments bundle.
        assertNotNull(page().getArguments());
        // The tab strip holds 14 categories; the first is selected when opened from home.
        assertEquals(14, b.surroundingTab.getTabCount());
        assertEquals(0, b.surroundingTab.getSelectedTabPosition());
        // The tabs use custom views, so their labels are read from the view tree.
        assertEquals("医院", firstText(b.surroundingTab.getTabAt(13).getCustomView()));
        // Without a fix, the camera starts at 34.67, 112.44, the same point later tests call the
        // city's centre.
        assertEquals(34.67, map().getCameraPosition().target.latitude, 1e-9);
        assertEquals(112.44, map().getCameraPosition().target.longitude, 1e-9);

        // The location prompt is the latest dialog; the cast fails if another dialog was shown
        // after it.
        LocationOpenDialog dialog = (LocationOpenDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The settings screen is started for a result, so the page can react when the user comes
        // back.
        dialog.findViewById(R.id.bt_go_location).performClick();
        Intent settings = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        shadowOf(host).receiveResult(settings, Activity.RESULT_CANCELED, null);    // back, still off: no fix, the city's spots
        // Coming back from settings closes the prompt even though location stays off.
        assertFalse(dialog.isShowing());
        // The first category then lists its 9 places around the centre.
        frames(() -> count() == 9);

        openFromService("7");                                                         // 充电桩, going on without location
        assertEquals("7", page().getArguments().getString("tags"));
        // The tags value "7" selects tab 7 directly.
        assertEquals(7, b.surroundingTab.getSelectedTabPosition());
        dialog = (LocationOpenDialog) ShadowDialog.getLatestDialog();
        // Dismissing the prompt also continues without location.
        dialog.findViewById(R.id.bt_location_dismiss).performClick();
        assertFalse(dialog.isShowing());
        frames(() -> count() > 0);
        // Tab 7's nearest place is a charging station.
        assertEquals("国家电网开元充电站", names().get(0));
    }

    @Test
    public void homeAsksForLocationOnceAndOnlyAnAllowedFixCentresTheTab() {
        Application app = RuntimeEnvironment.getApplication();
        // Only the fine-location permission is requested.
        String[] fine = {Manifest.permission.ACCESS_FINE_LOCATION};
        locate(LUOYANG, true);
        // locate grants permissions, so they are revoked again to make HomeActivity ask.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        host = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        assertArrayEquals(fine, asked.requestedPermissions);
        // Before the answer, no location service has been started.
        assertNull(shadowOf(app).getNextStartedService());
        shadowOf(app).grantPermissions(fine);                                          // allowed
        // A result of 0 is PERMISSION_GRANTED; the grant above makes later permission checks agree
        // with this answer.
        host.onRequestPermissionsResult(asked.requestCode, fine, new int[]{0});
        // After the grant, HomeActivity starts LocationService.
        assertEquals(LocationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        tapSurrounding(true);
        assertEquals("洛阳博物馆", names().get(0));
        assertEquals(LUOYANG[0], map().getCameraPosition().target.latitude, 1e-9);
        // Rows show a distance from the user only when there is a fix.
        TextView distance = b.surroundingRecycle.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_hotel_b_location);
        assertTrue(distance.getText().toString().startsWith("距您约"));
        assertSame(asked, shadowOf(host).getLastRequestedPermission());                // asked once

        shadowOf(app).denyPermissions(fine);                                           // refused: the city's centre
        host = Robolectric.buildActivity(HomeActivity.class).setup().get();
        asked = shadowOf(host).getLastRequestedPermission();
        // -1 is PERMISSION_DENIED; the permission was revoked on the line above as well.
        host.onRequestPermissionsResult(asked.requestCode, fine, new int[]{-1});
        // A refusal starts no service.
        assertNull(shadowOf(app).getNextStartedService());
        tapSurrounding(true);
        assertEquals(34.67, map().getCameraPosition().target.latitude, 1e-9);
        assertEquals(112.44, map().getCameraPosition().target.longitude, 1e-9);
        // Without a fix, the first tab lists the same 9 places as in the first test.
        assertEquals(9, count());
    }

    @Test
    public void aFixLoadsTheNearestPlacesAndOneOutsideLuoyangFallsBackToTheCity() {
        locate(LUOYANG, true);
        openFromHome(true);
        // The 9 places of the first tab, nearest to the Luoyang fix first.
        assertEquals(Arrays.asList("洛阳博物馆", "王城公园", "隋唐洛阳城应天门遗址", "天堂明堂景区", "丽景门", "洛邑古城", "关林", "龙门石窟", "白马寺"), names());
        // The camera is centred on the fix itself.
        assertEquals(LUOYANG[0], map().getCameraPosition().target.latitude, 1e-9);
        assertEquals(View.VISIBLE, b.dixian.getVisibility());                            // all 9 on the first page
        // An in-city fix shows no toast.
        assertNull(ShadowToast.getLatestToast());

        locate(ZHENGZHOU, false);
        openFromHome(true);
        // A fix whose extras lack the city code triggers this toast and a switch to the city.
        assertEquals("您当前位置不在洛阳市，已为您自动切换到洛阳市", ShadowToast.getTextOfLatestToast());
        // The camera falls back to the city centre.
        assertEquals(34.67, map().getCameraPosition().target.latitude, 1e-9);         // within 20 km of the city centre, nearest to the fix first
        assertEquals(9, count());
        // The order now starts from the place nearest to the Zhengzhou fix, not from the centre.
        assertEquals("白马寺", names().get(0));
        selectTab(4);                                                                  // the POI tabs search around the fix itself: nothing near
        assertEquals(0, count());
        // An empty category shows the empty view instead of rows.
        assertEquals(View.VISIBLE, b.empty.empty.getVisibility());
    }

    @Test
    public void eachCategoryListsItsPlacesWithMarkersAndTheOtherTabsSearchNearby() throws Exception {
        locate(LUOYANG, true);
        openFromHome(true);
        // Places per tab for tabs 0 to 3; only 10 are listed at first, as min(10, 12) = 10 for
        // food shows.
        int[] counts = {9, 8, 12, 4};
        String[] nearest = {"洛阳博物馆", "隋唐城国际饭店", "洛龙火锅馆", "河洛国际旅行社"};
        for (int tab = 0; tab < 4; tab++) {
            if (tab > 0) selectTab(tab);
            // Each tab's first page holds at most 10 items.
            assertEquals(Math.min(10, counts[tab]), count());
            assertEquals(nearest[tab], names().get(0));
            // Each listed row has exactly one marker; a marker left over from an earlier tab would
            // raise this count.
            assertEquals(count(), markers().size());
            // The first marker is the first row's place, so markers are added in list order.
            assertEquals(nearest[tab], markers().get(0).getTitle());
        }
        // The expected names for tabs 4 to 13, in list order, one array per tab.
        String[][] pois = {{"老城十字街公厕", "王城公园北门公厕"}, {"中石油开元大道加油站"}, {"王城广场地下停车场"}, {"国家电网开元充电站"},
                {"老城十字街"}, {"大张超市(中州路店)", "丹尼斯大卖场"}, {"罗森(西工店)", "7-Eleven(洛龙店)"}, {"洛邑古城城市书房"},
                {"西工体育场", "洛阳新区体育中心"}, {"河南科技大学第一附属医院"}};
        for (int tab = 4; tab < 14; tab++) {
            selectTab(tab);
            // pois is indexed from 0, so tab 4 reads pois[0].
            assertEquals(Arrays.asList(pois[tab - 4]), names());
            // Search-based tabs put a marker on the map for every result too.
            assertEquals(count(), markers().size());
        }
    }

    @Test
    public void menuPicksReloadTheFirstPageWithTheirFilterAndLabelTheHeader() {
        locate(LUOYANG, true);
        openFromHome(true);
        // Sorting by price from high to low reloads the first tab.
        pick(0, "价格从高到低");
        assertEquals(Arrays.asList("天堂明堂景区", "龙门石窟", "隋唐洛阳城应天门遗址", "关林", "白马寺", "丽景门", "王城公园", "洛阳博物馆", "洛邑古城"), reloaded());
        // The chosen sort replaces the header's label.
        assertEquals("价格从高到低", header(0));
        // Position 7 is 洛阳博物馆 in the sorted list asserted above.
        TextView level = b.surroundingRecycle.getLayoutManager().findViewByPosition(7).findViewById(R.id.tv_item_surrounding_level);
        assertEquals("", level.getText().toString());                                 // the museum has no level, unlike 王城公园 above it
        // Each later pick narrows the list further, so the earlier sort still applies: the 2
        // places of this district remain, in price order.
        pick(2, "老城区");
        assertEquals(Arrays.asList("丽景门", "洛邑古城"), reloaded());
        pick(1, "主题乐园");
        assertEquals(Arrays.asList("洛邑古城"), reloaded());
        pick(3, "5A", "完成");                                                        // 洛邑古城 is 4A: nothing left
        // This pick empties the list, so only the loading view is waited for, not rows.
        frames(() -> b.loadingView.getRoot().getVisibility() == View.GONE);
        assertEquals(0, count());
        // The empty state hides the container b.ll and shows the empty view.
        assertEquals(View.GONE, b.ll.getVisibility());
        assertEquals(View.VISIBLE, b.empty.empty.getVisibility());
        // The filter header counts its chosen conditions: one level picked shows ·1.
        assertEquals(Arrays.asList("价格从高到低", "主题乐园", "老城区", "筛选·1"), Arrays.asList(header(0), header(1), header(2), header(3)));

        selectTab(1);                                                                  // hotels: price and category in the filter panel
        // Hotels sort the same way, but price and category sit in the filter panel behind header
        // 2.
        pick(0, "价格从低到高");
        assertEquals("王城公园快捷酒店", reloaded().get(0));
        // Two conditions, price range and category, are picked before confirming, so the header
        // later shows ·2.
        pick(2, "100-200", "民宿客栈", "完成");
        assertEquals(Arrays.asList("老城十字街民宿", "龙门山居民宿"), reloaded());
        pick(1, "老城区");
        assertEquals(Arrays.asList("老城十字街民宿"), reloaded());
        // Hotels have three headers; the picked district is shown in the middle one.
        assertEquals(Arrays.asList("价格从低到高", "老城区", "筛选·2"), Arrays.asList(header(0), header(1), header(2)));

        selectTab(2);                                                                  // food: sort, type, price
        // Food uses header 2 for price ranges instead of a filter panel.
        pick(0, "价格从高到低");
        assertEquals("洛龙火锅馆", reloaded().get(0));
        pick(1, "水席");
        assertEquals(Arrays.asList("天下第一水席", "真不同饭店", "洛阳水席园"), reloaded());
        pick(2, "100以下");
        // Price, type and sort all combine in one reload.
        assertEquals(Arrays.asList("真不同饭店", "洛阳水席园"), reloaded());
        assertEquals(Arrays.asList("价格从高到低", "水席", "100以下"), Arrays.asList(header(0), header(1), header(2)));
    }

    @Test
    public void aDragOutOfTheCellReloadsAroundTheNewCentreAndLoadMoreReachesTheTotal() throws Exception {
        locate(LUOYANG, true);
        openFromHome(true);
        // Drags start from the centre of the map view.
        float cx = b.surroundingMap.getWidth() / 2f, cy = b.surroundingMap.getHeight() / 2f;
        touch(b.surroundingMap, cx, cy, -12, 0);                                       // stays in the 0.01° cell: no reload
        assertEquals(9, count());
        for (int i = 0; i < 4; i++) {                                                  // four drags north, about 0.32°
            touch(b.surroundingMap, cx, cy, 0, 280);
            // Crossing into a new cell clears the list at once; rows only return when the reload
            // finishes.
            assertEquals(0, count());
            // Each drag's reload must finish before the next drag starts.
            frames(() -> count() > 0);
        }
        // The new centre is far north of the city: a single place, with one marker.
        assertEquals(Arrays.asList("小浪底风景区"), names());
        assertEquals(1, markers().size());

        selectTab(2);                                                                  // 12 restaurants: 10, then 2 more and the end
        // With 12 restaurants, the first page of 10 leaves more to load, so the end marker is
        // hidden.
        assertEquals(View.GONE, b.dixian.getVisibility());
        b.surroundingRefresh.autoLoadMore();                                           // pulled up at the end of the list
        // The second page adds the last 2.
        frames(() -> count() == 12);
        // Rows 10 and 11 come from the second page, after the first 10.
        assertEquals(Arrays.asList("洛邑奶茶甜品", "马蹄街牛肉汤"), names().subList(10, 12));
        // The second page's markers are added to the first page's, not swapped for them.
        assertEquals(12, markers().size());
        // The end marker shows once the total is reached.
        assertEquals(View.VISIBLE, b.dixian.getVisibility());
    }

    @Test
    public void poiLoadMoreAddsTheSecondPageThenShowsTheEnd() {
        // The 龙门 fix has 11 toilets within reach, one more than a page.
        locate(LONGMEN, true);
        openFromHome(true);
        selectTab(4);                                                                  // 公共厕所: 11 within 5 km
        // Only the first 10 are shown at first.
        assertEquals(10, count());
        assertEquals(View.GONE, b.dixian.getVisibility());
        b.surroundingRefresh.autoLoadMore();
        frames(() -> count() == 11);
        assertEquals("龙门大道南段公厕", names().get(10));
        // Waits for the refresh layout to settle back to None, so the second pull starts a new
        // load-more.
        frames(() -> b.surroundingRefresh.getState() == RefreshState.None);
        b.surroundingRefresh.autoLoadMore();
        // The second pull finds nothing left and shows the end marker.
        frames(() -> b.dixian.getVisibility() == View.VISIBLE);
        // The count stays at 11: no duplicate rows were added.
        assertEquals(11, count());
    }

    @Test
    public void tabsAndTheLocationButtonWorkBeforeTheFirstFix() {
        locate(null, false);
        // locate(null) left no last-known fix, so switching location on here gives services on
        // with no fix.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLocationEnabled(true);
        openFromHome(false);                                                           // location on, no fix yet
        selectTab(7);                                                                  // around the city's centre
        // Without a fix, the charging tab searches around the city centre.
        assertEquals(Arrays.asList("国家电网开元充电站"), names());
        // The location button is pressed with no fix at all; switching tabs must still load
        // afterwards.
        b.ivLocation.performClick();
        selectTab(1);
        // The hotel tab lists all 8 hotels.
        assertEquals(8, count());
    }

    @Test
    public void aTabLeftWhileItsPageLoadsAddsNothingToTheNextOne() throws Exception {
        locate(LUOYANG, true);
        openFromHome(true);
        b.surroundingTab.getTabAt(1).view.performClick();                              // hotels asked for, then food at once
        // Chosen before the hotel page could finish, so any late hotel result must not join the
        // food list.
        selectTab(2);
        b.surroundingRefresh.autoLoadMore();
        // Waits for the end marker, when food's two pages, 10 plus 2, are in.
        frames(() -> b.dixian.getVisibility() == View.VISIBLE);
        assertEquals(12, count());
        // 12 rows and 12 markers: nothing from the hotel page was added.
        assertEquals(12, markers().size());
    }

    @Test
    public void aMarkerTapShowsItsRowAndTheSheetOpensAndClosesByButtonAndDrag() throws Exception {
        locate(LUOYANG, true);
        openFromHome(true);
        // Marker 1 is the second place in list order, 王城公园.
        Marker park = markers().get(1);
        // The marker's plain icon width is kept to compare after the tap.
        int plain = park.getOptions().getIcon().getWidth();
        // Projected from the current camera, so the tap lands on the marker's pixel.
        float[] at = onScreen(park.getPosition());
        // Zero offsets make a tap.
        touch(b.surroundingMap, at[0], at[1], 0, 0);
        // A tapped marker gets a larger icon.
        assertTrue(park.getOptions().getIcon().getWidth() > plain);
        // The tap opens a panel showing that place.
        assertEquals(View.VISIBLE, b.llSurroundingDialog.getVisibility());
        assertEquals("王城公园", firstText(b.llSurroundingDialog));
        assertEquals(9, b.surroundingRecycle.getChildCount());                         // its row stays in the list

        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(b.surroundingBottomSheet);
        // The button expands the sheet; the detail row takes over from the small panel.
        b.ivBottomSheet.performClick();
        // The sheet settles over several frames, so the test waits for the state instead of
        // asserting it at once.
        frames(() -> sheet.getState() == BottomSheetBehavior.STATE_EXPANDED);
        assertEquals("王城公园", firstText(b.llArrDetail));
        assertEquals(View.GONE, b.llSurroundingDialog.getVisibility());
        // While expanded, the button shows the unfold icon; collapsed, it shows ic_top.
        assertEquals(R.drawable.ic_surrounding_unfold, shadowOf(b.ivBottomSheet.getDrawable()).getCreatedFromResId());
        b.ivBottomSheet.performClick();
        frames(() -> sheet.getState() == BottomSheetBehavior.STATE_COLLAPSED);
        // Collapsing brings back the small panel with the same place.
        assertEquals("王城公园", firstText(b.llSurroundingDialog));
        assertEquals(R.drawable.ic_top, shadowOf(b.ivBottomSheet.getDrawable()).getCreatedFromResId());

        touch(b.surroundingBottomSheet, 20, 10, 0, -300);                              // dragged up by its edge, then down
        // A drag of 300 px from near the sheet's top edge, at x 20 and y 10, expands it like the
        // button does.
        frames(() -> sheet.getState() == BottomSheetBehavior.STATE_EXPANDED);
        assertEquals(View.VISIBLE, b.llArrDetail.getVisibility());
        // The same drag downwards collapses it again.
        touch(b.surroundingBottomSheet, 20, 10, 0, 300);
        frames(() -> sheet.getState() == BottomSheetBehavior.STATE_COLLAPSED);
        assertEquals(View.VISIBLE, b.llSurroundingDialog.getVisibility());
    }

    @Test
    public void rowsOpenTheirDetailPagesAndPoiRowsDialOrAskForAMapApp() {
        locate(LUOYANG, true);
        openFromHome(true);
        // The search box opens the search-all web page.
        assertEquals("https://travel-portal.example/#/searchAll", opened(b.tvSearch));
        // Each of tabs 0 to 3 opens its first row's detail page; only the path after the portal's
        // "#/" differs.
        String[] details = {"scienceTicket/t005?dl=true", "hotelDetails/h009", "foodDetails/f012", "travelDetail?id=a003"};
        for (int tab = 0; tab < 4; tab++) {
            if (tab > 0) selectTab(tab);
            // Called only for its wait that every row is laid out, so position 0 is found.
            names();
            // Clicking a whole row opens its detail page.
            assertEquals("https://travel-portal.example/#/" + details[tab], opened(b.surroundingRecycle.getLayoutManager().findViewByPosition(0)));
        }
        selectTab(7);                                                                  // 充电桩: one nearby, with a phone number
        names();
        View row = b.surroundingRecycle.getLayoutManager().findViewByPosition(0);
        TelephonyManager phone = host.getSystemService(TelephonyManager.class);
        // A ready SIM is set before the phone icon is tapped.
        shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_READY);
        row.findViewById(R.id.iv_map_window_phone).performClick();
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the station's number in tel: form.
        assertEquals("tel:0379-60009653", dial.getDataString());
        row.findViewById(R.id.iv_map_window_navigation).performClick();
        // Without the map app installed, navigation only shows a toast.
        assertEquals("请下载高德地图", ShadowToast.getTextOfLatestToast());
        // No activity was started.
        assertNull(shadowOf(host).getNextStartedActivity());
        PackageInfo amap = new PackageInfo();
        // Once the map app's package is installed, the same tap starts navigation.
        amap.packageName = "com.autonavi.minimap";
        shadowOf(host.getPackageManager()).installPackage(amap);                      // the map app installed: navigation starts
        row.findViewById(R.id.iv_map_window_navigation).performClick();
        assertTrue(shadowOf(host).getNextStartedActivity().getDataString().startsWith("androidamap://navi?"));
    }

    @Test
    public void filtersStayWhenTheMapIsDraggedOrTheLocationButtonReloads() {
        locate(LUOYANG, true);
        openFromHome(true);
        // The centre of the map view is the start point for both drags below.
        float cx = b.surroundingMap.getWidth() / 2f, cy = b.surroundingMap.getHeight() / 2f;
        pick(1, "主题乐园");
        assertEquals(Arrays.asList("洛邑古城"), reloaded());
        // A 40 px drag leaves the cell, unlike the 12 px one in the drag test, so the list clears
        // and reloads.
        touch(b.surroundingMap, cx, cy, 40, 0);
        assertEquals(0, count());
        frames(() -> count() > 0);
        // The theme-park filter still applies after the reload.
        assertEquals(Arrays.asList("洛邑古城"), names());

        selectTab(1);
        pick(2, "100-200", "完成");                                                   // price 100-200: two B&Bs
        List<String> cheap = Arrays.asList("老城十字街民宿", "龙门山居民宿");
        assertEquals(cheap, reloaded());
        // Hotels do the same: their panel filter survives a drag.
        touch(b.surroundingMap, cx, cy, 40, 0);
        frames(() -> count() > 0);
        assertEquals(cheap, names());
        b.ivLocation.performClick();                                                   // a new fix: the camera goes back and the list reloads
        // Exact comparison: the camera longitude must equal the fix's value before the list is
        // checked.
        frames(() -> map().getCameraPosition().target.longitude == LUOYANG[1] && count() > 0);
        // The reload after the location button keeps the price filter.
        assertEquals(cheap, names());
    }
}
