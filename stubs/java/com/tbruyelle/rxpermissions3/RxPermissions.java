// Stand-in for com.tbruyelle.rxpermissions3.RxPermissions (RxPermissions library, not served by any
// registry here): runtime permission requests through the activity's or fragment's fragment
// manager, with the result as an RxJava 3 Observable. Only the members the app calls.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/**
 * Asks the user for runtime permissions. The request goes through a small fragment without a view,
 * added to the given activity or fragment, which receives the system's answer.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(@NonNull Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /**
     * Requests the permissions not yet granted, when subscribed, and emits one combined Permission:
     * granted if all are granted; otherwise shouldShowRequestPermissionRationale tells whether any
     * denied one may be asked again.
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return Observable.create(emitter -> getRequestFragment().request(permissions, permission -> {
            emitter.onNext(permission);
            emitter.onComplete();
        }));
    }

    private RequestFragment getRequestFragment() {
        FragmentManager manager = activity != null
                ? activity.getSupportFragmentManager()
                : fragment.getChildFragmentManager();
        RequestFragment requestFragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (requestFragment == null) {
            requestFragment = new RequestFragment();
            manager.beginTransaction().add(requestFragment, TAG).commitNow();
        }
        return requestFragment;
    }

    interface Callback {
        void onResult(Permission permission);
    }

    /**
     * Fragment without a view that makes the system request and hands the answer to the callback
     * waiting for its request code.
     */
    public static class RequestFragment extends Fragment {
        private final SparseArray<Callback> pending = new SparseArray<>();
        private int nextRequestCode = 1;

        void request(String[] permissions, Callback callback) {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                callback.onResult(new Permission(TextUtils.join(", ", permissions), true, false));
                return;
            }
            int requestCode = nextRequestCode++;
            pending.put(requestCode, callback);
            requestPermissions(missing.toArray(new String[0]), requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            Callback callback = pending.get(requestCode);
            if (callback == null) {
                return;
            }
            pending.remove(requestCode);
            // An interrupted request comes back with no results and counts as denied.
            boolean granted = grantResults.length > 0;
            boolean rationale = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    rationale |= shouldShowRequestPermissionRationale(permissions[i]);
                }
            }
            callback.onResult(new Permission(TextUtils.join(", ", permissions), granted, rationale));
        }
    }
}
