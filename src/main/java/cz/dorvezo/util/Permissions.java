/*
 * Groups Android permission names so that each group can be checked as a single Permission.
 */
package cz.dorvezo.util;

import android.Manifest;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.libsoftphone.permission.Permission;

/**
 * Permission groups the app asks for.
 */
public enum Permissions {
    PHONE(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE),
    BLUETOOTH(Manifest.permission.BLUETOOTH_CONNECT);

    private final Permission mPermission;

    Permissions(String... permissions) {
        // Built once per constant when the enum loads; PHONE wraps two names and BLUETOOTH wraps
        // one.
        mPermission = Permission.fromStrings(permissions);
    }

    public boolean isGranted() {
        return AndroidUtil.checkPermission(mPermission);
    }
}
