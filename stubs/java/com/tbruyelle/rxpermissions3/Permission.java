// Stand-in for com.tbruyelle.rxpermissions3.Permission (RxPermissions library, not served by any
// registry here): the outcome of a permission request, with the members the app reads.
package com.tbruyelle.rxpermissions3;

/**
 * Outcome of a request for one or more permissions (for several, the names are joined by ", ").
 */
public class Permission {
    public final String name;
    /**
     * True when every requested permission is granted.
     */
    public final boolean granted;
    /**
     * True when a denied permission may still be asked again (the user did not choose "don't ask
     * again").
     */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + '}';
    }
}
