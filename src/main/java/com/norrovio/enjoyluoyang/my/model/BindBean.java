/*
 * Model of the bind response: data wraps the access and refresh tokens, the expiry and the user
 * record. There are only getters and no setters, so the private fields are filled by
 * deserialisation. If data is absent, getData returns null, and every nested read must check for
 * that first.
 */
package com.norrovio.enjoyluoyang.my.model;

/**
 * 微信绑定手机号结果: data holds the tokens and the user of the bound account.
 */
public class BindBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String access_token;
        private String refresh_token;
        /**
         * An int field, so an absent value reads as 0.
         */
        private int expires_in;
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

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {
            private String nickname;
            private String avatar;
            /**
             * phone and mobile are separate fields, each returned as received; neither is derived
             * from the other.
             */
            private String phone;
            private String id;
            private String username;
            private String mobile;

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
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
}
