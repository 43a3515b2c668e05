package com.norrovio.lib_common;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrovio.lib_gallery.GalleryActivity;
import com.norrovio.lib_gallery.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import static com.norrovio.enjoyluoyang.AppTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the page inside a bridge web view: a handler call goes in as the yy://message/ navigation the page's bridge script
 * makes, and the answer is read back from the script the bridge runs in the page.
 */
public final class Page {
    private static int seq;

    private Page() {
    }

    /** The web engine reports that the page has loaded. */
    public static void loaded(WebView view) {
        shadowOf(view).getWebViewClient().onPageStarted(view, view.getUrl(), null);
        shadowOf(view).getWebViewClient().onPageFinished(view, view.getUrl());
    }

    /** The page's WebViewJavascriptBridge.callHandler(handler, data, callback). */
    public static void call(WebView view, String handler, String data) throws Exception {
        seq++;
        JSONObject message = new JSONObject().put("handlerName", handler).put("callbackId", "cb_" + seq);
        if (data != null) message.put("data", data);
        String url = "yy://message/" + seq + "/" + URLEncoder.encode(new JSONArray().put(message).toString(), "UTF-8");
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
    }

    /** What the callback of the last call got, or null while it has got nothing. */
    public static String answer(WebView view) {
        String script = shadowOf(view).getLastEvaluatedJavascript();
        if (script == null || !script.contains("._dispatch(\"")) return null;
        try {
            String text = (String) new JSONTokener(script.substring(script.indexOf("._dispatch(") + 11, script.lastIndexOf(')'))).nextValue();
            JSONObject response = new JSONObject(text);
            return ("cb_" + seq).equals(response.getString("responseId")) ? response.getString("responseData") : null;
        } catch (JSONException e) {
            throw new AssertionError(script, e);
        }
    }

    /** Waits for the answer of the last call. */
    public static String awaitAnswer(WebView view) {
        waitFor(() -> answer(view) != null);
        return answer(view);
    }

    /** A picture in the device's media store, as the camera or a download leaves it; returns its content Uri. */
    public static Uri pictureInMediaStore(Activity activity, String name) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/enjoy_luoyang");
        values.put(MediaStore.Images.Media.IS_PENDING, 0);
        return activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * The page's file input: the chooser opens the gallery from host; the user taps the first picture (or leaves with back)
     * and the gallery's result goes back to host. Returns what the page's input got.
     */
    public static Uri[] chooseFile(Activity host, WebView view, boolean pick) {
        List<Uri[]> got = new ArrayList<>();
        ValueCallback<Uri[]> input = got::add;
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, input, null);
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        if (!GalleryActivity.class.getName().equals(request.intent.getComponent().getClassName())) throw new AssertionError(request.intent);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, request.intent).setup().get();
        if (pick) {
            RecyclerView grid = gallery.findViewById(R.id.rv_image);
            waitFor(() -> grid.getChildCount() > 0);
            grid.getChildAt(0).performClick();
        } else {
            gallery.findViewById(R.id.iv_back).performClick();
        }
        Intent result = shadowOf(gallery).getResultIntent();
        shadowOf(host).receiveResult(request.intent, shadowOf(gallery).getResultCode(), result);
        return got.get(0);
    }

    /** Opens the page's file input and refuses the storage permission it asks for; returns every answer the page got. */
    public static List<Uri[]> refuseFileInput(Activity host, WebView view) {
        List<Uri[]> got = new ArrayList<>();
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, got::add, null);
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        return got;
    }
}
