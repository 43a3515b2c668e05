package com.norrovio.enjoyluoyang.my;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norrovio.enjoyluoyang.home.R;
import com.norrovio.enjoyluoyang.home.ui.HomeActivity;
import com.norrovio.enjoyluoyang.my.ui.MyFragment;
import com.norrovio.lib_common.util.UserManager;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static com.norrovio.enjoyluoyang.AppTest.waitFor;

/** What the account tests share: SMS codes from the server log, new numbers, WeChat's answers, the My tab. */
final class My {
    private static final Path LOG = Paths.get("target/stub-server/server.log");

    private My() {
    }

    /** A mobile number the server does not know yet. */
    static String newPhone() {
        return "137" + String.format("%08d", new Random().nextInt(100_000_000));
    }

    /** Lines in the server log so far: codes logged after this mark are new. */
    static int logMark() throws IOException {
        return Files.readAllLines(LOG, StandardCharsets.UTF_8).size();
    }

    /** The SMS code the server logged for phone after mark (it can't be sent here). */
    static String smsCode(String phone, int mark) {
        String[] code = new String[1];
        waitFor(() -> {
            try {
                List<String> lines = Files.readAllLines(LOG, StandardCharsets.UTF_8);
                for (int i = mark; i < lines.size(); i++) {
                    if (lines.get(i).contains("SMS code for " + phone + ": ")) code[0] = lines.get(i).substring(lines.get(i).lastIndexOf(' ') + 1);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return code[0] != null;
        });
        return code[0];
    }

    /** Registers a new number on the server as the login page does (code, then publicuser) and stores its tokens. */
    static String registerNew() throws Exception {
        String phone = newPhone();
        int mark = logMark();
        post("wtcp-sms/public/sms/sendCaptcha?phone=" + phone, null);
        String body = "{\"deptCode\":\"10002\",\"password\":\"\",\"phone\":\"" + phone + "\",\"username\":\"" + phone
                + "\",\"validateCode\":\"" + smsCode(phone, mark) + "\"}";
        JSONObject data = new JSONObject(post("wtcp-oauth/public/publicuser?redisKey=NO_ENCRYPT", body)).getJSONObject("data");
        UserManager.get().save(data.getString("access_token"), data.getString("refresh_token"), phone,
                data.getJSONObject("user").getString("id"), "", phone, phone, data.getInt("expires_in"));
        return phone;
    }

    private static String post(String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("https://api.tour-portal.example/" + path).openConnection();
        c.setRequestMethod("POST");
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The intent WeChat sends to the app's wxapi activity with a response (its token, checksum and the response). */
    static Intent fromWeChat(Class<?> activity, BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdk = 638058496;
        return new Intent(RuntimeEnvironment.getApplication(), activity).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", a.a(content, sdk, "com.tencent.mm"));
    }

    /** FileProvider keeps each authority's folders in a static cache; each Robolectric test has new folders. */
    static void freshFileProvider() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    static <T extends Dialog> T showing(Class<T> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) return type.cast(d);
        return null;
    }

    /** Taps the 我的 tab of the home screen; returns the page it shows. */
    static MyFragment openTab(HomeActivity home) {
        RecyclerView tabs = home.findViewById(R.id.nav_view);
        waitFor(() -> tabs.findViewHolderForAdapterPosition(4) != null);
        tabs.findViewHolderForAdapterPosition(4).itemView.performClick();
        MyFragment[] page = new MyFragment[1];
        waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof MyFragment) page[0] = (MyFragment) f;
            return page[0] != null && page[0].isVisible();
        });
        return page[0];
    }
}
