package com.norrovio.lib_network.listener;

/**
 * Outcome of one request, delivered on the main thread: the parsed body, or the failure whose
 * message can be shown to the user ("401" when the login has expired).
 */
public interface HttpCallBack<T> {
    void onSuccess(T data);

    void onFailure(Throwable e);
}
