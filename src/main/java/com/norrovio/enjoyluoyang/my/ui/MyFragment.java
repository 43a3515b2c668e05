/*
 * Builds the signed-in user's profile page. On creation it loads two rows of service cards from
 * the server; on every resume it checks the stored access token and fills in the avatar, the name
 * and a set of counters. When the token check fails with 401, getRefreshToken tries a refresh and,
 * if that works, fills the page the same way. Other outcomes either leave the page unchanged or
 * reset it to a logged-out state. orderList and itemList are shared by the adapters and the click
 * handlers, so a clicked position indexes the same list that the last server response filled.
 */
package com.norrovio.enjoyluoyang.my.ui;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norrovio.enjoy_luoyang.my.R;
import com.norrovio.enjoy_luoyang.my.databinding.FragmentMyBinding;
import com.norrovio.enjoyluoyang.my.adapter.MyCardAdapter;
import com.norrovio.enjoyluoyang.my.adapter.MyCardAdapter1;
import com.norrovio.enjoyluoyang.my.http.HttpRequest;
import com.norrovio.enjoyluoyang.my.model.CommentBean;
import com.norrovio.enjoyluoyang.my.model.CouponBean;
import com.norrovio.enjoyluoyang.my.model.HistoryBean;
import com.norrovio.enjoyluoyang.my.model.IntegralBean;
import com.norrovio.enjoyluoyang.my.model.OrderBean;
import com.norrovio.enjoyluoyang.my.ui.login.LoginActivity;
import com.norrovio.lib_base.fragment.BaseFragment;
import com.norrovio.lib_base.manager.ThreadPoolManager;
import com.norrovio.lib_base.utils.StatusBarUtils;
import com.norrovio.lib_common.LoginTokenSp;
import com.norrovio.lib_common.RouterPath;
import com.norrovio.lib_common.activity.PublicBetaActivity;
import com.norrovio.lib_common.activity.WebActivity;
import com.norrovio.lib_common.bean.AllServiceBean;
import com.norrovio.lib_common.http.CommonHttpRequest;
import com.norrovio.lib_common.util.UserManager;
import com.norrovio.lib_network.listener.HttpCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with ARouter under RouterPath.MY_PAGE, so other modules reach this page by route path
 * rather than by class.
 */
@Route(path = RouterPath.MY_PAGE)
public class MyFragment extends BaseFragment<FragmentMyBinding> {
    /**
     * Adapter for the order card row. It also holds four order counters (pay, paid, comment,
     * refund) that getOrderNumber and the logged-out reset set.
     */
    private MyCardAdapter menuAdapter;
    /**
     * Adapter for the service item row; what a click does there depends on the item's position.
     */
    private MyCardAdapter1 itemAdapter;
    /**
     * Set from the token or refresh response. The string "null" means the user has no nickname,
     * and the phone number is shown instead.
     */
    private String nickName;

    /**
     * Filled from the first group of the getMyItem response. The same instance is handed to
     * menuAdapter, so it is cleared and refilled in place, never replaced.
     */
    private List<AllServiceBean.DataBean.SubListBean> orderList = new ArrayList<>();
    /**
     * Filled from the second group of the getMyItem response and shared with itemAdapter in the
     * same way.
     */
    private List<AllServiceBean.DataBean.SubListBean> itemList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Adds a white status-bar view to llMy, as the call's arguments show.
        StatusBarUtils.addStatusView(activity, binding.llMy, R.color.white);
        menuAdapter = new MyCardAdapter(activity, orderList);
        // The lists start empty until getMyItem answers, so the adapters' empty view is turned off
        // to avoid showing it meanwhile.
        menuAdapter.setShowEmptyView(false);
        binding.rvOrder.setAdapter(menuAdapter);
        itemAdapter = new MyCardAdapter1(activity, itemList);
        itemAdapter.setShowEmptyView(false);
        binding.rvItem.setAdapter(itemAdapter);
        // The menu request starts only after both adapters exist, because its callback notifies
        // them.
        getMyItem();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Retry after a failed menu load. It restores the two sections hidden by getMyItem's
        // failure path, swaps the failure view for the loading view, then asks again.
        binding.loadingFailed.refreshAgain.setOnClickListener(v -> {
            binding.llMyItem.setVisibility(View.VISIBLE);
            binding.llMyOrder.setVisibility(View.VISIBLE);
            if (binding.loadingFailed.getRoot().getVisibility() == View.VISIBLE) {
                binding.loadingFailed.getRoot().setVisibility(View.GONE);
            }
            if (binding.loadingView.getRoot().getVisibility() == View.GONE) {
                binding.loadingView.getRoot().setVisibility(View.VISIBLE);
            }
            getMyItem();
        });
        // This and the next few entries follow one pattern: when logged in, open WebActivity at a
        // fixed route; otherwise toast login_first and open LoginActivity.
        binding.llCollection.setOnClickListener(v -> {
            if (UserManager.get().isLogin()) {
                WebActivity.actionStart(activity, "https://web.travelapp.example/#/myColle", "");
            } else {
                toast(getString(R.string.login_first));
                LoginActivity.actionStart(activity);
            }
        });
        binding.llCoupon.setOnClickListener(v -> {
            if (UserManager.get().isLogin()) {
                WebActivity.actionStart(activity, "https://web.travelapp.example/#/couponsList", "");
            } else {
                toast(getString(R.string.login_first));
                LoginActivity.actionStart(activity);
            }
        });
        binding.llComment.setOnClickListener(v -> {
            if (UserManager.get().isLogin()) {
                WebActivity.actionStart(activity, "https://web.travelapp.example/#/commentList", "");
            } else {
                toast(getString(R.string.login_first));
                LoginActivity.actionStart(activity);
            }
        });
        // Settings and the consultation page open without a login check.
        binding.setting.setOnClickListener(v -> SettingActivity.actionStart(activity));
        binding.message.setOnClickListener(v -> {

        });
        binding.robot.setOnClickListener(v -> WebActivity.actionStart(activity, "https://web.travelapp.example/#/consultation", ""));
        binding.tvGoIntegral.setOnClickListener(v -> {
            if (UserManager.get().isLogin()) {
                WebActivity.actionStart(activity, "https://web.travelapp.example/#/score", "");
            } else {
                toast(getString(R.string.login_first));
                LoginActivity.actionStart(activity);
            }
        });
        binding.allOrder.setOnClickListener(v -> {
            if (UserManager.get().isLogin()) {
                WebActivity.actionStart(activity, "https://web.travelapp.example/#/myOrder", "");
            } else {
                toast(getString(R.string.login_first));
                LoginActivity.actionStart(activity);
            }
        });
        binding.llHistory.setOnClickListener(v -> {
            if (UserManager.get().isLogin()) {
                WebActivity.actionStart(activity, "https://web.travelapp.example/#/cHistory", "");
            } else {
                toast(getString(R.string.login_first));
                LoginActivity.actionStart(activity);
            }
        });
        // An order card opens the link of the entry at the clicked position in orderList, which is
        // the list this adapter displays.
        menuAdapter.setOnItemClickListener((view, position) -> {
            if (UserManager.get().isLogin()) {
                WebActivity.actionStart(activity, orderList.get(position).getLink(), "");
            } else {
                toast(getString(R.string.login_first));
                LoginActivity.actionStart(activity);
            }
        });
        // Item cards are dispatched by fixed position: 1 shares to WeChat; 2 and 3 need a login,
        // and 3 opens PublicBetaActivity instead of WebActivity; every other position opens its
        // link directly. For example, tapping position 3 while logged out shows the toast and the
        // login screen.
        itemAdapter.setOnItemClickListener((view, position) -> {
            // An entry with an empty link does nothing at all, even at position 1, the share
            // position.
            if (itemList.get(position).getLink().length() > 0) {
                if (position == 2) {
                    if (UserManager.get().isLogin()) {
                        WebActivity.actionStart(activity, itemList.get(position).getLink(), "");
                    } else {
                        toast(getString(R.string.login_first));
                        LoginActivity.actionStart(activity);
                    }
                } else if (position == 1) {
                    shareToWeChat();
                } else if (position == 3) {
                    if (UserManager.get().isLogin()) {
                        PublicBetaActivity.actionStart(activity, itemList.get(position).getLink(), "");
                    } else {
                        toast(getString(R.string.login_first));
                        LoginActivity.actionStart(activity);
                    }
                } else {
                    WebActivity.actionStart(activity, itemList.get(position).getLink(), "");
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no stored access token the request is skipped and the page drops straight to its
        // logged-out state.
        if (!TextUtils.isEmpty(LoginTokenSp.getLoginAccessToken())) {
            HttpRequest.getValidToken(this, LoginTokenSp.getLoginAccessToken(), new HttpCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    // A blank response is treated as an invalid session: the user is logged out
                    // locally and the login entry is shown again.
                    if (s != null && s.trim().length() > 0) {
                        binding.nickName.setVisibility(View.VISIBLE);
                        binding.login.setVisibility(View.GONE);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String imgPath = jsonObject.getString("avatar");
                            String phone = jsonObject.getString("phone");
                            nickName = jsonObject.getString("nickname");
                            // org.json's getString returns the text "null" for a JSON null, so
                            // that string marks a missing avatar. An absolute http(s) path is
                            // loaded as is; a relative one such as "/a.png" gets the file-server
                            // base put in front of it.
                            if ("null".equals(imgPath)) {
                                binding.avatar.setImageResource(R.drawable.ic_avatar);
                            } else {
                                if (imgPath.startsWith("http")) {
                                    Glide.with(activity).load(imgPath).into(binding.avatar);
                                } else {
                                    Glide.with(activity).load("https://console.travelapp.example/wtcp-file" + imgPath)
                                            .into(binding.avatar);
                                }
                            }
                            // getString never returns null here, so in practice this only chooses
                            // between the phone number and the nickname.
                            if (nickName != null) {
                                if ("null".equals(nickName)) {
                                    binding.nickName.setText(phone);
                                } else {
                                    binding.nickName.setText(nickName);
                                }
                            }
                            // Nine independent requests follow, each updating its own view. They
                            // have no order among them, and a failure in one does not affect the
                            // others.
                            getFavoriteCounts();
                            getCouponCounts();
                            getCommentCounts();
                            getHistoryCounts();
                            getIntegralNumber();
                            getOrderNumber("1");
                            getOrderNumber("2,5,9,11");
                            getOrderNumber("4");
                            getOrderNumber("6,7");
                            // The user row opens the profile details with the name currently shown
                            // and the raw avatar path, without the file-server base.
                            binding.llUser.setOnClickListener(v -> PersonInformationActivity.actionStart(activity, binding.nickName.getText().toString(), imgPath));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        binding.llUser.setOnClickListener(v -> LoginActivity.actionStart(activity));
                        UserManager.get().logout();
                        binding.nickName.setVisibility(View.GONE);
                        binding.login.setVisibility(View.VISIBLE);
                        binding.avatar.setImageResource(R.drawable.ic_avatar);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    // Every failure goes to getRefreshToken, which only tries a refresh when the
                    // failure message is "401".
                    getRefreshToken(t);
                }
            });
        } else {
            // The logged-out state resets all counters to 0, so numbers from an earlier session do
            // not linger on screen.
            binding.llUser.setOnClickListener(v -> LoginActivity.actionStart(activity));
            binding.nickName.setVisibility(View.GONE);
            binding.login.setVisibility(View.VISIBLE);
            binding.avatar.setImageResource(R.drawable.ic_avatar);
            binding.collection.setText("0");
            binding.tvCoupon.setText("0");
            binding.tvComment.setText("0");
            binding.history.setText("0");
            binding.tvIntegral.setText("0");
            menuAdapter.setCommentNumber(0);
            menuAdapter.setPaidNumber(0);
            menuAdapter.setPayNumber(0);
            menuAdapter.setRefundNumber(0);
            // One notify after the four setters redraws the order row once.
            menuAdapter.notifyDataSetChanged();
        }
    }

    private void getIntegralNumber() {
        HttpRequest.getIntegralNumber(this, LoginTokenSp.getLoginId(), LoginTokenSp.getLoginAccessToken(), new HttpCallBack<IntegralBean>() {
            @Override
            public void onSuccess(IntegralBean integralBean) {
                // Only a status of 1 with data present updates the points; a failed request leaves
                // the previous text.
                if (integralBean.status == 1 && integralBean.data != null) {
                    binding.tvIntegral.setText(String.valueOf(integralBean.data.point));
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    private void getRefreshToken(Throwable t) {
        // The failure message "401" is taken to mean an expired access token. The refresh token
        // and login id are then exchanged for a new access token and a user object.
        if ("401".equals(t.getMessage())) {
            CommonHttpRequest.getWebRefreshToken(this, LoginTokenSp.getLoginRefreshToken(), LoginTokenSp.getLoginId(), new HttpCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // An "error" value of "null" means the refresh worked.
                        if ("null".equals(jsonObject.getString("error"))) {
                            // The new token is stored before the count requests below, because
                            // each of them reads the access token from LoginTokenSp.
                            LoginTokenSp.setLoginAccessToken(jsonObject.getString("access_token"));
                            JSONObject user = jsonObject.getJSONObject("user");
                            String imgPath = user.getString("avatar");
                            String phone = user.getString("phone");
                            nickName = user.getString("nickname");
                            binding.nickName.setVisibility(View.VISIBLE);
                            binding.login.setVisibility(View.GONE);
                            if ("null".equals(imgPath)) {
                                // This path loads the default avatar through Glide, while onResume
                                // sets the image resource directly.
                                Glide.with(activity).load(R.drawable.ic_avatar).into(binding.avatar);
                            } else {
                                if (imgPath.startsWith("http")) {
                                    Glide.with(activity).load(imgPath).into(binding.avatar);
                                } else {
                                    Glide.with(activity).load("https://console.travelapp.example/wtcp-file" + imgPath).into(binding.avatar);
                                }
                            }
                            if (nickName != null) {
                                if ("null".equals(nickName)) {
                                    binding.nickName.setText(phone);
                                } else {
                                    binding.nickName.setText(nickName);
                                }
                            }
                            getFavoriteCounts();
                            getCouponCounts();
                            getCommentCounts();
                            getHistoryCounts();
                            getIntegralNumber();
                            getOrderNumber("1");
                            getOrderNumber("2,5,9,11");
                            getOrderNumber("4");
                            getOrderNumber("6,7");
                            binding.llUser.setOnClickListener(v -> PersonInformationActivity.actionStart(activity, binding.nickName.getText().toString(), imgPath));
                        } else {
                            // A rejected refresh applies the same full logged-out reset as the
                            // no-token case in onResume.
                            UserManager.get().logout();
                            binding.llUser.setOnClickListener(v -> LoginActivity.actionStart(activity));
                            binding.nickName.setVisibility(View.GONE);
                            binding.login.setVisibility(View.VISIBLE);
                            binding.avatar.setImageResource(R.drawable.ic_avatar);
                            binding.collection.setText("0");
                            binding.tvCoupon.setText("0");
                            binding.tvComment.setText("0");
                            binding.history.setText("0");
                            binding.tvIntegral.setText("0");
                            menuAdapter.setCommentNumber(0);
                            menuAdapter.setPaidNumber(0);
                            menuAdapter.setPayNumber(0);
                            menuAdapter.setRefundNumber(0);
                            menuAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // If the refresh request itself fails, the page stays as it was.
                @Override
                public void onFailure(Throwable t) {
                }
            });
        } else {
            // Any failure other than 401 is only shown as a toast.
            toast(t.getMessage());
        }
    }

    private void getFavoriteCounts() {
        // The favorites count comes from the integer "data" field of the raw JSON response.
        HttpRequest.getFavoritesCounts(this, LoginTokenSp.getLoginAccessToken(), new HttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int data = jsonObject.getInt("data");
                    binding.collection.setText(String.valueOf(data));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                toast(t.getMessage());
            }
        });
    }

    private void getCouponCounts() {
        HttpRequest.getCouponNumber(this, LoginTokenSp.getLoginAccessToken(), new HttpCallBack<CouponBean>() {
            @Override
            public void onSuccess(CouponBean couponBean) {
                // totalElements is a string and is shown as is; a null leaves the old value in
                // place.
                if (couponBean.totalElements != null) {
                    binding.tvCoupon.setText(couponBean.totalElements);
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    private void getCommentCounts() {
        HttpRequest.getCommentNumber(this, LoginTokenSp.getLoginId(), LoginTokenSp.getLoginAccessToken(), new HttpCallBack<CommentBean>() {
            @Override
            public void onSuccess(CommentBean commentBean) {
                // The comment total is shown only when status is 1 and the total is not null;
                // otherwise the previous value stays.
                if (commentBean.status == 1 && commentBean.data.totalElements != null) {
                    binding.tvComment.setText(commentBean.data.totalElements);
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    private void getHistoryCounts() {
        HttpRequest.getHistoryCounts(this, LoginTokenSp.getLoginId(), LoginTokenSp.getLoginAccessToken(), new HttpCallBack<HistoryBean>() {
            @Override
            public void onSuccess(HistoryBean historyBean) {
                // A status other than 1, or an empty total, shows "0". Status 1 with no data
                // leaves the current text.
                if (historyBean.getStatus() == 1) {
                    if (historyBean.getData() != null) {
                        String totalElements = historyBean.getData().getTotalElements();
                        if (TextUtils.isEmpty(totalElements)) {
                            binding.history.setText("0");
                        } else {
                            binding.history.setText(totalElements);
                        }
                    }
                } else {
                    binding.history.setText("0");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                toast(t.getMessage());
            }
        });
    }

    /**
     * orderStatus is a comma-joined list of status codes, and the same string also chooses which
     * counter to set. For example, "6,7" sets the refund count.
     */
    private void getOrderNumber(String orderStatus) {
        HttpRequest.getOrderNumber(this, orderStatus, LoginTokenSp.getLoginAccessToken(), new HttpCallBack<OrderBean>() {
            @Override
            public void onSuccess(OrderBean orderBean) {
                if (orderBean.status == 1) {
                    // The match is exact against the literals the callers pass. Any other string
                    // sets no counter and only triggers the notify.
                    if ("1".equals(orderStatus)) {
                        menuAdapter.setPayNumber(orderBean.data.totalElements);
                    } else if ("2,5,9,11".equals(orderStatus)) {
                        menuAdapter.setPaidNumber(orderBean.data.totalElements);
                    } else if ("4".equals(orderStatus)) {
                        menuAdapter.setCommentNumber(orderBean.data.totalElements);
                    } else if ("6,7".equals(orderStatus)) {
                        menuAdapter.setRefundNumber(orderBean.data.totalElements);
                    }
                    menuAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    private void getMyItem() {
        // Group 0 of the response feeds the order row and group 1 feeds the item row.
        HttpRequest.getMyItem(this, new HttpCallBack<AllServiceBean>() {
            @Override
            public void onSuccess(AllServiceBean allServiceBean) {
                // The loading view is dismissed on both success and failure.
                dismissLoading(binding.loadingView.getRoot());
                // The lists are cleared in place because the adapters hold these same instances; a
                // retry would otherwise add duplicate cards.
                if (orderList != null && orderList.size() > 0) {
                    orderList.clear();
                }
                if (itemList != null && itemList.size() > 0) {
                    itemList.clear();
                }
                // Only group 0's sub list is checked. Both rows are filled only when it is
                // non-empty; otherwise both stay empty after the clear.
                if (allServiceBean.getData().get(0).getSubList() != null &&
                        allServiceBean.getData().get(0).getSubList().size() > 0) {
                    orderList.addAll(allServiceBean.getData().get(0).getSubList());
                    menuAdapter.notifyDataSetChanged();
                    itemList.addAll(allServiceBean.getData().get(1).getSubList());
                    itemAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                dismissLoading(binding.loadingView.getRoot());
                // On failure both sections are hidden and the retry view is shown; refreshAgain's
                // listener reverses this.
                binding.llMyItem.setVisibility(View.GONE);
                binding.llMyOrder.setVisibility(View.GONE);
                if (binding.loadingFailed.getRoot().getVisibility() == View.GONE) {
                    binding.loadingFailed.getRoot().setVisibility(View.VISIBLE);
                }
                toast(t.getMessage());
            }
        });
    }

    private void shareToWeChat() {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        // Without WeChat installed the share stops here with a toast.
        if (!api.isWXAppInstalled()) {
            toast("您还没有安装微信");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "https://web.travelapp.example/#/newsDetails?id=50e48b754b294d2b99a9975ecf9383a5";
        // The webpage object sets the link the share opens, and title and description set the text
        // of the shared card.
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "产品介绍";
        msg.description = "“享游洛阳”文旅消费平台App是消费平台面向全国游客、广大市民的手机端应用，集文旅资讯、文旅消费、城市服务、在线互动为一体的手机应用，贯穿于游前、游中、游后，将成为线上洛阳都市圈文旅消费、公共服务的主要入口，实现一部手机畅游洛阳都市圈，以“全要素、广融合、智服务、享便捷、特惠游、云观景”为建设理念，不断完善提升。";
        // Decoding the thumbnail is done off the main thread
        ThreadPoolManager.getInstance().execute(() -> {
            // The thumbnail is decoded from the app logo before the request is built, so the share
            // card carries it.
            msg.setThumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.logo));
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "webpage";
            req.message = msg;
            // WXSceneSession sends to a single chat rather than to a public feed.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            // The request is sent from the pool thread right after the decode finishes.
            api.sendReq(req);
        });
    }
}
