package com.norrovio.lib_network.download.listener;

/**
 * Outcome of a file download, delivered on the main thread.
 */
public interface HttpFileCallBack {
    /**
     * @param path where the file was saved
     */
    void onSuccess(String path);

    void onFailure(String message);

    /**
     * @param progress percent done, 0 to 100; only sent when the server gives the file size
     */
    void onProgress(int progress);
}
