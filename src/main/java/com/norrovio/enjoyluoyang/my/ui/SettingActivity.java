/*
 * Settings screen that shows the size of the app's internal cache and clears it on request. It
 * shows the logout rows only when an access token is stored. A push-notification switch keeps its
 * state in the "push_setting" preference and starts or stops JPush to match. Logging out goes
 * through UserManager and closes the screen.
 */
package com.norrovio.enjoyluoyang.my.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.norrovio.enjoy_luoyang.my.R;
import com.norrovio.enjoy_luoyang.my.databinding.ActivitySettingBinding;
import com.norrovio.lib_base.activity.BaseActivity;
import com.norrovio.lib_base.manager.CacheCleanManager;
import com.norrovio.lib_base.utils.Preferences;
import com.norrovio.lib_common.activity.PublicBetaActivity;
import com.norrovio.lib_common.util.UserManager;

import org.json.JSONObject;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> {

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void betaClick() {
        super.betaClick();
        try {
            String json = "{\n" +
                    "    \"title\": \"设置\",\n" +
                    "    \"url\": \"\"\n" +
                    "}";
            JSONObject jsonObject = new JSONObject(json);
            PublicBetaActivity.actionStart(this, "https://beta.tripapp.example/#/testPage/" + jsonObject, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding.settingTopBar.tvTitle.setText(getString(R.string.setting));
        try {
            // Measures the app's internal cache directory. If that fails, the label keeps whatever
            // the layout shows.
            String size = CacheCleanManager.getCacheSize(getCacheDir());
            binding.cacheSize.setText(size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty stored access token means the user is logged out, so the logout rows and their
        // separators are hidden.
        if (TextUtils.isEmpty(Preferences.getString("login_access_token"))) {
            binding.exitLogin.setVisibility(View.GONE);
            binding.settingLine2.setVisibility(View.GONE);
            binding.tvLoginOut.setVisibility(View.GONE);
            binding.settingLine3.setVisibility(View.GONE);
        } else {
            binding.exitLogin.setVisibility(View.VISIBLE);
            binding.settingLine2.setVisibility(View.VISIBLE);
            binding.tvLoginOut.setVisibility(View.VISIBLE);
            binding.settingLine3.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.aboutApp.setOnClickListener(view -> {
            AboutAppActivity.actionStart(this);
        });
        // The preference holds the inverse of the switch: true means push is off, so the switch is
        // checked when the stored value is false.
        binding.pushSwitch.setChecked(!Preferences.getBoolean("push_setting"));
        //点击获取isChecked为修改后的状态
        binding.pushSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                Preferences.saveBoolean("push_setting", false);
                // JPush's current state is checked first, so resumePush and stopPush are called
                // only when the state actually changes.
                if (JPushInterface.isPushStopped(SettingActivity.this)) {
                    JPushInterface.resumePush(this);
                }
            } else {
                Preferences.saveBoolean("push_setting", true);
                if (!JPushInterface.isPushStopped(SettingActivity.this)) {
                    JPushInterface.stopPush(this);
                }
            }
        });
        binding.cleanCache.setOnClickListener(v -> {
            try {
                String size = CacheCleanManager.getCacheSize(getCacheDir());
                // Cleaning runs only when the size string is not exactly "0KB", so an already
                // empty cache shows no toast. After cleaning, the label is set to "0KB" without
                // measuring again.
                if (!"0KB".equals(size)) {
                    CacheCleanManager.cleanInternalCache(SettingActivity.this);
                    binding.cacheSize.setText("0KB");
                    toast("清理成功");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        binding.settingTopBar.ivBack.setOnClickListener(view -> {
            finish();
        });
        binding.exitLogin.setOnClickListener(v -> {
            // Clears the session through UserManager, then closes the screen without refreshing
            // it.
            UserManager.get().logout();
            finish();
        });
    }


}
