/*
 * Robolectric tests of the services the app starts or registers itself. A tapped push notification
 * opens WebActivity unless the settings switch is off. The environment screen moves requests to
 * the test host. A 401 renews the token and resends the request. Network and location changes are
 * posted on RxBus. Requests are answered by a server whose log is read from
 * target/stub-server/server.log. Results come back through callBack's two-slot array and are
 * awaited with waitFor. Shared state the tests change is put back in finally blocks.
 */
package com.norrovio.enjoyluoyang;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.RadioButton;

import com.amap.api.location.AMapLocation;
import com.norrovio.enjoyluoyang.home.http.HttpRequest;
import com.norrovio.enjoyluoyang.home.ui.HomeActivity;
import com.norrovio.enjoyluoyang.my.ui.SettingActivity;
import com.norrovio.lib_common.LoginTokenSp;
import com.norrovio.lib_common.TestAccount;
import com.norrovio.lib_common.activity.WebActivity;
import com.norrovio.lib_common.eventbus.RxBus;
import com.norrovio.lib_common.http.CommonHttpRequest;
import com.norrovio.lib_common.http.CommonRetrofitHelper;
import com.norrovio.lib_common.receiver.NetWorkImpl;
import com.norrovio.lib_common.service.LocationService;
import com.norrovio.lib_network.R;
import com.norrovio.lib_network.base.BaseRetrofitHelper;
import com.norrovio.lib_network.environment.EnvironmentActivity;
import com.norrovio.lib_network.listener.HttpCallBack;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import io.reactivex.rxjava3.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The parts the app starts or registers itself: push, environment switch, token renewal, network and location listeners. */
public class AppServicesTest extends AppTest {
    /**
     * Robolectric's application; through its shadow the tests read which activities and services
     * were started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** A tapped notification, as the push service hands it to the app's receiver. */
    private void tapNotification(String extras) {
        // The action and package category are the ones the push SDK broadcasts with; extras is the
        // JSON payload the app's receiver reads.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", extras));
        // Broadcasts are delivered on the main looper, so it is idled to run the receiver before
        // the caller checks what was started.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void notificationWithUrlOpensItsPageUnlessPushIsSwitchedOff() {
        String url = "{\"url\":\"https://h5.travelapp.example/#/newsDetails?id=n1\"}";
        // A payload with a url opens WebActivity with that url in its "url" extra.
        tapNotification(url);
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.travelapp.example/#/newsDetails?id=n1", web.getStringExtra("url"));
        // A payload without a url starts nothing.
        tapNotification("{\"title\":\"活动\"}");
        assertNull(shadowOf(app).getNextStartedActivity());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.binding.pushSwitch.performClick();                     // off: nothing arrives
        tapNotification(url);
        assertNull(shadowOf(app).getNextStartedActivity());
        settings.binding.pushSwitch.performClick();                     // on again
        tapNotification(url);
        assertEquals(WebActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void environmentPickedOnItsLauncherScreenIsUsedAfterARestart() throws Exception {
        // First checks that EnvironmentActivity answers a MAIN/LAUNCHER intent for this package,
        // then starts it with that intent.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        assertTrue(app.getPackageManager().queryIntentActivities(launcher, 0).stream()
                .anyMatch(r -> r.activityInfo.name.equals(EnvironmentActivity.class.getName())));
        EnvironmentActivity screen = Robolectric.buildActivity(EnvironmentActivity.class,
                launcher.setClassName(app, EnvironmentActivity.class.getName())).setup().get();
        // With nothing stored, isOfficialEnvironment is true, so the official button starts
        // checked.
        assertTrue(((RadioButton) screen.findViewById(R.id.rb_official)).isChecked());
        // The checked-change listener stores the choice at once, long before any restart.
        screen.findViewById(R.id.rb_test).performClick();
        assertFalse(EnvironmentActivity.isOfficialEnvironment(app));
        try {
            BaseRetrofitHelper.init((App) app);                         // what the next start does first
            new CommonRetrofitHelper();
            String[] reply = new String[2];
            // Success needs two things: the reply contains versionNumber, and the server log shows
            // the request went to findClient on the test host.
            CommonHttpRequest.getCheckAppUpdate(null, callBack(reply));
            waitFor(() -> reply[0] != null || reply[1] != null);
            assertTrue(reply[0], reply[0].contains("versionNumber"));
            assertTrue(Files.readAllLines(Paths.get("target/stub-server/server.log"), StandardCharsets.UTF_8).stream()
                    .anyMatch(l -> l.contains("GET https://test-api.tour-portal.example/wtcp-settings/public/client/findClient")));
        } finally {
            // Runs even when an assertion above fails, so later tests in the same process see the
            // official base URL again.
            screen.findViewById(R.id.rb_official).performClick();
            BaseRetrofitHelper.init((App) app);
            new CommonRetrofitHelper();
        }
        assertTrue(EnvironmentActivity.isOfficialEnvironment(app));
        // After the restore, BASE_URL matches CommonRetrofitHelper.getFormal.
        assertEquals("https://api.tour-portal.example/", BaseRetrofitHelper.BASE_URL);
    }

    @Test
    public void expiredTokenIsRenewedAndTheRequestSentOnceMore() throws Exception {
        // Gives LoginTokenSp the refresh token and user id that TokenServiceImpl.refreshToken
        // sends.
        TestAccount.login("13800000001");
        String[] reply = new String[2];
        // The expired token draws a 401. CommonResponseInterceptor renews it through
        // TokenServiceImpl and resends the request with the new access_token, so the page gets the
        // user's data.
        HttpRequest.getValidToken(null, "expired-access-u1001", callBack(reply));
        waitFor(() -> reply[0] != null || reply[1] != null);
        assertEquals("13800000001", new JSONObject(reply[0]).getString("mobile"));
        String renewed = LoginTokenSp.getLoginAccessToken();
        // The renewal stored a new access token.
        assertNotEquals("expired-access-u1001", renewed);

        LoginTokenSp.setLoginRefreshToken("revoked");                   // renewal refused: the 401 reaches the page
        String[] refused = new String[2];
        HttpRequest.getValidToken(null, "expired-access-u1001", callBack(refused));
        waitFor(() -> refused[0] != null || refused[1] != null);
        // refreshToken returns null, so the interceptor passes the 401 on and HttpErrorHandler
        // turns it into the message "401".
        assertEquals("401", refused[1]);
        // updateAccessToken runs only after a successful renewal answer, so the stored token is
        // untouched.
        assertEquals(renewed, LoginTokenSp.getLoginAccessToken());
    }

    @Test
    public void networkChangesAndTheDeviceLocationArePosted() {
        List<RxBus.Message> posts = new ArrayList<>();
        // Collects every RxBus.Message posted during the test; it is disposed in finally so it
        // cannot outlive the test.
        Disposable subscription = RxBus.getDefault().toEvent(RxBus.Message.class).subscribe(posts::add);
        try {
            ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            ShadowConnectivityManager shadowConnectivity = shadowOf(connectivity);
            // App start-up must already have registered NetWorkImpl as a network callback.
            assertTrue(shadowConnectivity.getNetworkCallbacks().contains(NetWorkImpl.getInstance()));
            NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
            shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            // Wi-Fi on the active network followed by a connectivity broadcast should post
            // internet_connect true.
            shadowConnectivity.setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(Looper.getMainLooper()).idle();
            // With no active network, the next broadcast should post false.
            shadowConnectivity.setDefaultNetworkActive(false);
            shadowConnectivity.setActiveNetworkInfo(null);
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(Looper.getMainLooper()).idle();
            // Counts only internet_connect posts, in order; an extra or repeated post fails the
            // test.
            assertEquals(List.of(true, false), posts.stream().filter(m -> "internet_connect".equals(m.getTag())).map(RxBus.Message::getEvent).collect(Collectors.toList()));

            // The permission and a simulated GPS fix at 34.62, 112.45 make a position available
            // before HomeActivity starts LocationService.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(34.62);
            fix.setLongitude(112.45);
            fix.setTime(System.currentTimeMillis());
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
            Robolectric.buildActivity(HomeActivity.class).setup();
            Intent started = shadowOf(app).getNextStartedService();
            assertEquals(LocationService.class.getName(), started.getComponent().getClassName());
            // Robolectric only records the start request, so the test creates the service and
            // delivers one start command itself.
            Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);
            shadowOf(Looper.getMainLooper()).idle();
            // The first location post must be an AMapLocation with error code 0 and the simulated
            // latitude.
            AMapLocation location = (AMapLocation) posts.stream().filter(m -> "location".equals(m.getTag())).findFirst().get().getEvent();
            assertEquals(0, location.getErrorCode());
            assertEquals(34.62, location.getLatitude(), 1e-9);
        } finally {
            subscription.dispose();
        }
    }

    /** Keeps the answer in reply[0], or the failure's message in reply[1]. */
    private static <T> HttpCallBack<T> callBack(String[] reply) {
        // Each outcome fills its own slot, so waitFor stops when either is set; null data is
        // stored as the string "null".
        return new HttpCallBack<T>() {
            @Override
            public void onSuccess(T data) {
                reply[0] = String.valueOf(data);
            }

            @Override
            public void onFailure(Throwable throwable) {
                reply[1] = throwable.getMessage();
            }
        };
    }
}
