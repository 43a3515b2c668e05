/*
 * Flat login response: tokens, expiry, error and user sit at the top level, unlike BindBean, which
 * nests them under data. error, nickname and avatar are typed Object, so callers get whatever type
 * deserialisation produced and must check or cast it.
 */
package com.norrovio.enjoyluoyang.my.model;

/**
 * 手机号登录结果: the tokens and the user, or only an error text when the login was refused.
 */
public class LoginBean {
    private String access_token;
    private String refresh_token;
    /**
     * An int field, so it reads 0 when absent, as on a refused login.
     */
    private int expires_in;
    private Object error;
    private UserBean user;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public Object getError() {
        return error;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private Object nickname;
        private Object avatar;
        /**
         * phone and mobile are kept separately and returned as sent.
         */
        private String phone;
        private String id;
        private String username;
        private String mobile;

        public Object getNickname() {
            return nickname;
        }

        public Object getAvatar() {
            return avatar;
        }

        public String getPhone() {
            return phone;
        }

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
