/*
 * Watches DownloadManager broadcasts for one package file given at construction. When a download
 * completes and that file exists, it opens the system installer on it. A tap on the download
 * notification opens the system downloads list instead.
 */
package com.norrovio.lib_common.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * des:安装包下载监听，下载完成后打开安装界面，点击下载通知时打开系统下载列表
 */
public class DownloadBroadcast extends BroadcastReceiver {

    /**
     * The package file handed to the installer; whether it exists is checked on every completion
     * broadcast.
     */
    private final File file;

    public DownloadBroadcast(File file) {
        this.file = file;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            if (file.exists()) {
                Intent install = new Intent(Intent.ACTION_VIEW);
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                    install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    uri = Uri.fromFile(file);
                }
                install.setDataAndType(uri, "application/vnd.android.package-archive");
                // A receiver's context is not an activity, so the new-task flag is needed to start
                // one from it.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(install);
            }
        } else if (DownloadManager.ACTION_NOTIFICATION_CLICKED.equals(intent.getAction())) {
            Intent downloads = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
            downloads.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(downloads);
        }
    }
}
