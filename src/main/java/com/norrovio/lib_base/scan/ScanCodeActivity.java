package com.norrovio.lib_base.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.norrovio.lib_base.R;
import com.norrovio.lib_gallery.CameraPreview;
import com.norrovio.lib_gallery.GalleryActivity;

/**
 * Scan screen. The caller starts it for a result: RESULT_OK with the code text in "SCAN_RESULT"
 * once a camera frame holds a QR code, or code 22 with "gallery_recog" for a picture picked from
 * the gallery (no extra text when the picture holds no code). Leaving it returns RESULT_CANCELED.
 */
public class ScanCodeActivity extends AppCompatActivity implements Camera.PreviewCallback {
    private static final int RESULT_GALLERY = 22;
    private static final int GALLERY_REQUEST_CODE = 21;

    private FrameLayout mPreview;
    private Camera mCamera;
    private Camera.Size mPreviewSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_code);
        mPreview = findViewById(R.id.fl_preview);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_gallery).setOnClickListener(v -> GalleryActivity.actionStart(this, GALLERY_REQUEST_CODE));
    }

    /**
     * The camera is held only while the screen is in front; every frame of its preview is read.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mCamera = Camera.open();
        mCamera.setDisplayOrientation(90);
        mPreviewSize = mCamera.getParameters().getPreviewSize();
        mCamera.setPreviewCallback(this);
        mPreview.removeAllViews();
        mPreview.addView(new CameraPreview(this, mCamera));
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCamera.setPreviewCallback(null);
        mCamera.stopPreview();
        mCamera.release();
        mCamera = null;
    }

    /**
     * Preview frames are NV21: their first width x height bytes are the luminance the reader uses.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        String text = decode(new PlanarYUVLuminanceSource(data, mPreviewSize.width, mPreviewSize.height,
                0, 0, mPreviewSize.width, mPreviewSize.height, false));
        if (text != null) {
            setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GALLERY_REQUEST_CODE && resultCode == RESULT_OK) {
            Bitmap bitmap = BitmapFactory.decodeFile(data.getStringExtra(GalleryActivity.IMAGE_PATH));
            String text = null;
            if (bitmap != null) {
                int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
                bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                text = decode(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels));
            }
            setResult(RESULT_GALLERY, new Intent().putExtra("gallery_recog", text));
            finish();
        }
    }

    /**
     * The text of the QR code in the picture, or null when none is found.
     */
    private static String decode(LuminanceSource source) {
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
