/*
 * Drives the camera and picture screens end to end under Robolectric: the scan screen opened from
 * home, fed synthetic NV21 preview frames and gallery pictures; the photo screen's plant
 * identification against the stubs/ server; the gallery's folder listing; and the capture screen.
 * Test pictures are PNGs written to the cache directory and registered as rows in the Images
 * provider, which answers MediaStore queries from an in-memory SQLite table. startScan and
 * pickNewest hand a started activity's intent and result back to its caller through the shadow's
 * receiveResult, so each screen is built from the intent its caller really started. Waits go
 * through waitFor with frames() as the first term, so every poll also advances the main looper's
 * clock.
 */
package com.norrovio.enjoyluoyang;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.norrovio.enjoyluoyang.home.ui.AllServiceActivity;
import com.norrovio.enjoyluoyang.home.ui.HomeActivity;
import com.norrovio.lib_base.scan.ScanCodeActivity;
import com.norrovio.lib_common.activity.CaptureActivity;
import com.norrovio.lib_common.activity.TakePhotoActivity;
import com.norrovio.lib_common.activity.WebActivity;
import com.norrovio.lib_common.bean.BaiDuTokenSp;
import com.norrovio.lib_gallery.CameraPreview;
import com.norrovio.lib_gallery.GalleryActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Camera and pictures: QR scan from the home screen (camera frames and gallery pictures), plant identification against the
 * stubs/ server's Baidu stand-in, the gallery over MediaStore, and the capture screen. The camera is Robolectric's.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraPicturesTest extends AppTest {

    /**
     * The current test's application: permission grants go through its shadow, and picture files
     * are written to its cache directory.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Registers an Images provider under the MediaStore authority before each test, so the content
     * resolver's image queries see only the rows that test inserts.
     */
    @Before
    public void deviceMediaStore() {
        Robolectric.setupContentProvider(Images.class, MediaStore.AUTHORITY);
    }

    @Test
    public void scanFromHomeReadsCameraFramesAndGalleryPictures() throws Exception {
        // startScan expects the camera permission to be held already, so it is granted before the
        // home screen is built.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        ShadowActivity.IntentForResult started = startScan(home);
        ScanCodeActivity scan = Robolectric.buildActivity(ScanCodeActivity.class, started.intent).setup().get();
        assertTrue(((ViewGroup) scan.findViewById(R.id.fl_preview)).getChildAt(0) instanceof CameraPreview);
        // mCamera is the scan screen's open camera, read by reflection so its shadow can push
        // preview frames into the screen's preview callback.
        ShadowCamera camera = shadowOf((Camera) ReflectionHelpers.getField(scan, "mCamera"));
        // A frame with no code in it, all white: the screen keeps scanning and stays open.
        camera.invokePreviewCallback(frame(null));
        assertFalse(scan.isFinishing());
        // A frame carrying the URL's QR code ends the scan with RESULT_OK; given that result, the
        // home screen opens WebActivity with the decoded text as its url extra.
        camera.invokePreviewCallback(frame("https://h5.travelapp.example/#/guide"));
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.travelapp.example/#/guide", web.getStringExtra("url"));

        // The code picture is the only row, so it is the newest; the gallery path answers the home
        // screen with result code 22, and home toasts the decoded text.
        insert(picture("code.png", "洛阳欢迎您", Color.WHITE), "image/png", 1, "Download", 1);
        started = startScan(home);
        scan = Robolectric.buildActivity(ScanCodeActivity.class, started.intent).setup().get();
        scan.findViewById(R.id.tv_gallery).performClick();
        pickNewest(scan);
        assertEquals(22, shadowOf(scan).getResultCode());
        shadowOf(home).receiveResult(started.intent, 22, shadowOf(scan).getResultIntent());
        assertEquals("识别结果:洛阳欢迎您", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void galleryPictureWithoutCodeSaysSo() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A brownish picture with no QR code; whatever result the scan screen sets is passed on
        // unchanged, and home reports that nothing was decoded.
        insert(picture("plain.png", null, Color.rgb(200, 120, 40)), "image/png", 1, "Download", 1);
        ShadowActivity.IntentForResult started = startScan(home);
        ScanCodeActivity scan = Robolectric.buildActivity(ScanCodeActivity.class, started.intent).setup().get();
        scan.findViewById(R.id.tv_gallery).performClick();
        pickNewest(scan);
        shadowOf(home).receiveResult(started.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertEquals("二维码没解析到信息", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The tall screen lets the all-services list lay out at least three groups; the third group's
     * fourth tile opens the photo screen.
     */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void plantIdentificationFromAllServices() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AllServiceActivity all = Robolectric.buildActivity(AllServiceActivity.class).setup().get();
        RecyclerView groups = all.findViewById(R.id.all_service_recycle);
        // More than two attached groups means the third group's service list can be reached by
        // child index.
        waitFor(() -> frames() && groups.getChildCount() > 2);
        // 游玩助手 / 识花草
        ((RecyclerView) groups.getChildAt(2).findViewById(R.id.service_recycle)).getChildAt(3).performClick();
        Intent intent = shadowOf(all).getNextStartedActivity();
        assertEquals(TakePhotoActivity.class.getName(), intent.getComponent().getClassName());
        TakePhotoActivity photo = Robolectric.buildActivity(TakePhotoActivity.class, intent).setup().get();
        // Waits for the access token fetched when the photo screen starts, so the identify calls
        // below run with a stored token.
        waitFor(() -> BaiDuTokenSp.getBaiDuAccessToken() != null);
        ViewGroup preview = photo.findViewById(R.id.photo);
        assertTrue(preview.getChildAt(0) instanceof CameraPreview);

        // Robolectric's camera takes an empty picture: the identify endpoint says so; the shutter still works after that.
        shutter(photo);
        waitFor(() -> "图片为空，请检查后重新尝试".equals(ShadowToast.getTextOfLatestToast()));
        // The toast count before the second tap: a new toast afterwards shows that the second
        // shutter was accepted and answered.
        int failed = ShadowToast.shownToastCount();
        shutter(photo);
        waitFor(() -> ShadowToast.shownToastCount() > failed);

        // The Baidu stand-in names a picture by its bytes: index 3 of its plant list is 非植物, index 0 牡丹 (peony list: 洛阳红).
        insert(picture("plant1.png", null, plantTint(3)), "image/png", 1, "Camera", 1);
        photo.findViewById(R.id.iv_gallery).performClick();
        pickNewest(photo);
        waitFor(() -> "非植物".equals(ShadowToast.getTextOfLatestToast()));
        // After a gallery pick, the preview container holds a second child next to the
        // CameraPreview.
        assertEquals(2, preview.getChildCount());

        int toasts = ShadowToast.shownToastCount();
        // The shutter still answers after a gallery pick, and Robolectric's camera picture is
        // still empty.
        shutter(photo);
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("图片为空，请检查后重新尝试", ShadowToast.getTextOfLatestToast());

        // Dated 2, plant2 is newer than plant1, so pickNewest taps this picture; entry 0 ends in
        // the peony variety's encyclopedia page, opened once the loading view is gone.
        insert(picture("plant2.png", null, plantTint(0)), "image/png", 1, "Camera", 2);
        photo.findViewById(R.id.iv_gallery).performClick();
        pickNewest(photo);
        waitFor(() -> photo.findViewById(R.id.iv_loading).getVisibility() == android.view.View.GONE);
        Intent page = shadowOf(photo).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://baike.baidu.com/item/洛阳红", page.getStringExtra("url"));
    }

    @Test
    public void cameraIsFreedWhileThePageIsInTheBackground() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<TakePhotoActivity> controller = Robolectric.buildActivity(TakePhotoActivity.class).setup();
        Camera camera = ReflectionHelpers.getField(controller.get(), "mCamera");
        // Stopping the page releases the camera it opened.
        controller.pause().stop();
        assertTrue(shadowOf(camera).isReleased());
        controller.restart().resume();
        // The field is read again because the restart opens another camera, and that one is live.
        assertFalse(shadowOf((Camera) ReflectionHelpers.getField(controller.get(), "mCamera")).isReleased());
    }

    @Test
    public void baiduTokenIsKeptUntilItExpires() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Robolectric.buildActivity(TakePhotoActivity.class).setup();
        // The first page fetches the token and stores it in BaiDuTokenSp.
        waitFor(() -> BaiDuTokenSp.getBaiDuAccessToken() != null);
        String token = BaiDuTokenSp.getBaiDuAccessToken();
        Robolectric.buildActivity(TakePhotoActivity.class).setup();
        // A second page opened within 1.5 seconds keeps the stored token rather than fetching
        // another.
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(token, BaiDuTokenSp.getBaiDuAccessToken());

        // The stored time is in seconds; setting it to now minus the lifetime minus one puts the
        // token one second past expiry, so the third page fetches a new token.
        BaiDuTokenSp.setBaiDuCurrentTime(System.currentTimeMillis() / 1000 - BaiDuTokenSp.getBaiDuExpiresIn() - 1);
        Robolectric.buildActivity(TakePhotoActivity.class).setup();
        waitFor(() -> !token.equals(BaiDuTokenSp.getBaiDuAccessToken()));
    }

    @Test
    public void galleryListsMediaStoreImagesByFolder() throws Exception {
        // Four rows in two buckets, dated 1000 to 4000; the grid later shows three cells, so the
        // gallery leaves one row, the webp, out of its list.
        File older = picture("older.png", null, Color.RED);
        File newest = picture("newest.png", null, Color.GREEN);
        File other = picture("other.png", null, Color.BLUE);
        insert(older, "image/png", 1, "Camera", 1000);
        insert(newest, "image/jpeg", 1, "Camera", 3000);
        insert(other, "image/gif", 2, "洛阳", 2000);
        insert(picture("clip.webp", null, Color.GRAY), "image/webp", 2, "洛阳", 4000);

        GalleryActivity gallery;
        // A tap on the folder bar while the scan runs (a slow media store) leaves no empty folder list behind.
        synchronized (Images.class) {
            // Holding Images.class keeps the gallery's background query waiting inside
            // Images.query until the block ends, so the folder tap lands while the scan is still
            // running.
            gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
            gallery.findViewById(R.id.ll_folder).performClick();
        }
        RecyclerView grid = gallery.findViewById(R.id.rv_image);
        waitFor(() -> frames() && grid.getChildCount() == 3);
        // The grid lays out four columns.
        assertEquals(4, ((androidx.recyclerview.widget.GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The scan's thread ends with the scan.
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("CustomThread #")));

        // A second tap, after the scan has finished, opens the folder popup, whose list reuses the
        // rv_image id.
        gallery.findViewById(R.id.ll_folder).performClick();
        RecyclerView folders = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rv_image);
        waitFor(() -> frames() && folders.getChildCount() == 3);
        // The all-pictures entry comes first, then Camera and 洛阳; picking the third narrows the
        // grid to the gif row and renames the folder bar.
        assertEquals("所有图片", ((TextView) folders.getChildAt(0).findViewById(R.id.tv_folder)).getText().toString());
        assertEquals("Camera", ((TextView) folders.getChildAt(1).findViewById(R.id.tv_folder)).getText().toString());
        folders.getChildAt(2).performClick();
        waitFor(() -> frames() && grid.getChildCount() == 1);
        assertEquals("洛阳", ((TextView) gallery.findViewById(R.id.tv_folder)).getText().toString());

        // A cell tap returns that file's path under IMAGE_PATH with RESULT_OK.
        grid.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        assertEquals(other.getPath(), shadowOf(gallery).getResultIntent().getStringExtra(GalleryActivity.IMAGE_PATH));
    }

    @Test
    public void captureActivityIsDeclaredAndStarts() {
        Intent intent = new Intent(app, CaptureActivity.class);
        // A non-null resolve shows the manifest declares the activity; building it then shows it
        // starts without finishing at once.
        assertTrue(app.getPackageManager().resolveActivity(intent, 0) != null);
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
        assertFalse(capture.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    /** Taps a home scan button and returns the scan screen's start (camera permission already granted). */
    private static ShadowActivity.IntentForResult startScan(HomeActivity home) {
        // Polls until the scan button is in the view tree before tapping it.
        waitFor(() -> frames() && home.findViewById(R.id.home_scan) != null);
        home.findViewById(R.id.home_scan).performClick();
        // The start may come from a posted step, so it is awaited and not read straight after the
        // click.
        waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ScanCodeActivity.class.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    /** Runs the GalleryActivity the caller started, taps the newest picture and hands the answer back to the caller. */
    private static void pickNewest(Activity caller) {
        // Takes the gallery start made by the caller's last tap and fails if the caller started
        // anything else.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(GalleryActivity.class.getName(), started.intent.getComponent().getClassName());
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, started.intent).setup().get();
        RecyclerView grid = gallery.findViewById(R.id.rv_image);
        // Cell 0 is taken as the newest picture; the tests make sure of that by giving the wanted
        // picture the latest date taken.
        waitFor(() -> frames() && grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        // Forwards the gallery's result code and intent to the caller's result handling, as the
        // system does when the gallery closes.
        shadowOf(caller).receiveResult(started.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
    }

    /** The shutter: at most one accepted tap a second. */
    private static void shutter(TakePhotoActivity photo) {
        // Moving the looper clock a full second first keeps every call past the one-tap-a-second
        // limit.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        photo.findViewById(R.id.take_photo).performClick();
    }


    /** Lets a few frames pass, so lists and popups lay out. */
    private static boolean frames() {
        // It always returns true, so it can lead a waitFor condition and move 50 ms of looper time
        // on each poll.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        return true;
    }

    /** A 640x480 NV21 preview frame (Robolectric's preview size), white, with the QR code of text in the middle. */
    private static byte[] frame(String text) throws Exception {
        // NV21 size: 640*480 = 307200 luma bytes plus half as much, 153600, of interleaved chroma,
        // 460800 in all. Filling with 128 leaves the chroma neutral, so the frame is grey-scale.
        byte[] nv21 = new byte[640 * 480 * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        BitMatrix code = text == null ? null : qr(text);
        for (int y = 0; y < 480; y++) {
            for (int x = 0; x < 640; x++) {
                // The 240x240 code sits in the centre: x from 200 to 439, since (640-240)/2 = 200,
                // and y from 120 to 359, since (480-240)/2 = 120. Dark modules get luma 0 and the
                // rest 255.
                boolean dark = code != null && x >= 200 && x < 440 && y >= 120 && y < 360 && code.get(x - 200, y - 120);
                nv21[y * 640 + x] = dark ? 0 : (byte) 255;
            }
        }
        return nv21;
    }

    /** The QR code of text, 240x240; Chinese text in UTF-8. */
    private static BitMatrix qr(String text) throws Exception {
        // Only non-ASCII text gets the UTF-8 hint; ASCII text such as the URL is encoded without
        // hints.
        boolean ascii = text.chars().allMatch(c -> c < 128);
        return new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240, ascii ? null : Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
    }

    /** A 240x240 PNG in the given colour, with the QR code of text when text is given. */
    private File picture(String name, String text, int tint) throws Exception {
        // The cache-directory path is what insert later stores as the row's _data value.
        File file = new File(app.getCacheDir(), name);
        Files.write(file.toPath(), png(text, tint));
        return file;
    }

    private static byte[] png(String text, int tint) throws Exception {
        BitMatrix code = text == null ? null : qr(text);
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                // One pixel per matrix cell: the code's dark cells are black and every other pixel
                // takes the tint.
                bitmap.setPixel(x, y, code != null && code.get(x, y) ? Color.BLACK : tint);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the bytes, and the hash plantTint takes of them, depend only on the
        // pixels and the encoder.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** A colour whose PNG the Baidu stand-in answers with entry index of its lists (it picks by the picture's hash). */
    private static int plantTint(int index) throws Exception {
        // Tries the greens rgb(0, 81, 0), rgb(0, 82, 0) and upward, and returns the first whose
        // PNG bytes' Arrays.hashCode is index modulo 4; floorMod keeps a negative hash inside
        // 0..3.
        for (int c = 1; ; c++) {
            if (Math.floorMod(Arrays.hashCode(png(null, Color.rgb(0, 80 + c, 0))), 4) == index) return Color.rgb(0, 80 + c, 0);
        }
    }

    private void insert(File file, String mime, int bucketId, String bucket, long taken) {
        // Only the Images table's columns are filled; DATE_TAKEN decides which picture the gallery
        // lists as the newest.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getPath());
        values.put(MediaStore.Images.Media.MIME_TYPE, mime);
        values.put(MediaStore.Images.Media.BUCKET_ID, bucketId);
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, bucket);
        values.put(MediaStore.Images.Media.DATE_TAKEN, taken);
        assertNotEquals(null, app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
    }

    /** The device's media store (Robolectric has none): its image table, queried as MediaStore is. */
    public static class Images extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path gives an in-memory database, so the table lasts only as long as this
            // provider instance.
            db = SQLiteDatabase.create(null);
            db.execSQL("create table images (_id integer primary key, _data text, mime_type text, bucket_id integer, bucket_display_name text, datetaken integer)");
            return true;
        }

        /** Waits while a test holds Images.class, as a slow media store. */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Projection, selection and sort order go straight to SQLite, so the gallery's
            // MediaStore column names must match the table's.
            synchronized (Images.class) {
                return db.query("images", projection, selection, selectionArgs, null, null, sortOrder);
            }
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row id is appended to the given URI, which the test's insert helper checks
            // is non-null.
            return ContentUris.withAppendedId(uri, db.insert("images", null, values));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
