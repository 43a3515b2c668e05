/*
 * Token provider contract, looked up through ARouter by the TOKEN_SERVICE path, through which the
 * network layer stores new access and refresh tokens and obtains a refreshed token.
 */
package com.norrovio.lib_network;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface TokenService extends IProvider {
    String TOKEN_SERVICE = "/net/token_service";
    void updateAccessToken(String accessToken);
    void updateRefreshToken(String refreshToken);
    String refreshToken();
}
