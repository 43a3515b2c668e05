package com.norrovio.lib_common.util;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norrovio.lib_common.LoginTokenSp;
import com.norrovio.lib_common.http.CommonApi;
import com.norrovio.lib_common.http.CommonRetrofitHelper;
import com.norrovio.lib_network.TokenService;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The network layer's token service: the login tokens kept by LoginTokenSp, renewed with the
 * blocking refreshToken call when a request comes back 401.
 */
@Route(path = TokenService.TOKEN_SERVICE)
public class TokenServiceImpl implements TokenService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void updateAccessToken(String accessToken) {
        LoginTokenSp.setLoginAccessToken(accessToken);
    }

    @Override
    public void updateRefreshToken(String refreshToken) {
        LoginTokenSp.setLoginRefreshToken(refreshToken);
    }

    /**
     * Runs on the calling (network) thread. Stores and returns the new access token; null when
     * the server refuses the refresh token or cannot be reached.
     */
    @Override
    public String refreshToken() {
        Map<String, String> map = new HashMap<>();
        map.put("refresh_token", LoginTokenSp.getLoginRefreshToken());
        map.put("userId", LoginTokenSp.getLoginId());
        try {
            JSONObject jsonObject = new JSONObject(CommonRetrofitHelper.getService(CommonApi.class).refreshToken(map).execute().body());
            updateAccessToken(jsonObject.getString("access_token"));
            updateRefreshToken(jsonObject.getString("refresh_token"));
            return jsonObject.getString("access_token");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
