// Stand-in for JsBridge (com.github.lzyzsd:jsbridge, not served by any registry): a native
// handler that a page calls by name.
package com.github.lzyzsd.jsbridge;

/**
 * Handles one message from the page; function answers it (the page's callback gets the text).
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
