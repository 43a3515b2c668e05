/*
 * Screen that only shows the capture layout through BaseActivity and takes no extras. Its private
 * onFileSaved helper makes a saved image known to the system. Before API 24 it sends a new-picture
 * broadcast, and on every version it asks the media scanner to index the file.
 */
package com.norrovio.lib_common.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import com.norrovio.lib_base.activity.BaseActivity;
import com.norrovio.lib_common.R;
import com.norrovio.lib_common.databinding.ActivityCaptureBinding;

import java.io.File;

public class CaptureActivity extends BaseActivity<ActivityCaptureBinding> {
    /**
     * Starts the screen with an empty intent. No URL or title is passed, unlike
     * PublicBetaActivity.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, CaptureActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    /**
     * Works out the MIME type from the extension of the URI path, e.g. "/x/img.jpg" gives "jpg"
     * and then "image/jpeg". It passes that type and the file's absolute path to the scanner. An
     * unknown extension yields a null type. The scan-completed callback does nothing.
     */
    private void onFileSaved(Uri uri) {
        // Implicit broadcasts are ignored from API level 24 on
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            sendBroadcast(new Intent(android.hardware.Camera.ACTION_NEW_PICTURE, uri));
        }

        MimeTypeMap myMime = MimeTypeMap.getSingleton();
        String mimeType = myMime.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.getPath()));

        // Adds the picture to the gallery
        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{new File(uri.getPath()).getAbsolutePath()}, new String[]{mimeType}, (path, uri1) -> {
        });
    }
}
