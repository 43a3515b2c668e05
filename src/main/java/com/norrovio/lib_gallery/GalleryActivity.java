/*
 * Lets the user pick one image from the device's MediaStore and returns its path to the calling
 * activity in the IMAGE_PATH extra. On create it styles the status bar, binds views, starts a
 * background scan, and wires clicks. The scan fills a grid and a list of folders. Picking a cell
 * or switching folders in the popup both work on mImageFiles, the list the grid adapter displays,
 * so changes to it happen on the UI thread and are followed by a notify. takePhoto sends the
 * camera to write a new file, and a successful capture returns that file's path; back returns a
 * cancel.
 */
package com.norrovio.lib_gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.norrovio.lib_gallery.adapter.GalleryAdapter;
import com.norrovio.lib_gallery.bean.ImageFile;
import com.norrovio.lib_gallery.bean.ImageFolder;
import com.norrovio.lib_gallery.widget.ImageFolderPopupWindow;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class GalleryActivity extends AppCompatActivity {
    /**
     * Must match the code checked in onRequestPermissionsResult; REQUEST_CODE_CAPTURE is the code
     * takePhoto starts the camera with and onActivityResult checks.
     */
    private static final int REQUEST_CODE_CAMERA = 4;
    private static final int REQUEST_CODE_CAPTURE = 2;
    /**
     * Result extra key for both a picked grid image and a captured photo.
     */
    public static final String IMAGE_PATH = "imagePath";
    /**
     * Static, so the counter is shared by every pool this activity creates: threads are named
     * CustomThread #1, #2 and so on across repeated initData calls.
     */
    private static final ThreadFactory S_THREAD_FACTORY = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        @Override
        public Thread newThread(final Runnable runnable) {
            return new Thread(runnable, "CustomThread #" + mCount.getAndIncrement());
        }
    };

    /**
     * The caller receives RESULT_OK with IMAGE_PATH set, or RESULT_CANCELED, in its
     * onActivityResult under the given requestCode.
     */
    public static void actionStart(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, GalleryActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    private RecyclerView mRvImage;
    private GalleryAdapter mAdapter;
    private List<ImageFile> mImageFiles;
    private TextView mTvFolder;
    // 图片文件夹弹出窗口
    private ImageFolderPopupWindow mImageFolderPopupWindow;
    private ImageView mIvBack;
    private LinearLayout mLlFolder;
    private List<ImageFolder> imageFolders;
   /**
    * Sizes the pool in initData: with 8 cores the core size is max(2, min(7, 4)) = 4 and the
    * maximum is 8*2+1 = 17; with 2 cores the core size is max(2, min(1, 4)) = 2.
    */
   int cpuCount = Runtime.getRuntime().availableProcessors();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        setContentView(R.layout.activity_gallery);
        initView();
        initData();
        initListener();
    }

    /**
     * 设置状态栏颜色
     */
    @SuppressLint("InlinedApi")
    private void setStatusBar() {

        // The light status bar flag needs API 23, so older versions keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(Color.WHITE);
            // White has luminance 1.0, which is at least 0.5, so the light flag is set and the
            // status bar icons are drawn dark on the white bar.
            if (ColorUtils.calculateLuminance(Color.WHITE) >= 0.5) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }

        }
    }

    private void initView() {
        mRvImage = findViewById(R.id.rv_image);
        mTvFolder = findViewById(R.id.tv_folder);
        mIvBack = findViewById(R.id.iv_back);
        mLlFolder = findViewById(R.id.ll_folder);

        mRvImage.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Positions 0 to 3 get a top gap too, so the first four cells have space above
                // them; every cell gets bottom and right gaps.
                int position = parent.getChildAdapterPosition(view);
                // Same dimension GalleryAdapter subtracts when sizing cells, so gaps and cell
                // width stay consistent.
                int space = (int) getResources().getDimension(R.dimen.gallery_divider);
                if (position <= 3) {
                    outRect.top = space;
                }
                outRect.bottom = space;
                outRect.right = space;
            }
        });
    }

    private void initData() {
        mImageFiles = new ArrayList<>();
        // The adapter keeps this list itself, so later addAll or clear calls on mImageFiles change
        // what the grid shows once it is notified.
        mAdapter = new GalleryAdapter(this, mImageFiles);
        mRvImage.setAdapter(mAdapter);

        // The pool is made on each initData call and shut down once its task is in, so its thread
        // ends when the scan is done. Tasks beyond the core threads wait in a queue of up to 128
        // before extra threads start.
        ThreadPoolExecutor exec = new ThreadPoolExecutor(
                Math.max(2, Math.min(cpuCount - 1, 4)),
                cpuCount * 2 + 1,
                30,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(128), S_THREAD_FACTORY
        );

        // The MediaStore query runs off the main thread. imageFolders stays null until this task
        // has finished; it is set on the UI thread, which reads it.
        exec.execute(() -> {
            ImageScanner scanner = new ImageScanner(getApplicationContext());
            ArrayList<ImageFile> queryImages = scanner.queryImages();
            // getImageFolders sorts queryImages in place, newest taken first, so the grid receives
            // the images in that order.
            List<ImageFolder> folders = ImageHandler.getImageFolders(queryImages);
            runOnUiThread(() -> {
                // All three writes run on the UI thread, so click handlers never see the list half
                // filled.
                imageFolders = folders;
                mImageFiles.addAll(queryImages);
                mAdapter.notifyDataSetChanged();
            });
        });
        exec.shutdown();
    }

    private void initListener() {
        mIvBack.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });

        // The popup is built on the first tap after the scan and then reused, so it keeps the
        // folder list it received at that point. Before the scan there is no list to show.
        mLlFolder.setOnClickListener(v -> {
            if (imageFolders == null) {
                return;
            }
            if (mImageFolderPopupWindow == null) {
                mImageFolderPopupWindow = new ImageFolderPopupWindow(this, imageFolders, (holder, position) -> {
                    mImageFolderPopupWindow.dismiss();
                    // position indexes the list handed to the popup, which is this same
                    // imageFolders list.
                    ImageFolder folder = imageFolders.get(position);
                    // Replaces the grid contents in place rather than swapping lists, because the
                    // adapter and the item click handler both read mImageFiles.
                    mImageFiles.clear();
                    mImageFiles.addAll(folder.getImageFileList());
                    mAdapter.notifyDataSetChanged();
                    mTvFolder.setText(folder.getFolderName());
                });
            }

            mImageFolderPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        });

        mAdapter.setOnItemClickListener((holder, position) -> {
            Intent intent = new Intent();
            // position was captured when the cell was bound and indexes mImageFiles, the list the
            // grid displays.
            intent.putExtra(IMAGE_PATH, mImageFiles.get(position).getPath());
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty grantResults array counts as a denial, as happens when the permission request
        // is cancelled.
        if (requestCode == REQUEST_CODE_CAMERA
                && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(this, "您需要到手机设置中开启相机权限，否则此功能不可用！",
                    Toast.LENGTH_LONG).show();
        }
    }

    private String mFilePath;
    private String folder = "enjoy_luoyang";
    private boolean isPublic = true;

    private void takePhoto() {
        File filePath;
        // Names come out as JPEG_yyyyMMdd_HHmmss.jpg, so two shots within the same second get the
        // same name.
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String fileName = String.format("JPEG_%s.jpg", time);
        // isPublic picks the shared Pictures directory; otherwise the app-specific Pictures
        // directory is used.
        if (isPublic) {
            filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        } else {
            filePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }

        // A non-empty folder name adds a subdirectory, created with its parents when absent.
        if (!TextUtils.isEmpty(folder)) {
            filePath = new File(filePath, folder);
            if (!filePath.exists()) {
                filePath.mkdirs();
            }
        }

        File file = new File(filePath, fileName);
        // Saved because the camera writes to the EXTRA_OUTPUT location and onActivityResult must
        // return this path itself.
        mFilePath = file.getPath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_CODE_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture closes the activity; a cancelled camera leaves the picker
        // open.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CAPTURE) {
            Intent intent = new Intent();
            intent.putExtra(IMAGE_PATH, mFilePath);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Ensures a back press ends with an explicit cancel, the same as the back icon.
        setResult(RESULT_CANCELED);
        finish();
    }
}
