/*
 * Drives the settings and About screens in Robolectric against the stubs/ server. The first test
 * logs in a test account, reaches settings through the My tab of HomeActivity, and then works
 * through cache clearing, the push switch, the About link and logout in that order, because logout
 * finishes the activity. The second test checks the About rows' web pages and then the update
 * check twice: first at the same version code as the server, then with the installed version code
 * lowered to 0. The shared FileProvider state is reset after every test.
 */
package com.norrovio.enjoyluoyang.my;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrovio.enjoy_luoyang.my.R;
import com.norrovio.enjoyluoyang.AppTest;
import com.norrovio.enjoyluoyang.home.ui.HomeActivity;
import com.norrovio.enjoyluoyang.my.ui.AboutAppActivity;
import com.norrovio.enjoyluoyang.my.ui.MyFragment;
import com.norrovio.enjoyluoyang.my.ui.SettingActivity;
import com.norrovio.lib_base.utils.Preferences;
import com.norrovio.lib_common.TestAccount;
import com.norrovio.lib_common.util.UserManager;
import com.norrovio.lib_common.widget.UpdateDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings (cache, push, logout) and About (update check, download and install, the text pages). */
public class SettingTest extends AppTest {

    /** Leaves no folders of this test in FileProvider's static cache for the next test. */
    @After
    public void forgetFileProvider() throws Exception {
        // Runs after each test, so the reset made before the download in the update test is not
        // inherited by the next test.
        My.freshFileProvider();
    }

    @Test
    public void cacheIsCleanedPushTurnsOffAndOnLogoutEndsTheLogin() throws Exception {
        // The application context is needed for its cache directory, where the test writes a file
        // for the cleaner to find.
        Application app = RuntimeEnvironment.getApplication();
        // Logging in first makes the My tab show the nickname and makes settings show the logout
        // row, which is asserted later.
        TestAccount.login("13800000001");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        MyFragment my = My.openTab(home.get());
        // The nickname only appears once the logged-in profile is shown, so clicking settings
        // before this could act on a logged-out tab.
        waitFor(() -> my.binding.nickName.getVisibility() == View.VISIBLE);
        my.binding.setting.performClick();
        // The settings screen is not started for real; the intent HomeActivity asked for is taken
        // and handed to buildActivity, so any extras it carries reach SettingActivity.
        Intent toSettings = shadowOf(home.get()).getNextStartedActivity();
        File junk = new File(app.getCacheDir(), "junk.bin");
        // An 8192-byte file is written before SettingActivity is built, so the size shown on
        // creation cannot be "0KB".
        Files.write(junk.toPath(), new byte[8192]);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, toSettings).setup().get();

        assertNotEquals("0KB", settings.binding.cacheSize.getText().toString());
        settings.binding.cleanCache.performClick();
        // After the clean, the label reads exactly "0KB" and the file itself is gone, so the whole
        // cache directory is emptied, not just the label.
        assertEquals("0KB", settings.binding.cacheSize.getText().toString());
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
        assertFalse(junk.exists());

        assertTrue(settings.binding.pushSwitch.isChecked());
        // The switch starts checked. One click stores push_setting as true and stops JPush, so a
        // true push_setting records that push is off.
        settings.binding.pushSwitch.performClick();
        assertTrue(Preferences.getBoolean("push_setting"));
        assertTrue(JPushInterface.isPushStopped(settings));
        // A second click reverses both the stored flag and the JPush state, so the switch toggles
        // rather than only turning push off.
        settings.binding.pushSwitch.performClick();
        assertFalse(Preferences.getBoolean("push_setting"));
        assertFalse(JPushInterface.isPushStopped(settings));

        settings.binding.aboutApp.performClick();
        // Only the target class of the next started activity is compared; the About screen is
        // built separately in the other test.
        assertEquals(AboutAppActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        assertEquals(View.VISIBLE, settings.binding.exitLogin.getVisibility());
        // Logout must both finish the settings screen and clear UserManager's login.
        settings.binding.exitLogin.performClick();
        assertTrue(settings.isFinishing());
        assertFalse(UserManager.get().isLogin());
        // Pausing and resuming home gives the My tab a chance to re-read the login state; the wait
        // then expects its login entry to show.
        home.pause().resume();
        waitFor(() -> my.binding.login.getVisibility() == View.VISIBLE);
        // A fresh SettingActivity built without the intent from the My tab hides the logout row
        // now that nobody is logged in.
        assertEquals(View.GONE, Robolectric.buildActivity(SettingActivity.class).setup().get().binding.exitLogin.getVisibility());
    }

    /**
     * Returns the item view at an adapter position of the About list, polling until the
     * RecyclerView has bound a holder for it; before layout, findViewHolderForAdapterPosition
     * returns null.
     */
    private static View row(AboutAppActivity about, int position) {
        RecyclerView rows = about.binding.rvAboutApp;
        waitFor(() -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void updateCheckThenNewerVersionDownloadsAndOpensTheInstallerOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Built directly, without going through settings; the version label comes from the
        // installed package info.
        AboutAppActivity about = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
        assertEquals("v1.0", about.binding.tvAboutAppVersion.getText().toString());
        // Rows 1 to 3 each start a web page whose "url" extra is one fixed news-detail link; row 0
        // is the update check used below.
        row(about, 1).performClick();
        assertEquals("https://tour.example/#/newsDetails?id=50e48b754b294d2b99a9975ecf9383a5", shadowOf(about).getNextStartedActivity().getStringExtra("url"));
        row(about, 2).performClick();
        assertEquals("https://tour.example/#/newsDetails?id=f3eee9aef6354039a0e3f2d3b08af112", shadowOf(about).getNextStartedActivity().getStringExtra("url"));
        row(about, 3).performClick();
        assertEquals("https://tour.example/#/newsDetails?id=e8a0e4c2a1624c40bfa4592a30fcfab9", shadowOf(about).getNextStartedActivity().getStringExtra("url"));

        // Version code 1 = the server's: nothing to update.
        row(about, 0).performClick();
        // The check is asynchronous, so the test waits for the toast instead of asserting right
        // after the click.
        waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // An older install: the dialog offers the server's version; updating downloads the APK and opens the installer.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        My.freshFileProvider();                                                       // Android 13+: no storage permission is needed
        // With the installed version code now below the server's, the same row shows UpdateDialog
        // instead of the toast.
        row(about, 0).performClick();
        waitFor(() -> My.showing(UpdateDialog.class) != null);
        UpdateDialog dialog = My.showing(UpdateDialog.class);
        // The dialog title shows the server's version name.
        assertEquals("1.0.0", ((android.widget.TextView) dialog.findViewById(com.norrovio.lib_common.R.id.tv_title)).getText().toString());
        dialog.findViewById(com.norrovio.lib_common.R.id.bt_update).performClick();
        // Pressing update closes the dialog before the download starts.
        assertFalse(dialog.isShowing());
        // peek leaves the intent queued so the get on the next line can take it; the download
        // finishes before the installer is started.
        waitFor(() -> shadowOf(about).peekNextStartedActivity() != null);
        Intent install = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed over through the app's FileProvider authority, which is why the
        // FileProvider cache was reset just before.
        assertEquals("com.norrovio.enjoyluoyang.fileprovider", install.getData().getAuthority());
        // After the install intent is taken, the queue is empty, so the installer was started
        // exactly once.
        assertEquals(null, shadowOf(about).getNextStartedActivity());
        File apk = new File(about.getExternalFilesDir(null), "enjoyluoyang.apk");
        // The file saved in the app's external files directory has the same byte count as the APK
        // the stub server serves.
        assertEquals(Files.size(new File("stubs/server/data/files/files.example/wtcp-file/apk/enjoyluoyang.apk").toPath()), apk.length());
    }
}
