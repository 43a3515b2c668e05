package com.norrovio.lib_common.bean;

import java.io.Serializable;

/**
 * 登录加密公钥
 */
public class PublicKeyBean implements Serializable {
}
