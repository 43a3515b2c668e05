// Stand-in for JsBridge (com.github.lzyzsd:jsbridge, not served by any registry): the answer
// channel of one bridge message.
package com.github.lzyzsd.jsbridge;

/**
 * Delivers a response text to whoever sent the message (the page, or native code).
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
