/*
 * Exercises the beta feedback activity with its web page played through Page. The first test opens
 * it from a WebActivity's beta button and checks that the start URL carries the origin page. It
 * then calls the jstoken, jslogin and jsfinish handlers and feeds a gallery pick to the page's
 * file input. The token answer is empty while signed out and equals the stored access token after
 * TestAccount.login. The second test refuses storage and checks that the page still gets one
 * answer.
 */
package com.norrovio.lib_common.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.norrovio.enjoyluoyang.AppTest;
import com.norrovio.lib_common.LoginTokenSp;
import com.norrovio.lib_common.Page;
import com.norrovio.lib_common.TestAccount;
import com.norrovio.lib_common.util.UserManager;
import com.norrovio.lib_common.widget.IWebView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The beta feedback page as the web page's beta button opens it, with its page side played through the bridge. */
public class PublicBetaActivityTest extends AppTest {

    @Test
    public void opensFromTheWebPageAnswersTokenFinishesLogsInAndTakesAFile() throws Exception {
        // Logging out first makes the first token answer empty whatever earlier tests left signed
        // in.
        UserManager.get().logout();
        // With storage already granted, the file chooser goes straight to the gallery instead of
        // asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.actionStart(from, "https://h5.travelapp.example/#/wenHome", "");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        web.binding.publicBeta.performClick();
        Intent intent = shadowOf(web).getNextStartedActivity();
        // The origin page's URL goes into the JSON param value percent-encoded.
        assertTrue(intent.getStringExtra("url").startsWith("https://travel.example/#/testPage?param={\"url\":\"https%3A%2F%2Fh5.travelapp.example"));
        ActivityController<PublicBetaActivity> controller = Robolectric.buildActivity(PublicBetaActivity.class, intent).setup();
        PublicBetaActivity beta = controller.get();
        // The bridge web view is the container's first child, and the page is driven through it.
        IWebView view = (IWebView) beta.binding.container.getChildAt(0);
        assertEquals(intent.getStringExtra("url"), shadowOf(view).getLastLoadedUrl());

        Page.call(view, "jstoken", null);
        assertEquals("", new JSONObject(Page.answer(view)).getString("token"));
        TestAccount.login("13800000001");
        Page.call(view, "jstoken", null);
        assertEquals(LoginTokenSp.getLoginAccessToken(), new JSONObject(Page.answer(view)).getString("token"));

        Uri picture = Page.pictureInMediaStore(beta, "feedback.jpg");
        assertEquals(picture, Page.chooseFile(beta, view, true)[0]);

        // jslogin signs the user out and sends to login; coming back still signed out closes the page
        Page.call(view, "jslogin", null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", LoginTokenSp.getLoginAccessToken());
        assertEquals("com.norrovio.enjoyluoyang.my.ui.login.LoginActivity", WebActivityTest.routed());
        assertFalse(beta.isFinishing());
        // Pausing and resuming plays returning from the login screen; since the user is still
        // signed out, the activity finishes.
        controller.pause().resume();
        assertTrue(beta.isFinishing());

        // The earlier instance has finished, so jsfinish is tried on a fresh one.
        beta = Robolectric.buildActivity(PublicBetaActivity.class, intent).setup().get();
        Page.call((IWebView) beta.binding.container.getChildAt(0), "jsfinish", null);
        assertTrue(beta.isFinishing());
    }

    @Test
    public void fileInputRefusedStorageStillAnswersThePage() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PublicBetaActivity.actionStart(from, "https://travel.example/#/testPage", "");
        PublicBetaActivity beta = Robolectric.buildActivity(PublicBetaActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // Both permissions are answered with -1, the denied result. The page gets exactly one
        // answer, a null, so its input is not left waiting.
        List<Uri[]> got = Page.refuseFileInput(beta, (IWebView) beta.binding.container.getChildAt(0));
        assertEquals(1, got.size());
        assertNull(got.get(0));
    }
}
