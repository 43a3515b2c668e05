/*
 * Exercises HomeActivity outside its tabs: the advert dialog, the update offer through to download
 * and install, token renewal and logout, and the double back press that leaves. It also covers the
 * first-run refusal dialog of FirstSplashActivity. The helpers showing, updateChecked and back
 * read dialog, log and key state that Robolectric keeps. Several tests build more than one
 * HomeActivity in turn, so showing only returns a dialog that is still open.
 */
package com.norrovio.enjoyluoyang.home;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.norrovio.enjoyluoyang.AppTest;
import com.norrovio.enjoyluoyang.home.ui.AllServiceActivity;
import com.norrovio.enjoyluoyang.home.ui.FirstSplashActivity;
import com.norrovio.enjoyluoyang.home.ui.HomeActivity;
import com.norrovio.enjoyluoyang.home.widget.AdvertisingDialog;
import com.norrovio.enjoyluoyang.home.widget.SplashDialog;
import com.norrovio.lib_common.LoginTokenSp;
import com.norrovio.lib_common.TestAccount;
import com.norrovio.lib_common.receiver.DownloadBroadcast;
import com.norrovio.lib_common.util.UserManager;
import com.norrovio.lib_common.widget.UpdateDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** HomeActivity around its tabs: advert, update check, token check, leaving; and the first-run refusal. */
public class HomeActivityTest extends AppTest {

    /**
     * Robolectric records every dialog shown in the test; the isShowing check skips ones already
     * dismissed, and the method returns null when none of the type is open.
     */
    static <T extends Dialog> T showing(Class<T> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) return type.cast(d);
        return null;
    }

    /** The update check has been answered (the app logs the reply). */
    static boolean updateChecked() {
        // Detects the answered check through its log line, relying on the reply containing
        // versionNumber.
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg != null && l.msg.contains("versionNumber"));
    }

    @Test
    public void advertShowsOpensItsLinkAndCloses() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> showing(AdvertisingDialog.class) != null);
        AdvertisingDialog ad = showing(AdvertisingDialog.class);
        // A tap on the advert image both dismisses the dialog and starts a page whose url extra is
        // the advert's link.
        ad.findViewById(R.id.iv_advertise).performClick();
        assertFalse(ad.isShowing());
        assertEquals("https://h5.travelapp.example/#/newsDetails?id=ad0001", shadowOf(home).getNextStartedActivity().getStringExtra("url"));

        // A second home screen shows the advert again; this time the close button is checked.
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> showing(AdvertisingDialog.class) != null);
        AdvertisingDialog again = showing(AdvertisingDialog.class);
        again.findViewById(R.id.iv_close).performClick();
        assertFalse(again.isShowing());
    }

    @Test
    public void newerVersionOffersTheUpdateWhichDownloadsAndInstalls() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(HomeActivity.class).setup();         // versionCode 1 = server's "1": nothing offered
        // Waiting for the reply first means an absent dialog shows that nothing was offered, not
        // that the reply is still on its way.
        waitFor(HomeActivityTest::updateChecked);
        assertNull(showing(UpdateDialog.class));

        // Lowering the installed versionCode below the server's makes the next home screen offer
        // the update.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> showing(UpdateDialog.class) != null);
        UpdateDialog update = showing(UpdateDialog.class);
        assertEquals("1.0.0", ((TextView) update.findViewById(com.norrovio.lib_common.R.id.tv_title)).getText().toString());
        assertEquals("版本说明:\n1. 首页改版\n2. 修复已知问题", ((TextView) update.findViewById(com.norrovio.lib_common.R.id.tv_message)).getText().toString());
        // The dismiss button is shown, so the offer can be declined.
        assertEquals(View.VISIBLE, update.findViewById(com.norrovio.lib_common.R.id.bt_dismiss).getVisibility());

        update.findViewById(com.norrovio.lib_common.R.id.bt_update).performClick();   // Android 13+ grants no storage permission; none is needed
        assertFalse(update.isShowing());
        assertEquals("可在通知栏查看下载进度", ShadowToast.getTextOfLatestToast());
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // The update tap queues exactly one download.
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals("https://files.example/wtcp-file/apk/enjoyluoyang.apk", request.getUri().toString());
        assertEquals(app.getString(R.string.luoyang_name), request.getTitle().toString());

        // The download ends: the registered receiver opens the installer for the saved file.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream().anyMatch(r -> r.broadcastReceiver instanceof DownloadBroadcast));
        // An empty file is placed where the receiver looks for it: the app's external Downloads
        // folder under the APK's name.
        File apk = new File(home.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "enjoyluoyang.apk");
        assertTrue(apk.createNewFile());
        // Clearing first means the next started activity can only be the installer.
        shadowOf(home).clearNextStartedActivities();
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // peek waits without consuming, so getNextStartedActivity can then read the intent.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void expiredTokenIsRenewedAndAFailedRenewalLogsOut() throws Exception {
        // The 401 is first met by the network layer's renewal (CommonResponseInterceptor); HomeActivity's own branch
        // runs when that renewal fails too, and logs out.
        TestAccount.login("13800000001");
        // An expired access token makes the server answer 401, which starts the renewal.
        LoginTokenSp.setLoginAccessToken("expired");
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Renewal has worked once the stored token no longer reads "expired".
        waitFor(() -> !"expired".equals(LoginTokenSp.getLoginAccessToken()));
        assertNotEquals("", LoginTokenSp.getLoginAccessToken());
        assertTrue(UserManager.get().isLogin());

        LoginTokenSp.setLoginAccessToken("expired");
        // A revoked refresh token makes the renewal fail as well, which leads HomeActivity to log
        // out and clear the token.
        LoginTokenSp.setLoginRefreshToken("revoked");
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> !UserManager.get().isLogin());
        assertEquals("", LoginTokenSp.getLoginAccessToken());
    }

    /**
     * Dispatches a full press, down then up, as the hardware key would.
     */
    static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheApp() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A second open activity shows that leaving finishes the other screens as well.
        AllServiceActivity other = Robolectric.buildActivity(AllServiceActivity.class).setup().get();
        back(home);
        assertEquals(home.getString(R.string.exit_again), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // 2300 ms is past the two-second window with some margin.
        Thread.sleep(2300);                                              // too late: this press counts as a first one
        back(home);
        // A second toast shows that the late press restarted the count rather than leaving.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(home.isFinishing());

        // This press falls within two seconds of the last one, so it finishes home and the other
        // activity.
        back(home);
        assertTrue(home.isFinishing());
        assertTrue(other.isFinishing());
    }

    @Test
    public void refusingTheAgreementsExplainsAndOffersToLeave() {
        FirstSplashActivity first = Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
        first.findViewById(R.id.refuse).performClick();
        // The refuse tap must have shown the SplashDialog; otherwise showing returns null and the
        // next line throws.
        SplashDialog dialog = showing(SplashDialog.class);
        dialog.findViewById(R.id.tv_splash_confirm).performClick();     // back to the agreements
        assertFalse(dialog.isShowing());
        assertFalse(first.isFinishing());

        first.findViewById(R.id.refuse).performClick();
        // A second refusal shows the same dialog instance again.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_splash_exit).performClick();        // leaves without going on
        assertFalse(dialog.isShowing());
        assertTrue(first.isFinishing());
        // Leaving here starts no further screen.
        assertNull(shadowOf(first).getNextStartedActivity());
    }
}
