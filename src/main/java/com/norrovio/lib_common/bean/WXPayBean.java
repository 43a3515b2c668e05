package com.norrovio.lib_common.bean;

import java.io.Serializable;

/**
 * 微信支付下单结果: status 1 means the prepay order was made and data holds the PayReq fields.
 */
public class WXPayBean implements Serializable {
    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable {
        public String partnerid;
        public String prepayid;
        public String nonceStr;
        public String timeStamp;
        public String sign;
    }
}
