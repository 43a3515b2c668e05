/*
 * Shows the about screen: a title, the installed version label and a four-row list whose taps
 * either check for an update or open fixed web pages. An update check stores the server's version
 * name, log and download address in fields, then compares its version number with the installed
 * version code. When the server version is newer, a dialog offers the download. The download
 * writes the package into the app's external files folder while a notification shows progress,
 * then it opens the system installer, and the installer's result returns to onActivityResult.
 */
package com.norrovio.enjoyluoyang.my.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.norrovio.enjoy_luoyang.my.R;
import com.norrovio.enjoy_luoyang.my.databinding.ActivityAboutAppBinding;
import com.norrovio.enjoyluoyang.my.adapter.AboutAppAdapter;
import com.norrovio.lib_base.activity.BaseActivity;
import com.norrovio.lib_base.activity.PermissionResult;
import com.norrovio.lib_base.utils.logger;
import com.norrovio.lib_common.activity.PublicBetaActivity;
import com.norrovio.lib_common.activity.WebActivity;
import com.norrovio.lib_common.http.CommonHttpRequest;
import com.norrovio.lib_common.widget.UpdateDialog;
import com.norrovio.lib_network.download.DownloadRetrofitHelper;
import com.norrovio.lib_network.download.listener.HttpFileCallBack;
import com.norrovio.lib_network.listener.HttpCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关于app
 */
public class AboutAppActivity extends BaseActivity<ActivityAboutAppBinding> {

    /**
     * initData replaces itemList with a fixed-size view of itemAboutAppList, and the array order
     * sets the row positions handled in initListener.
     */
    List<String> itemList = new ArrayList<>();
    String[] itemAboutAppList = {"检查更新", "产品介绍", "隐私政策", "服务协议"};
    private AboutAppAdapter aboutAppAdapter;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, AboutAppActivity.class));
    }

    @Override
    public void betaClick() {
        super.betaClick();
        // Any failure building the JSON is printed and swallowed, so the beta page does not open.
        try {
            JSONObject js = new JSONObject("{\n" +
                    "    \"title\": \"关于App\",\n" +
                    "    \"url\": \"\"\n" +
                    "}");
            // The JSON object's text form is appended directly after the page address.
            PublicBetaActivity.actionStart(this, "https://tour.example/#/testPage/" + js, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_app;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding.aboutAppTitle.tvTitle.setText(getString(R.string.about_app));
        // If the package lookup fails, getVersionName returns an empty string, so the label reads
        // just "v".
        binding.tvAboutAppVersion.setText("v" + getVersionName());
    }

    @Override
    public void initData() {
        super.initData();
        itemList = Arrays.asList(itemAboutAppList);
        aboutAppAdapter = new AboutAppAdapter(this, itemList);
        binding.rvAboutApp.setAdapter(aboutAppAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        // aboutAppAdapter is created in initData, so this setup depends on initData having run
        // first.
        binding.aboutAppTitle.ivBack.setOnClickListener(view -> finish());
        aboutAppAdapter.setOnItemClickListener((viewHolder, position) -> {
            // Positions 0 to 3 follow the order of itemAboutAppList. Reordering the labels without
            // reordering these cases sends taps to the wrong action, and any other position does
            // nothing.
            switch (position) {
                case 0:
                    //检查更新
                    getCheckAppUpdate();
                    break;
                case 1:
                    //产品介绍
                    WebActivity.actionStart(this, "https://tour.example/#/newsDetails?id=50e48b754b294d2b99a9975ecf9383a5",
                            "");
                    break;
                case 2:
                    //隐私政策
                    WebActivity.actionStart(this, "https://tour.example/#/newsDetails?id=f3eee9aef6354039a0e3f2d3b08af112",
                            "");
                    break;
                case 3:
                    //服务协议
                    WebActivity.actionStart(this, "https://tour.example/#/newsDetails?id=e8a0e4c2a1624c40bfa4592a30fcfab9",
                            "");
                    break;
            }
        });
    }

    /**
     * 获取版本名
     *
     * @return 当前应用的版本名
     */
    private String getVersionName() {
        PackageManager manager = getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 检测更新
     */
    private void getCheckAppUpdate() {
        CommonHttpRequest.getCheckAppUpdate(this, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The result is parsed by hand, and a JSONException from a missing key is
                    // printed, after which the check ends with no message.
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject data = jsonObject.getJSONObject("data");
                    String maxVersion = data.getString("versionNumber");
                    // These fields are set before the comparison because showUpdateDialog and
                    // download read them later instead of taking parameters.
                    versionName = data.getString("versionName");
                    upgradeLog = data.getString("upgradeLog");
                    apkDownloadUrl = data.getString("apkDownloadUrl");
                    int forcedUpgrade = data.getInt("forcedUpgrade");
                    // For example, a server versionNumber of "12" against installed code 11 opens
                    // the dialog, while 11 or lower shows the up-to-date toast. If getVersionCode
                    // returned -1, any non-negative server number counts as newer.
                    if (Integer.parseInt(maxVersion) > getVersionCode()) {
                        showUpdateDialog(forcedUpgrade);
                    } else {
                        toast("已是最新版本");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                toast(error.getMessage());
            }
        });
    }

    /**
     * This state is shared by the update check, the dialog and the download, and it stays null
     * until a check succeeds.
     */
    private String versionName;
    private String upgradeLog;
    private String apkDownloadUrl;

    /**
     * forcedUpgrade equal to 1 removes the dismiss button, and any other value keeps it.
     */
    private void showUpdateDialog(int forcedUpgrade) {
        UpdateDialog updateDialog = new UpdateDialog(this, false);
        updateDialog.setTitle(versionName);
        updateDialog.setMessage("版本说明:\n" + upgradeLog);
        if (forcedUpgrade == 1) {
            updateDialog.hideDismissButton();
        }
        updateDialog.showLoading();
        updateDialog.setOnClickListener(new UpdateDialog.OnClickListener() {
            @Override
            public void onUpdate(View v) {
                //申请读写权限
                String[] permissions = new String[]{
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                };
                // Android 13 and later never grant it; the download goes to the app's own folder,
                // which needs no permission.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && !hasPermission(permissions)) {
                    //没有对应权限，先去申请
                    initPermissions(permissions, new PermissionResult() {
                        @Override
                        public void onSuccess() {
                            // This runs only once the write permission is granted, and the other
                            // two callbacks only show a message without starting a download.
                            updateDialog.dismissLoading();
                            //有读写权限，下载
                            download();
                            toast("可在通知栏查看下载进度");
                        }

                        @Override
                        public void onFailure() {
                            toastLong("您需要授权读写权限，才能获取最新版本");
                        }

                        @Override
                        public void onFailureWithNeverAsk() {
                            toastLong("您需要到应用设置中授权读写权限，才能获取最新版本");
                        }
                    });
                } else {
                    // On Android 13 and later, or when the permission is already held, the
                    // download starts straight away.
                    updateDialog.dismissLoading();
                    //有读写权限，下载
                    download();
                    toast("可在通知栏查看下载进度");
                }
            }

            @Override
            public void onDismiss(View v) {
                updateDialog.dismissLoading();
            }
        });
    }

    /**
     * The package is saved as enjoyluoyang.apk in the app's external files folder, the same path
     * getInstallIntent rebuilds, so the name must change in both places together.
     */
    private void download() {
        String cacheFilePath = this.getExternalFilesDir(null).getAbsolutePath();

        //获取通知管理器
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from Android 8.0. Creating channel "001" again on a later download does
        // not duplicate it, and the builder below must use the same id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mNotificationChannel = new NotificationChannel("001", "享游洛阳",
                    NotificationManager.IMPORTANCE_HIGH);
            // The channel has no sound, so repeated progress updates stay silent.
            mNotificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(mNotificationChannel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "001");
        builder.setContentTitle("享游洛阳")
                .setSmallIcon(R.mipmap.logo)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(false)
                .setPriority(Notification.PRIORITY_HIGH);
        //设置成不可清除状态
        Notification notification = builder.build();
        notification.flags = Notification.FLAG_NO_CLEAR;

        // Notification id 1 is shared by the progress updates and both cancel calls, so the ids
        // must match for the notification to disappear. Request code 0 routes the installer's
        // outcome to onActivityResult.
        DownloadRetrofitHelper.getInstance().downloadFile(this, apkDownloadUrl, cacheFilePath,
                "enjoyluoyang.apk", new HttpFileCallBack() {
                    @Override
                    public void onSuccess(String s) {
                        //下载成功后关闭通知
                        notificationManager.cancel(1);
                        //进入安装页面
                        Intent intent = getInstallIntent();
                        startActivityForResult(intent, 0);
                    }

                    @Override
                    public void onFailure(String message) {
                        notificationManager.cancel(1);
                        toast(message);
                    }

                    @Override
                    public void onProgress(int progress) {
                        //下载过程中更新通知
                        builder.setContentTitle("正在下载" + progress + "%");
                        // For example, progress 40 sets the title to end in 40% and fills 40 of
                        // the 100-step bar, and each call rebuilds the notification from the same
                        // builder.
                        builder.setProgress(100, progress, false);
                        notificationManager.notify(1, builder.build());
                    }
                });
    }

    /**
     * Rebuilds the path that download wrote to and wraps it in a view intent typed as an Android
     * package, so the system installer handles it.
     */
    private Intent getInstallIntent() {
        String fileUrl = this.getExternalFilesDir(null).getAbsolutePath()
                + "/" + "enjoyluoyang.apk";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android 7.0 the file must be shared through a content URI from the
                // FileProvider whose authority is the package name plus .fileprovider. That
                // provider and folder must be declared for the app, or getUriForFile throws.
                uri = FileProvider.getUriForFile(AboutAppActivity.this, getPackageName() +
                        ".fileprovider", new File(fileUrl));
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile((new File(fileUrl)));
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            return intent;
        } catch (Exception e) {
            // On failure the intent is still returned, with no data or type set.
            logger.e(e.getMessage());
            e.printStackTrace();
            return intent;
        }
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    private int getVersionCode() {
        PackageManager manager = getPackageManager();
        PackageInfo info;
        try {
            info = manager.getPackageInfo(getPackageName(), 0);
            // From Android 9 the long version code is cast to int, which keeps its low 32 bits
            // where versionCode sits. Older releases read versionCode directly.
            return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ? (int) info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so every result arriving here is reported as an install
        // outcome, and anything other than RESULT_OK counts as not installed.
        if (resultCode == RESULT_OK) {
            Toast.makeText(this, "安装成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "未安装该应用", Toast.LENGTH_SHORT).show();
        }
    }

}
