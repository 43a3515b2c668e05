/*
 * Shows every city service grouped into sections, loaded from the server into a vertical list
 * where each section holds a five-column grid of entries. The initView step fills the link-to-tag
 * map and creates the mini-program API. The initData step attaches the adapter to the shared
 * section list and starts the request. The request callback fills that list, or shows the empty
 * view on failure. Each bound section gets a click handler chosen by its position, which opens a
 * web page, launches a mini program, opens the detail screen with a tag, or starts photo capture
 * after a permission check.
 */
package com.norrovio.enjoyluoyang.home.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norrovio.enjoyluoyang.home.R;
import com.norrovio.enjoyluoyang.home.databinding.ActivityAllServiceBinding;
import com.norrovio.enjoyluoyang.home.databinding.FragmentServiceItemBinding;
import com.norrovio.enjoyluoyang.home.http.HttpRequest;
import com.norrovio.lib_base.activity.BaseActivity;
import com.norrovio.lib_base.activity.PermissionResult;
import com.norrovio.lib_base.adapter.CommonAdapter;
import com.norrovio.lib_base.adapter.CommonViewHolder;
import com.norrovio.lib_common.activity.PublicBetaActivity;
import com.norrovio.lib_common.activity.TakePhotoActivity;
import com.norrovio.lib_common.activity.WebActivity;
import com.norrovio.lib_common.adapter.CityServiceMenuAdapter;
import com.norrovio.lib_common.bean.AllServiceBean;
import com.norrovio.lib_common.ui.ItemServiceDetailActivity;
import com.norrovio.lib_network.listener.HttpCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 全部应用
 */
public class AllServiceActivity extends BaseActivity<ActivityAllServiceBinding> {

    /**
     * Created in initData and refreshed by the request callback; it shares the same list object as
     * itemDataList, so appending to the list is all it needs before notifyDataSetChanged.
     */
    private AllServiceAdapter allServiceAdapter;
    /**
     * Sections in display order. The click handlers read it by section index, so section 0 of this
     * list is whatever entry came first after any skipping done in serviceItemDetail.
     */
    private List<AllServiceBean.DataBean> itemDataList = new ArrayList<>();
    /**
     * Lookup from a non-web link key to the value put in the "tags" extra for the detail screen. A
     * link absent from this map leads nowhere when clicked.
     */
    Map<String, String> itemActionStart = new HashMap<>();
    /**
     * Created in initView, before any click handler can run, and used by every mini-program
     * launch.
     */
    private IWXAPI api;
    /**
     * Only its presence matters. When the intent carries this extra, the first two server sections
     * are left out of the list.
     */
    private String playAssistant;

    private static final int REQUEST_CODE_SCAN = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_service;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Must run before the list is clickable, because the handlers call api.sendReq without a
        // null check.
        api = WXAPIFactory.createWXAPI(AllServiceActivity.this, "YOUR_WX_APP_ID");
        binding.allServiceTitle.tvTitle.setText(getString(R.string.all_service));
        playAssistant = getIntent().getStringExtra("play_assistant");
        // Keys are compared against an item's link with equals, so they must match the server's
        // link strings exactly, including case.
        itemActionStart.put("park", "6");//停车场
        itemActionStart.put("charge", "7");//充电
        itemActionStart.put("toilet", "4");//公厕
        itemActionStart.put("gas", "5");//加油站
        itemActionStart.put("supermarket", "9");//超市
        itemActionStart.put("24h", "10");// 24H 便利店
        itemActionStart.put("library", "11");//图书馆
        itemActionStart.put("hospital", "13");//医院
        itemActionStart.put("business", "8");//商圈
        itemActionStart.put("sports", "12");//运动
    }

    @Override
    public void initData() {
        super.initData();
        // The adapter receives the field list itself rather than a copy, which is why later addAll
        // calls show up after a notify.
        allServiceAdapter = new AllServiceAdapter(AllServiceActivity.this, itemDataList);
        allServiceAdapter.setShowEmptyView(false);
        binding.allServiceRecycle.setAdapter(allServiceAdapter);
        //服务列表
        serviceItemDetail();
    }

    @Override
    public void initListener() {
        super.initListener();
        //重新加载
        binding.empty.refreshAgain.setOnClickListener(v -> {
            if (binding.loadingView.getRoot().getVisibility() == View.GONE) {
                binding.loadingView.getRoot().setVisibility(View.VISIBLE);
            }
            if (binding.empty.getRoot().getVisibility() == View.VISIBLE) {
                binding.empty.getRoot().setVisibility(View.GONE);
            }
            if (itemDataList == null || itemDataList.size() <= 0) {
                //全部应用
                serviceItemDetail();
            }
        });

        //返回
        binding.allServiceTitle.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    public void betaClick() {
        super.betaClick();
        try {
            // The JSON object is appended through its string form, giving the page a title and an
            // empty url; JSON construction errors are caught and only printed.
            PublicBetaActivity.actionStart(this, "https://beta.example/#/testPage/" + new JSONObject("{\n" +
                    "    \"title\": \"全部服务\",\n" +
                    "    \"url\": \"\"\n" +
                    "}"), "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored. A null intent is dropped silently, while a
        // cancelled or failed scan passes null so the user still gets the "nothing decoded" toast.
        if (requestCode == REQUEST_CODE_SCAN) {
            if (data != null) {
                String content = resultCode == RESULT_OK ? data.getStringExtra("SCAN_RESULT") : null;
                handleResult(content);
            }
        }
    }
    /**
     * 处理扫描结果
     */
    private void handleResult(String result) {
        if (TextUtils.isEmpty(result)) {
            toast("二维码没解析到信息");
        } else {
            toast("识别结果:" + result);
            // Either prefix opens the in-app browser, so "https" links pass as well. Any other
            // non-empty content is only shown in the toast.
            if (result.startsWith("http") | result.startsWith("HTTP")) {
                WebActivity.actionStart(AllServiceActivity.this, result, "");
            }
        }
    }

    /**
     * Starts the screen without the play_assistant extra, so all server sections are shown.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, AllServiceActivity.class);
        context.startActivity(intent);
    }

    /**
     * 服务列表
     */
    public void serviceItemDetail() {
        // Appends rather than replaces, so calling this again while the list holds data would
        // duplicate the sections; the retry handler guards against that.
        HttpRequest.getItemService(this, new HttpCallBack<AllServiceBean>() {
            @Override
            public void onSuccess(AllServiceBean data) {
                if (data.getData() != null && data.getData().size() > 0) {
                    // With playAssistant set, copying starts at index 2. For example, five
                    // returned sections add indices 2, 3 and 4, and those become list positions 0
                    // to 2, which then get the click handlers written for positions 0 to 2. Two or
                    // fewer sections add nothing.
                    if (playAssistant != null) {
                        for (int i = 2; i < data.getData().size(); i++) {
                            itemDataList.add(data.getData().get(i));
                        }
                    } else {
                        itemDataList.addAll(data.getData());
                    }
                    allServiceAdapter.notifyDataSetChanged();
                }
                // Loading is dismissed even when the response is empty. In that case the empty
                // view stays hidden and the screen is left blank.
                dismissLoading(binding.loadingView.getRoot());
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Showing the empty view exposes the retry button, which is the only way to
                // request again.
                if (binding.empty.getRoot().getVisibility() == View.GONE) {
                    binding.empty.getRoot().setVisibility(View.VISIBLE);
                }
                dismissLoading(binding.loadingView.getRoot());
                toast(throwable.getMessage());
            }
        });
    }

    /**
     * Inner, non-static adapter, so its click handlers can reach the activity's list, map, API and
     * permission helpers.
     */
    public class AllServiceAdapter extends CommonAdapter<AllServiceBean.DataBean, FragmentServiceItemBinding> {

        private Context context;
        private List<AllServiceBean.DataBean> data;

        public AllServiceAdapter(Context context, List<AllServiceBean.DataBean> data) {
            super(context, data);
            this.context = context;
            this.data = data;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.fragment_service_item;
        }

        @Override
        public void setData(CommonViewHolder holder, AllServiceBean.DataBean bean, int position) {
            binding.serviceTitle.setText(bean.getTitle());
            List<AllServiceBean.DataBean.SubListBean> subList = bean.getSubList();
            CityServiceMenuAdapter cityServiceMenuAdapter = new CityServiceMenuAdapter(context, subList);
            // Five columns per row. For example, twelve entries give three rows of 5, 5 and 2.
            binding.serviceRecycle.setLayoutManager(new GridLayoutManager(context, 5));
            binding.serviceRecycle.setAdapter(cityServiceMenuAdapter);
            itemClick(position, cityServiceMenuAdapter);
        }

        /**
         * 服务列表点击
         */
        private void itemClick(int position, CityServiceMenuAdapter cityServiceMenuAdapter) {
            // Behaviour depends only on the section's position in the list, not on its content.
            // Positions above 3 get no listener, so their entries do nothing when tapped.
            switch (position) {
                case 0:
                    // Section 0 routes by the item's type. "h5" opens a web page, and the "xcx"
                    // type with link "insurance" launches a mini program. Anything else goes to
                    // the detail screen, but only if the link is a key in itemActionStart.
                    cityServiceMenuAdapter.setOnItemClickListener((holder, pos) -> {
                        String link = itemDataList.get(0).getSubList().get(pos).getLink();
                        String type = itemDataList.get(0).getSubList().get(pos).getType();
                        if (link.length() > 0) {
                            if ("h5".equals(type)) {
                                WebActivity.actionStart(context, link, "");
                            } else if ("xcx".equals(type) && "insurance".equals(link)) {
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = "gh_b18b705b0d95"; // 填小程序原始id
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                                api.sendReq(req);
                            } else {
                                Intent intent = new Intent(context, ItemServiceDetailActivity.class);
                                // Map keys are unique, so at most one key matches and the detail
                                // screen starts at most once per tap.
                                for (String key : itemActionStart.keySet()) {
                                    if (key.equals(link)) {
                                        intent.putExtra("tags", itemActionStart.get(key));
                                        startActivity(intent);
                                    }
                                }
                            }
                        }
                        //植物识别
                        if (data.size() == 2 && "plant".equals(link)) {
                            String[] mPermissionList = new String[]{
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            };
                            // If both camera and storage permissions are already granted, capture
                            // opens at once. Otherwise the request result decides: granted opens
                            // capture, and denied or permanently denied show different long
                            // toasts.
                            if (hasPermission(mPermissionList)) {
                                TakePhotoActivity.actionStart(AllServiceActivity.this);
                            } else {
                                initPermissions(mPermissionList, new PermissionResult() {

                                    @Override
                                    public void onSuccess() {
                                        TakePhotoActivity.actionStart(AllServiceActivity.this);
                                    }

                                    @Override
                                    public void onFailure() {
                                        toastLong(AllServiceActivity.this.getString(R.string.permission_write_desc));
                                    }

                                    @Override
                                    public void onFailureWithNeverAsk() {
                                        toastLong(AllServiceActivity.this.getString(R.string.permission_write_refuse_desc));
                                    }
                                });
                            }
                        }
                    });
                    break;
                case 1:
                    // Section 1 handles only the "plane" and "bus" links for the "xcx" type. Any
                    // other "xcx" link is ignored, and it is not passed on to the detail lookup.
                    cityServiceMenuAdapter.setOnItemClickListener((holder, pos) -> {
                        String link = itemDataList.get(1).getSubList().get(pos).getLink();
                        String type = itemDataList.get(1).getSubList().get(pos).getType();
                        if (link.length() > 0) {
                            if ("h5".equals(type)) {
                                WebActivity.actionStart(context, link, "");
                            } else if ("xcx".equals(type)) {
                                if ("plane".equals(link)) {
                                    //机票
                                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                    req.userName = "gh_36ada103ba97"; // 填小程序原始id
                                    // Path inside the mini program to open, carrying URL-encoded
                                    // JSON parameters. Without it the mini program's home page is
                                    // opened.
                                    req.path = "cwx/component/cwebview/cwebview.html?data={\"isNavigate\":false,\"url\":\"https%3A%2F%2Fm.ctrip.com%2Fhtml5%2Fflight%2Fswift%2Findex%3Ffromminiapp%3Dweixin\",\"envIsMini\":true}";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                    api.sendReq(req);
                                } else if ("bus".equals(link)) {
                                    //公交
                                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                    req.userName = "gh_5d147842aeeb"; // 填小程序原始id
                                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                                    api.sendReq(req);
                                }
                            } else {
                                Intent intent = new Intent(context, ItemServiceDetailActivity.class);
                                for (String key : itemActionStart.keySet()) {
                                    if (key.equals(link)) {
                                        intent.putExtra("tags", itemActionStart.get(key));
                                        startActivity(intent);
                                    }
                                }
                            }
                        }
                    });
                    break;
                case 2:
                    // Sections 2 and 3 route by link prefix instead of type. Any link starting
                    // with "http" opens the web page, and every other link goes through the tag
                    // lookup.
                    cityServiceMenuAdapter.setOnItemClickListener((holder, pos) -> {
                        String link = itemDataList.get(2).getSubList().get(pos).getLink();
                        if (link.length() > 0) {
                            if (link.startsWith("http")) {
                                WebActivity.actionStart(context, link, "");
                            } else {
                                Intent intent = new Intent(context, ItemServiceDetailActivity.class);
                                for (String key : itemActionStart.keySet()) {
                                    if (key.equals(link)) {
                                        intent.putExtra("tags", itemActionStart.get(key));
                                        startActivity(intent);
                                    }
                                }
                            }
                        }
                        //植物识别
                        if ("plant".equals(link)) {
                            String[] mPermissionList = new String[]{
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            };
                            if (hasPermission(mPermissionList)) {
                                TakePhotoActivity.actionStart(AllServiceActivity.this);
                            } else {
                                initPermissions(mPermissionList, new PermissionResult() {

                                    @Override
                                    public void onSuccess() {
                                        TakePhotoActivity.actionStart(AllServiceActivity.this);
                                    }

                                    @Override
                                    public void onFailure() {
                                        toastLong(AllServiceActivity.this.getString(R.string.permission_camera_write_desc));
                                    }

                                    @Override
                                    public void onFailureWithNeverAsk() {
                                        toastLong(AllServiceActivity.this.getString(R.string.permission_camera_write_refuse_desc));
                                    }
                                });
                            }
                        }
                    });
                    break;
                case 3:
                    // Same prefix routing as section 2, but with no photo-capture entry.
                    cityServiceMenuAdapter.setOnItemClickListener((holder, pos) -> {
                        String link = itemDataList.get(3).getSubList().get(pos).getLink();
                        if (link.length() > 0) {
                            if (link.startsWith("http")) {
                                WebActivity.actionStart(context, link, "");
                            } else {
                                Intent intent = new Intent(context, ItemServiceDetailActivity.class);
                                for (String key : itemActionStart.keySet()) {
                                    if (key.equals(link)) {
                                        intent.putExtra("tags", itemActionStart.get(key));
                                        startActivity(intent);
                                    }
                                }
                            }
                        }

                    });
                    break;
            }
        }
    }

}
