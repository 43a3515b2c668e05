/*
 * Singleton that stores and clears the logged-in user's tokens and profile through LoginTokenSp,
 * and reports login state from the stored tokens. save writes all eight fields, the update methods
 * change single profile fields, and logout blanks every field that save writes.
 */
package com.norrovio.lib_common.util;

import android.text.TextUtils;

import com.norrovio.lib_common.LoginTokenSp;

/**
 * des:用户管理 SP保存工具类
 */
public class UserManager {

    /**
     * Created eagerly at class load, so get never returns null and needs no locking.
     */
    private static UserManager  mUserManager = new UserManager();

    public static UserManager get(){
        return mUserManager;
    }

    private UserManager(){

    }


    /**
     * 保存用户信息
     */
    public void save(String access_token, String refresh_token, String nick_name,
                     String id, String avatar, String userName,String phone,int expires_in) {
        LoginTokenSp.setLoginAccessToken(access_token);
        LoginTokenSp.setLoginRefreshToken(refresh_token);
        LoginTokenSp.setNickName(nick_name);
        LoginTokenSp.setLoginId(id);
        LoginTokenSp.setAvatar(avatar);
        LoginTokenSp.setUserName(userName);
        LoginTokenSp.setLoginPhone(phone);
        LoginTokenSp.setExpiresIn(expires_in);
    }

    /**
     * 更新昵称
     */
    public void updateNickName(String nickName) {
        LoginTokenSp.setNickName(nickName);
    }

    /**
     * 更新头像
     */
    public void updateAvatar(String avatar) {
        LoginTokenSp.setAvatar(avatar);
    }

    /**
     * 退出登录清除登录信息
     */
    public void logout() {
        //登录成功 返回数据access_token
        LoginTokenSp.setLoginAccessToken("");
        //登录成功 返回数据refresh_token
        LoginTokenSp.setLoginRefreshToken("");
        //登录成功 返回数据登录id
        LoginTokenSp.setLoginId("");
        //登录成功 返回数据登录昵称
        LoginTokenSp.setNickName("");
        //登录成功 返回数据登录头像
        LoginTokenSp.setAvatar("");
        //登录成功 返回数据登录名
        LoginTokenSp.setUserName("");
        // Expiry is an int, so it is reset to 0 rather than to an empty string.
        LoginTokenSp.setExpiresIn(0);
        LoginTokenSp.setLoginPhone("");
    }

    /**
     * 判断用户是否登录
     */
    public boolean isLogin() {
        // Both tokens must be non-empty. Because logout writes empty strings, a logged-out user
        // reads as not logged in. TextUtils.isEmpty also treats null as empty.
        if(TextUtils.isEmpty(LoginTokenSp.getLoginAccessToken()) || TextUtils.isEmpty(LoginTokenSp.getLoginRefreshToken())){
            return false;
        }
        return true;
    }

}
