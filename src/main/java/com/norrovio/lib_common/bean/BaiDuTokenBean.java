/*
 * Holds an access token response: the token text and its lifetime, read only through getters, null
 * or 0 when absent.
 */
package com.norrovio.lib_common.bean;

import java.io.Serializable;

/**
 * 百度AI开放平台 access token; expires_in is in seconds.
 */
public class BaiDuTokenBean implements Serializable {
    private String access_token;
    private long expires_in;

    public String getAccess_token() {
        return access_token;
    }

    public long getExpires_in() {
        return expires_in;
    }
}
