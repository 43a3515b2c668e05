/*
 * Screen that hosts a fragment obtained through the "/surrounding/ui" ARouter route, under a
 * transparent status bar. The launching intent's "tags" extra is passed on as the fragment's
 * argument. beforeSetContentView prepares the window before the layout exists. initView then adds
 * the fragment into the layout's container.
 */
package com.norrovio.lib_common.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norrovio.lib_base.activity.BaseActivity;
import com.norrovio.lib_base.utils.StatusBarUtils;
import com.norrovio.lib_common.R;
import com.norrovio.lib_common.databinding.ActivityItemServiceDetailBinding;

import org.json.JSONObject;

public class ItemServiceDetailActivity extends BaseActivity<ActivityItemServiceDetailBinding> {


    @Override
    public void betaClick() {
        super.betaClick();
        try {
            JSONObject obj = new JSONObject("{\n" +
                    "    \"title\": \"周边详情\",\n" +
                    "    \"url\": \"\"\n" +
                    "}");
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_item_service_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        StatusBarUtils.setStatusBarLightMode(this);

        // navigation returns a plain Object, so a route resolving to anything other than a
        // Fragment fails this cast.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/surrounding/ui").navigation();
        Bundle bundle = new Bundle();

        // If the intent carries no "tags" extra, null is stored under the key rather than the key
        // being left out.
        bundle.putString("tags",getIntent().getStringExtra("tags"));

        fragment.setArguments(bundle);
        // commit is asynchronous: the fragment attaches when the transaction runs, not when this
        // call returns.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_surrounding_fragment, fragment).commit();
    }



    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        // Clearing the translucent flags and enabling system bar backgrounds lets
        // setStatusBarColor take effect. The layout flags extend content under the status bar,
        // which is then made fully transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//全透状态栏
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
