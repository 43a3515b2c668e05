// Stand-in for JsBridge (com.github.lzyzsd:jsbridge, not served by any registry): handler for
// messages the page sends without a handler name.
package com.github.lzyzsd.jsbridge;

/**
 * Acknowledges the message with an empty answer, so the page's callback still runs.
 */
public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("");
        }
    }
}
