package com.norrovio.enjoyluoyang.my.model;

/**
 * 微信用户信息 (sns/userinfo); no field of it is read.
 */
public class WeChatBean {
}
