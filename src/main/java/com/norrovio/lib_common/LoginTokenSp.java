/*
 * Stores and reads the login session fields (id, access and refresh tokens, phone, user name,
 * avatar, expiry and nick name) through the static Preferences helper, with one fixed key per
 * field. Every method is static and makes a single pass-through call, so the class holds no state
 * and needs no call order. A getter returns whatever Preferences holds for its key.
 */
package com.norrovio.lib_common;

import com.norrovio.lib_base.utils.Preferences;

public class LoginTokenSp {

    /**
     * These key strings name persisted entries. Renaming one leaves values saved under the old key
     * unreadable by its getter.
     */
    private static final String LOGIN_ID = "login_id";
    private static final String LOGIN_ACCESS_TOKEN = "login_access_token";
    private static final String LOGIN_REFRESH_TOKEN = "login_refresh_token";

    private static final String LOGIN_PHONE = "login_phone";
    private static final String USER_NAME = "user_name";
    private static final String AVATAR = "avatar";
    private static final String EXPIRES_IN = "expires_in";
    private static final String NICK_NAME = "nick_name";

    public static void setLoginId(String id){

        Preferences.saveString(LOGIN_ID, id);
    }

    public static String getLoginId(){

        return Preferences.getString(LOGIN_ID);
    }

    public static void setLoginAccessToken(String token){

        Preferences.saveString(LOGIN_ACCESS_TOKEN, token);
    }

    public static String getLoginAccessToken(){

        return Preferences.getString(LOGIN_ACCESS_TOKEN);
    }

    public static void setLoginRefreshToken(String token){

        Preferences.saveString(LOGIN_REFRESH_TOKEN, token);
    }

    public static String getLoginRefreshToken(){

        return Preferences.getString(LOGIN_REFRESH_TOKEN);
    }

    public static void setLoginPhone(String phone) {
        Preferences.saveString(LOGIN_PHONE, phone);
    }

    public static String getLoginPhone() {
        return Preferences.getString(LOGIN_PHONE);
    }

    public static void setUserName(String name) {
        Preferences.saveString(USER_NAME, name);
    }

    public static String getUserName() {
        return Preferences.getString(USER_NAME);
    }

    public static void setAvatar(String avatar) {
        Preferences.saveString(AVATAR, avatar);
    }

    public static String getAvatar() {
        return Preferences.getString(AVATAR);
    }

    /**
     * Expiry is the only field kept as an int, through saveInt and getInt. The setter and getter
     * must stay on that pair to read back what was saved.
     */
    public static void setExpiresIn(int val) {
        Preferences.saveInt(EXPIRES_IN, val);
    }

    public static int getExpiresIn() {
        return Preferences.getInt(EXPIRES_IN);
    }

    public static void setNickName(String name) {
        Preferences.saveString(NICK_NAME, name);
    }

    public static String getNickName() {
        return Preferences.getString(NICK_NAME);
    }


}
