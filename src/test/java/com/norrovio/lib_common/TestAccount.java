package com.norrovio.lib_common;

import com.norrovio.lib_common.util.UserManager;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * Signs a user of the stubs/ server in the way the login page ends: an SMS code (read from the server's log, since it can't
 * be sent), the mobile login, and the tokens stored through UserManager.
 */
public final class TestAccount {
    private static final String BASE = "https://api.tour-portal.example/";

    private TestAccount() {
    }

    public static void login(String phone) throws Exception {
        post("wtcp-sms/public/sms/sendCaptcha?phone=" + phone);
        List<String> log = Files.readAllLines(Paths.get("target/stub-server/server.log"), StandardCharsets.UTF_8);
        String code = null;
        for (String line : log) if (line.contains("SMS code for " + phone + ": ")) code = line.substring(line.lastIndexOf(' ') + 1);
        JSONObject grant = new JSONObject(post("wtcp-oauth/login/public/mobile?deptCode=10002&username=" + phone + "&password=" + code));
        JSONObject user = grant.getJSONObject("user");
        UserManager.get().save(grant.getString("access_token"), grant.getString("refresh_token"), user.optString("nickname"), user.getString("id"),
                "", user.getString("username"), user.getString("mobile"), grant.getInt("expires_in"));
    }

    private static String post(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(BASE + path).openConnection();
        connection.setRequestMethod("POST");
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
