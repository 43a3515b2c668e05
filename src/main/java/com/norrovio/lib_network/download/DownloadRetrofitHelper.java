/*
 * Downloads a file from a full URL and writes it to disk on an io thread. It posts whole-percent
 * progress to the activity's UI thread, then gives the saved path, or a fixed failure message, on
 * the main thread. A single lazily built instance holds a DownloadApi made with its own OkHttp
 * client.
 */
package com.norrovio.lib_network.download;

import android.app.Activity;

import com.norrovio.lib_network.download.listener.HttpFileCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Downloads files (the app update) to a folder, reporting progress. A download keeps running when
 * the page that started it closes.
 */
public class DownloadRetrofitHelper {
    /**
     * volatile, so the double-checked lock in getInstance publishes a fully built helper.
     */
    private static volatile DownloadRetrofitHelper instance;
    private final DownloadApi api;

    public static DownloadRetrofitHelper getInstance() {
        if (instance == null) {
            synchronized (DownloadRetrofitHelper.class) {
                if (instance == null) {
                    instance = new DownloadRetrofitHelper();
                }
            }
        }
        return instance;
    }

    private DownloadRetrofitHelper() {
        // The 60-second read timeout limits each read rather than the whole transfer, so a large
        // file can take longer overall.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .build();
        // Retrofit wants a base URL; every download passes a full address, so it is never used.
        api = new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(DownloadApi.class);
    }

    /**
     * Saves url as dir/fileName, replacing an older file of that name.
     */
    public void downloadFile(Activity activity, String url, String dir, String fileName, HttpFileCallBack callBack) {
        // subscribeOn puts the request and the save inside map on an io thread; only the final
        // path or error moves to the main thread.
        api.download(url)
                .subscribeOn(Schedulers.io())
                .map(body -> save(activity, body, new File(dir, fileName), callBack))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack::onSuccess, e -> {
                    e.printStackTrace();
                    // Request and disk errors reach the callback as the same message; the cause is
                    // only printed.
                    callBack.onFailure("下载失败");
                });
    }

    private String save(Activity activity, ResponseBody body, File file, HttpFileCallBack callBack) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // contentLength is -1 when the server gives no size, and then no progress is sent.
        long total = body.contentLength();
        long done = 0;
        int lastProgress = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                if (total > 0) {
                    // For example, total 2,000,000 and done 500,000 gives 25. done is a long, so
                    // done * 100 cannot overflow for files above about 21 MB.
                    int progress = (int) (done * 100 / total);
                    // Only whole-percent changes are reported.
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        // progress is a fresh variable each time through the loop, so every posted
                        // task carries its own value.
                        activity.runOnUiThread(() -> callBack.onProgress(progress));
                    }
                }
            }
        } finally {
            // The body is closed even if a read or write throws; the file on disk may then be left
            // partly written.
            body.close();
        }
        return file.getAbsolutePath();
    }
}
