package com.norrovio.enjoyluoyang.my.model;

/**
 * 微信登录校验结果: status 1 with the WeChat unionid of the authorising user.
 */
public class WeChatLoginTokenBean {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String unionid;

        public String getUnionid() {
            return unionid;
        }
    }
}
