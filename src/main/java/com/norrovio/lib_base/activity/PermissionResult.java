/*
 * Callbacks for initPermissions: granted, denied but askable again, or denied for good.
 */
package com.norrovio.lib_base.activity;

public interface PermissionResult {
    void onSuccess();

    void onFailure();

    void onFailureWithNeverAsk();
}
