/*
 * Hosts the app's five-tab main screen: a bottom tab list picks which of five fragments is shown
 * in one container, and it shares the selection and lastFragment indices with the adapter that
 * draws the tabs. On start it sets up the analytics and crash SDKs and asks for fine location to
 * start the location service. initData then checks the stored access token, refreshing it on a
 * 401, requests a splash advertisement and checks for an app update. An update newer than the
 * installed version code opens a dialog whose update button downloads the APK through
 * DownloadManager and registers a receiver for it, which onDestroy unregisters. The first back
 * press only shows a hint, and a second press within two seconds closes every activity.
 */
package com.norrovio.enjoyluoyang.home.ui;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.jiguang.api.utils.JCollectionAuth;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.norrovio.enjoyluoyang.home.R;
import com.norrovio.enjoyluoyang.home.databinding.ActivityHomeBinding;
import com.norrovio.enjoyluoyang.home.databinding.ItemTabMainBinding;
import com.norrovio.enjoyluoyang.home.http.HttpRequest;
import com.norrovio.enjoyluoyang.home.model.SplashImageBean;
import com.norrovio.enjoyluoyang.home.widget.AdvertisingDialog;
import com.norrovio.lib_base.activity.BaseActivity;
import com.norrovio.lib_base.activity.PermissionResult;
import com.norrovio.lib_base.adapter.CommonAdapter;
import com.norrovio.lib_base.adapter.CommonViewHolder;
import com.norrovio.lib_base.manager.ActivityStackManager;
import com.norrovio.lib_base.manager.ThreadPoolManager;
import com.norrovio.lib_base.utils.StatusBarUtils;
import com.norrovio.lib_base.utils.logger;
import com.norrovio.lib_common.LoginTokenSp;
import com.norrovio.lib_common.RouterPath;
import com.norrovio.lib_common.activity.PublicBetaActivity;
import com.norrovio.lib_common.http.CommonHttpRequest;
import com.norrovio.lib_common.receiver.DownloadBroadcast;
import com.norrovio.lib_common.service.LocationService;
import com.norrovio.lib_common.util.UserManager;
import com.norrovio.lib_common.widget.UpdateDialog;
import com.norrovio.lib_network.listener.HttpCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under the home route so other modules can open it through ARouter, while actionStart
 * opens it directly by class.
 */
@Route(path = RouterPath.HOME_PAGE)
public class HomeActivity extends BaseActivity<ActivityHomeBinding> {

    /**
     * Holds the five tab fragments, indexed in the same order as the tab names; initFragment fills
     * it before any tab click can reach switchFragment.
     */
    private Fragment[] fragments;
    /**
     * Index of the fragment now visible. switchFragment hides this one, so it must always match
     * what is on screen.
     */
    private int lastFragment = 0;
    /**
     * True while a back press should only show the exit hint; a background task sets it back to
     * true two seconds after the first press.
     */
    private boolean isBack = true;
    /**
     * Highlighted tab index, read by the adapter's setData and by betaClick to choose the page
     * title.
     */
    private int selection = 0;
    /**
     * Set only once download() has run, so onDestroy unregisters a receiver only if one was
     * registered.
     */
    private DownloadBroadcast mDownloadBroadcast;
    /**
     * These three fields are filled from the update-check response before showUpdateDialog and
     * download() read them.
     */
    private String versionName;
    private String upgradeLog;
    private String apkDownloadUrl;

    private CommonAdapter<String, ItemTabMainBinding> tabAdapter;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        StatusBarUtils.transparencyBar(this);
        StatusBarUtils.setStatusBarLightMode(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        JCollectionAuth.setAuth(this, true);

        //初始化友盟sdk
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        //腾讯Bugly上bug的收集
        CrashReport.setIsDevelopmentDevice(this, false);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        // The location service starts only after fine location is granted; on refusal the service
        // is simply not started, so both failure callbacks do nothing.
        initPermissions(locationPermissions, new PermissionResult() {
            @Override
            public void onSuccess() {
                startService(new Intent(HomeActivity.this, LocationService.class));
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onFailureWithNeverAsk() {
            }
        });

        // This order fixes each tab's position: 0 home, 1 surrounding, 2 travel, 3 city service, 4
        // my. It must match fragments[] and the position checks in setData, initListener and
        // betaClick.
        List<String> nameList = new ArrayList<>();
        nameList.add(getString(R.string.home));
        nameList.add(getString(R.string.surrounding));
        nameList.add(getString(R.string.travel));
        nameList.add(getString(R.string.city_service));
        nameList.add(getString(R.string.my));

        tabAdapter = new CommonAdapter<String, ItemTabMainBinding>(this, nameList) {

            @Override
            public int getLayoutRes() {
                return R.layout.item_tab_main;
            }

            @Override
            public void setData(CommonViewHolder holder, String entity, int position) {
                // Each bind first resets to the default home icon, and the branches below then
                // replace it by position and selected state, so a reused holder never keeps an old
                // icon.
                binding.textView.setText(entity);
                binding.imageView.setImageResource(R.drawable.ic_home);
                // For example, after a tap on the third tab selection is 2, so position 2 gets the
                // scenic_desc colour and the enabled travel image, while the other four get
                // bottom_black and their plain icons.
                if (selection == position) {
                    binding.textView.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.scenic_desc));
                    if (position == 0) {
                        binding.imageView.setImageResource(R.drawable.ic_home_enable);
                    } else if (position == 1) {
                        binding.imageView.setImageResource(R.drawable.ic_surrounding_enable);
                    } else if (position == 2) {
                        // The travel tab's content is shifted up by a negative top margin of 98
                        // pixels in both states, and the margin is reapplied on every bind.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        layoutParams.setMargins(0, -98, 0, 0);
                        binding.llTe.setLayoutParams(layoutParams);
                        binding.imageView.setImageResource(R.mipmap.main_travel_one);
                    } else if (position == 3) {
                        binding.imageView.setImageResource(R.drawable.ic_city_enable);
                    } else if (position == 4) {
                        binding.imageView.setImageResource(R.drawable.ic_my_enablewode);
                    }
                } else {
                    binding.textView.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.bottom_black));
                    if (position == 0) {
                        binding.imageView.setImageResource(R.drawable.ic_home);
                    } else if (position == 1) {
                        binding.imageView.setImageResource(R.drawable.ic_main_surrounding);
                    } else if (position == 2) {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        layoutParams.setMargins(0, -98, 0, 0);
                        binding.llTe.setLayoutParams(layoutParams);
                        binding.imageView.setImageResource(R.mipmap.main_travel_disable_one);
                    } else if (position == 3) {
                        binding.imageView.setImageResource(R.drawable.ic_city);
                    } else if (position == 4) {
                        binding.imageView.setImageResource(R.drawable.ic_my);
                    }
                }
            }
        };
        binding.navView.setAdapter(tabAdapter);

        // The fragments must exist before a tab click can call switchFragment.
        initFragment();

    }

    @Override
    public void initData() {
        super.initData();

        // Only a stored, non-empty access token is checked; a successful check needs no action.
        if (!TextUtils.isEmpty(LoginTokenSp.getLoginAccessToken())) {
            HttpRequest.getValidToken(this, LoginTokenSp.getLoginAccessToken(), new HttpCallBack<String>() {
                @Override
                public void onSuccess(String data) {

                }

                @Override
                public void onFailure(Throwable throwable) {
                    // A failure whose message is "401" counts as an expired access token and
                    // starts a refresh with the stored refresh token and login id. Any other
                    // failure is ignored.
                    if ("401".equals(throwable.getMessage())) {
                        CommonHttpRequest.getWebRefreshToken(HomeActivity.this, LoginTokenSp.getLoginRefreshToken(), LoginTokenSp.getLoginId(), new HttpCallBack<String>() {
                            @Override
                            public void onSuccess(String data) {
                                try {
                                    JSONObject jsonObject = new JSONObject(data);
                                    // The refresh succeeded when the error field is the string
                                    // "null", and then only the access token is replaced; any
                                    // other value logs the user out. A response missing error or
                                    // access_token throws JSONException and leaves the stored
                                    // tokens as they were.
                                    if ("null".equals(jsonObject.getString("error"))) {
                                        LoginTokenSp.setLoginAccessToken(jsonObject.getString("access_token"));
                                    } else {
                                        UserManager.get().logout();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(Throwable throwable) {

                            }
                        });
                    }
                }
            });
        }

        // The advertisement request and the update check do not wait for the token check, and each
        // handles its own response.
        getAdvertiseData();

        getCheckAppUpdate();

    }

    private void getAdvertiseData() {
        HttpRequest.getSplashImage(this, "10002", "00000000,1604989636308,1612774940734", new HttpCallBack<SplashImageBean>() {
            @Override
            public void onSuccess(SplashImageBean data) {
                logger.e(new Gson().toJson(data));
                // The dialog shows only when status is 1 and the first content item has a first
                // image with a non-empty file URL. If any level is missing, the dialog is skipped
                // silently.
                if (data.getStatus() == 1 && data.getData().getContent() != null && data.getData().getContent().size() > 0
                        && data.getData().getContent().get(0).getImages() != null && data.getData().getContent().get(0).getImages().size() > 0
                        && !TextUtils.isEmpty(data.getData().getContent().get(0).getImages().get(0).getFileUrl())) {
                    String imageUrl = data.getData().getContent().get(0).getImages().get(0).getFileUrl();
                    String link = data.getData().getContent().get(0).getLink();
                    AdvertisingDialog advertisingDialog = new AdvertisingDialog(HomeActivity.this, false);
                    // The returned file URL is a path, which is appended to a fixed file-server
                    // prefix; the content's link goes to the dialog with it.
                    advertisingDialog.setImage("https://console.tour-portal.example/wtcp-file" + imageUrl, link);
                    advertisingDialog.showLoading();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();

        // Each tap stores the new selection and rebinds all tabs so the highlight moves, then
        // switches fragments unless the tapped tab is already shown. For example, with tab 0
        // showing, a tap on tab 3 calls switchFragment(0, 3) and sets lastFragment to 3; tapping
        // tab 3 again switches nothing.
        tabAdapter.setOnItemClickListener((holder, position) -> {
            selection = position;
            tabAdapter.notifyDataSetChanged();

            if (position == 0) {
                if (lastFragment != 0) {
                    switchFragment(lastFragment, 0);
                    lastFragment = 0;
                }
            } else if (position == 1) {
                if (lastFragment != 1) {
                    switchFragment(lastFragment, 1);
                    lastFragment = 1;
                }
            } else if (position == 2) {
                if (lastFragment != 2) {
                    switchFragment(lastFragment, 2);
                    lastFragment = 2;
                }
            } else if (position == 3) {
                if (lastFragment != 3) {
                    switchFragment(lastFragment, 3);
                    lastFragment = 3;
                }
            } else if (position == 4) {
                if (lastFragment != 4) {
                    switchFragment(lastFragment, 4);
                    lastFragment = 4;
                }
            }

            tabAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Holds the page-description JSON built by the latest betaClick; only betaClick reads it.
     */
    private String json;
    @Override
    public void betaClick() {
        super.betaClick();

        // The title follows the selected tab, and the url field stays empty for every tab.
        if (selection == 0) {
            json = "{\n" +
                    "    \"title\": \"首页\",\n" +
                    "    \"url\": \"\"\n" +
                    "}";
        } else if (selection == 1) {
            json = "{\n" +
                    "    \"title\": \"周边\",\n" +
                    "    \"url\": \"\"\n" +
                    "}";
        } else if (selection == 2) {
            json = "{\n" +
                    "    \"title\": \"出游\",\n" +
                    "    \"url\": \"\"\n" +
                    "}";
        } else if (selection == 3) {
            json = "{\n" +
                    "    \"title\": \"城市服务\",\n" +
                    "    \"url\": \"\"\n" +
                    "}";
        } else if (selection == 4) {
            json = "{\n" +
                    "    \"title\": \"我的\",\n" +
                    "    \"url\": \"\"\n" +
                    "}";
        }

        try {
            // The JSON object's string form is appended to the beta page address, so the beta
            // screen receives the current tab's title. Any exception from parsing or starting the
            // activity is only printed.
            PublicBetaActivity.actionStart(this, "https://beta.tour-portal.example/#/testPage/" + new JSONObject(json), "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Finishing every activity on the stack closes the whole app, not just this screen.
        ActivityStackManager.getInstance().finishAllActivity();
    }

    /**
     * 两次返回键退出应用程序
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the first back press the key is consumed, the hint is shown and isBack is cleared,
        // while a worker thread sleeps 2000 ms and then sets it back. A second press within those
        // two seconds goes to the default handling, which leads to onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK && isBack) {
            isBack = false;
            toast(getString(R.string.exit_again));
            ThreadPoolManager.getInstance().execute(() -> {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                isBack = true;
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only download() registers this receiver, and unregistering a receiver that was never
        // registered would throw IllegalArgumentException.
        if (mDownloadBroadcast != null) {
            unregisterReceiver(mDownloadBroadcast);
        }
    }

    private void getCheckAppUpdate() {

        // The response is read as a JSON object whose data object holds versionNumber as a string,
        // the version name, the change log, the APK URL and forcedUpgrade as an integer. A missing
        // field throws JSONException, and then no dialog is shown.
        CommonHttpRequest.getCheckAppUpdate(HomeActivity.this, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                logger.e(data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                    String versionNumber = dataJsonObject.getString("versionNumber");
                    versionName = dataJsonObject.getString("versionName");
                    upgradeLog = dataJsonObject.getString("upgradeLog");
                    apkDownloadUrl = dataJsonObject.getString("apkDownloadUrl");
                    int forcedUpgrade = dataJsonObject.getInt("forcedUpgrade");

                    // For example, a server versionNumber of "12" against an installed version
                    // code of 10 shows the dialog, while an equal or lower number shows nothing.
                    if (Integer.parseInt(versionNumber) > getVersionCode()) {
                        showUpdateDialog(forcedUpgrade);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                toast(throwable.getMessage());
            }
        });
    }

    private void showUpdateDialog(int forcedUpgrade) {
        UpdateDialog updateDialog = new UpdateDialog(HomeActivity.this, false);
        updateDialog.setTitle(versionName);
        updateDialog.setMessage("版本说明:\n" + upgradeLog);
        logger.e(String.valueOf(forcedUpgrade));
        // When forcedUpgrade is 1 the dismiss button is hidden, leaving only the update button;
        // any other value keeps both buttons.
        if (forcedUpgrade == 1) {
            updateDialog.hideDismissButton();
        }
        updateDialog.showLoading();
        updateDialog.setOnClickListener(new UpdateDialog.OnClickListener() {
            @Override
            public void onUpdate(View v) {
                String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                // Android 13 and later never grant these; the download goes to the app's own folder,
                // which needs no permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || hasPermission(permissions)) {
                    // The download is queued before the dialog closes, and the system notification
                    // set up in download() then shows its progress.
                    download();
                    updateDialog.dismissLoading();
                    toast("可在通知栏查看下载进度");
                } else {
                    // If the request is refused, only a toast is shown and the dialog stays open,
                    // so the user can tap update again.
                    initPermissions(permissions, new PermissionResult() {
                        @Override
                        public void onSuccess() {
                            download();
                            updateDialog.dismissLoading();
                            toast("可在通知栏查看下载进度");
                        }

                        @Override
                        public void onFailure() {
                            toastLong("您需要授权读写权限，才能更新应用");
                        }

                        @Override
                        public void onFailureWithNeverAsk() {
                            toastLong("您需要到应用设置中授权读写权限，才能更新应用");
                        }
                    });
                }
            }

            @Override
            public void onDismiss(View v) {
                // Dismissing only closes the dialog; no download is queued.
                updateDialog.dismissLoading();
            }
        });
    }

    /**
     * Queues the APK from apkDownloadUrl into the app's external Downloads folder under a fixed
     * file name, then registers a DownloadBroadcast for that file. It needs apkDownloadUrl to be
     * set by the update check first, and the notification stays visible after completion.
     */
    public void download() {
        logger.e("enjoyluoyang.apk");
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkDownloadUrl));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle(getString(R.string.luoyang_name));
        request.setMimeType("application/vnd.android.package-archive");
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "enjoyluoyang.apk");
        logger.e(file.getAbsolutePath());
        // An APK left at the same path by an earlier download is deleted first, so the file given
        // to the receiver is the one this request writes.
        if (file.exists()) {
            file.delete();
        }
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "enjoyluoyang.apk");
        downloadManager.enqueue(request);
        // The receiver listens for download completion, notification clicks and the view-downloads
        // action, and each call creates a new receiver for the current file.
        IntentFilter intentFilter = new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE");
        intentFilter.addAction("android.intent.action.DOWNLOAD_NOTIFICATION_CLICKED");
        intentFilter.addAction("android.intent.action.VIEW_DOWNLOADS");
        mDownloadBroadcast = new DownloadBroadcast(file);
        registerReceiver(mDownloadBroadcast, intentFilter);
    }

    /**
     * Returns the installed version code, or -1 if the package lookup fails, in which case any
     * server version number of 0 or more counts as newer.
     */
    private int getVersionCode() {
        // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
        int versionCode = -1;
        PackageManager pm = this.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(this.getPackageName(), 0);
            // From API 28 the long version code is read and narrowed to int; older versions use
            // the int field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = (int) pi.getLongVersionCode();
            } else {
                versionCode = pi.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    //初始化页面
    private void initFragment() {
        // Home is created directly, and the other four come from ARouter paths and are cast to
        // Fragment, so each path must resolve to a fragment.
        HomeFragment homeF = new HomeFragment();

        fragments = new Fragment[5];
        fragments[0] = homeF;//首页

        fragments[1] = (Fragment) ARouter.getInstance().build("/surrounding/ui").navigation();//周边

        fragments[2] = (Fragment) ARouter.getInstance().build("/travel/ui").navigation();//出游

        fragments[3] = (Fragment) ARouter.getInstance().build("/city_service/ui").navigation();//城市服务

        fragments[4] = (Fragment) ARouter.getInstance().build("/my/ui").navigation();//我的

        // Only the home fragment is attached at start, which matches lastFragment being 0; the
        // others are added the first time they are switched to.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment, homeF).show(homeF).commit();

    }

    /**
     * Hides the current fragment, adds the target to the container the first time it is shown,
     * then shows it. Fragments stay attached, so each keeps its state across tab changes. For
     * example, the first switch to 2 adds and shows fragments[2], and going back to 0 hides 2 and
     * only shows 0. commitAllowingStateLoss lets the switch go through even after state has been
     * saved.
     */
    public void switchFragment(int lastFragment, int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(fragments[lastFragment]);
        if (!fragments[index].isAdded()) {
            transaction.add(R.id.main_fragment, fragments[index]);
        }
        transaction.show(fragments[index]).commitAllowingStateLoss();
    }

}
