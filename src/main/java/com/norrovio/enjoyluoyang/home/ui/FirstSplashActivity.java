/*
 * Decides between a first-run consent screen and, on later launches, a server-fed banner with a
 * countdown, and then moves to the home screen. The stored first_launcher flag picks the branch in
 * both beforeSetContentView and initView. On the first-run path the button labels act as state:
 * the first accept press slides in the permission panel and relabels the buttons, and the next
 * press on either button stores the flag and opens home. On later launches getHomeImage fills the
 * banner list and then calls start, whose countdown ends in gotoMain unless skip or a banner link
 * gets there first.
 */
package com.norrovio.enjoyluoyang.home.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.norrovio.enjoyluoyang.home.R;
import com.norrovio.enjoyluoyang.home.databinding.ActivityFirstSplashBinding;
import com.norrovio.enjoyluoyang.home.http.HttpRequest;
import com.norrovio.enjoyluoyang.home.widget.SplashDialog;
import com.norrovio.lib_base.activity.BaseActivity;
import com.norrovio.lib_base.utils.Preferences;
import com.norrovio.lib_base.utils.StatusBarUtils;
import com.norrovio.lib_common.activity.WebActivity;
import com.norrovio.lib_common.bean.BannerBean;
import com.norrovio.lib_common.widget.BannerView;
import com.norrovio.lib_network.listener.HttpCallBack;

import java.util.ArrayList;
import java.util.List;

public class FirstSplashActivity extends BaseActivity<ActivityFirstSplashBinding> {
    /**
     * Banner image URLs, one per page; it is cleared before each successful response refills it,
     * so pages do not pile up.
     */
    private List<String> list = new ArrayList<>();
    private CountDownTimer timer;
    private TranslateAnimation translateAnimation;
    /**
     * Countdown length in milliseconds; getHomeImage may overwrite it before start reads it.
     */
    private long waitTime = 3 * 1000;
    private SplashDialog splashDialog;


    public static void actionStart(Context context) {
        Intent intent = new Intent(context, FirstSplashActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        // The status bar is made transparent only on later launches, where the full-screen banner
        // shows.
        if (Preferences.getBoolean("first_launcher")) {
            StatusBarUtils.transparencyBar(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_first_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (Preferences.getBoolean("first_launcher")) {
            binding.clFirstDesc.setVisibility(View.GONE);
            binding.rlAdvertising.setVisibility(View.VISIBLE);
            getHomeImage();
        } else {
            // On first run the push setting is stored as off before the consent screen shows.
            Preferences.saveBoolean("push_setting", false);
            binding.clFirstDesc.setVisibility(View.VISIBLE);
            binding.rlAdvertising.setVisibility(View.GONE);
            binding.tvDesc.setText(getString(R.string.splash_download_luoyang_content));

            CharSequence charSequence = getText(R.string.splash_service);
            SpannableString spannableString = new SpannableString(charSequence);
            // Marks characters 9 to 19 and 20 to 30 as two links; the string must be at least 30
            // characters long or setSpan throws IndexOutOfBoundsException.
            setAcceptText(9, 19, spannableString, 0);
            setAcceptText(20, 30, spannableString, 1);
            // A transparent highlight keeps a tapped link from flashing a background.
            binding.tvService.setHighlightColor(Color.TRANSPARENT);
            binding.tvService.setText(spannableString);
            // Without LinkMovementMethod the ClickableSpans get no touch events and never run
            // onClick.
            binding.tvService.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // Slides the view from one parent width to the right back to its own place, so the panel
        // enters from the right.
        translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
                1.0f, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f
        );
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Changing these labels changes what the accept and refuse listeners do next,
                // because both compare their button's text with a string resource.
                binding.accept.setText(getString(R.string.allow));
                binding.title.setText(getString(R.string.welcome_use_luoyang));
                binding.refuse.setText(getString(R.string.skip));
                binding.phone.desc.setText(getString(R.string.splash_phone_permission_content));
                binding.location.authorityTitle.setText(getString(R.string.location_message));
                binding.location.desc.setText(getString(R.string.splash_location_message_content));
                binding.storage.authorityTitle.setText(getString(R.string.storage_permission));
                binding.storage.desc.setText(getString(R.string.storage_permission_desc));
                binding.tvDesc.setText(getString(R.string.splash_use_permission));
                binding.llAuthority.setVisibility(View.VISIBLE);
                binding.tvService.setVisibility(View.GONE);

                Drawable drawable = ContextCompat.getDrawable(FirstSplashActivity.this, R.drawable.ic_spalsh_location);
                if (drawable != null) {
                    // setCompoundDrawables draws nothing for a drawable without bounds, so its own
                    // minimum size is used; a null drawable just leaves the title without an icon.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                }
                binding.location.authorityTitle.setCompoundDrawables(drawable, null, null, null);

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        // The timer is cancelled after gotoMain so that its onFinish cannot open the home screen a
        // second time.
        binding.skip.setOnClickListener(view -> {
            gotoMain();
            if (timer != null)
                timer.cancel();
        });
        binding.accept.setOnClickListener(view -> {
            // While the label still reads accept, the press only starts the slide; once
            // onAnimationStart has set it to allow, a press stores the flag and leaves.
            if (getString(R.string.accept).equals(binding.accept.getText().toString())) {
                // On later launches this branch does nothing, since the consent panel is hidden
                // there.
                if (!Preferences.getBoolean("first_launcher")) {
                    translateAnimation.setDuration(400);
                    translateAnimation.setRepeatCount(0);
                    translateAnimation.setRepeatMode(Animation.RESTART);
                    translateAnimation.setFillAfter(false);
                    binding.clFirstDesc.startAnimation(translateAnimation);

                }
            } else {
                setFirstLauncherBoolean();
                gotoMain();
            }
        });
        binding.refuse.setOnClickListener(view -> {
            // Before the slide the refuse button opens the dialog, created once and reused; after
            // the slide it reads skip and leads home.
            if (getString(R.string.refuse).equals(binding.refuse.getText().toString())){
                if (splashDialog == null)
                splashDialog = new SplashDialog(this,false);
                splashDialog.showLoading();

            }else {
                setFirstLauncherBoolean();
                gotoMain();
            }
        });
    }

    @Override
    public boolean isPublicBeta() {
        return false;
    }


    /**
     * Attaches one link span over start to end, drawn in the scenic_desc colour without an
     * underline; flag 0 or 1 picks which web page opens, and any other flag opens nothing.
     */
    private void setAcceptText(int start, int end, SpannableString spannableString, final int flag) {
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(FirstSplashActivity.this, R.color.scenic_desc));
            }

            @Override
            public void onClick(@NonNull View view) {
                if (flag == 0)
                    WebActivity.actionStart(FirstSplashActivity.this, "https://news.example/#/newsDetails?id=e8a0e4c2a1624c40bfa4592a30fcfab9", "");
                else if (flag == 1)
                    WebActivity.actionStart(FirstSplashActivity.this, "https://news.example/#/newsDetails?id=f3eee9aef6354039a0e3f2d3b08af112", "");
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 获取首页图片
     */
    private void getHomeImage() {

        HttpRequest.getSplashImage(this,
                "wtcp-cms-news", "10002", "00000000,1604989636308,1605516563735", new HttpCallBack<BannerBean>() {
                    @Override
                    public void onSuccess(BannerBean bean) {
                        // Only status 1 counts as usable data; any other status keeps the current
                        // list and the default wait.
                        if (bean.getStatus() == 1) {
                            if (bean.getData() != null && bean.getData().size() > 0
                                    && !TextUtils.isEmpty(bean.getData().get(0).get_source().getShortTitle())) {
                                // The first item's shortTitle is read as whole seconds. For
                                // example, "5" gives 5000 ms. If it is missing or not a number, the
                                // 3 s default stays.
                                try {
                                    waitTime = Long.parseLong(bean.getData().get(0).get_source().getShortTitle()) * 1000;
                                } catch (NumberFormatException ignored) {
                                }
                            }
                            if (list.size() > 0) {
                                list.clear();
                            }
                            // The loop adds exactly one list entry per data item, so page i of the
                            // banner matches item i for the click handler below.
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    // Only the first image of each item is used, appended to the
                                    // file host prefix. An item without images keeps its page with
                                    // null, which shows the banner's fallback image.
                                    List<List<BannerBean.DataBean.SourceBean.ImagesBean>> images = bean.getData().get(i).get_source().getImages();
                                    list.add(images == null || images.isEmpty() || images.get(0).isEmpty() ? null
                                            : "https://files.example/wtcp-file" + images.get(0).get(0).getFileUrl());
                                }
                            } else {
                                // A success with no items still adds one entry so the banner gets
                                // a page.
                                list.add("123");
                            }
                        } else {
                            // On a non-1 status a single entry is added only if the list is empty,
                            // so earlier pages are not duplicated.
                            if (list.size() <= 0) {
                                list.add("123");
                            }
                        }
                        BannerView bannerView = new BannerView(FirstSplashActivity.this, binding.homeTitleViewpager, list, binding.llHomeTitleViewpager, 500, 3000);
                        bannerView.initBannerView();
                        bannerView.setOnItemClickListener(view -> {
                            // The tag is the page index into bean.getData(). Links are followed
                            // only for a status-1 response whose data holds that page; the
                            // placeholder page of an empty response has none.
                            int index = (int) view.getTag();
                            if (bean.getStatus() == 1 && bean.getData() != null && index < bean.getData().size() && !TextUtils.isEmpty(bean.getData().get(index).get_source().getLink())) {
                                WebActivity.actionResultStart(FirstSplashActivity.this, bean.getData().get(index).get_source().getLink(), "go_home");
                                finish();
                                if (timer != null) {
                                    timer.cancel();
                                }
                            }
                        });
                        // The countdown starts only after the response is handled, so it uses any
                        // wait time read from the first item.
                        start();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // On failure the banner is built only when the list is empty, and the
                        // countdown runs with the current waitTime.
                        toast(e.getMessage());
                        if (list.size() <= 0) {
                            list.add("123");
                            BannerView bannerView = new BannerView(FirstSplashActivity.this, binding.homeTitleViewpager, list, binding.llHomeTitleViewpager, 500, 3000);
                            bannerView.initBannerView();
                        }
                        start();
                    }
                });
    }

    /**
     * 开启倒计时
     */
    public void start() {
        timer = new CountDownTimer(waitTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding one turns the floored seconds into a rounded-up count, so 2400 ms left
                // shows 3 and 400 ms left shows 1.
                binding.skip.setText("跳过" + (millisUntilFinished / (1000) + 1));
            }

            @Override
            public void onFinish() {
                // When the countdown runs out, the screen moves on the same way as a skip press.
                gotoMain();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown left running would open the home screen after the user has left.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 跳转首页
     */
    private void gotoMain() {
        // finish removes this screen so that Back from the home screen does not return to it.
        HomeActivity.actionStart(context);
        finish();
    }

    public void setFirstLauncherBoolean() {
        // Once true, later launches take the banner path and skip the consent screen.
        Preferences.saveBoolean("first_launcher", true);
    }

}
