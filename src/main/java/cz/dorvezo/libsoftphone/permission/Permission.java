package cz.dorvezo.libsoftphone.permission;

import androidx.annotation.NonNull;

/**
 * A set of Android permissions that is granted only when all of them are.
 */
public final class Permission {
    private final String[] mPermissions;

    private Permission(String[] permissions) {
        mPermissions = permissions;
    }

    public static Permission fromStrings(@NonNull String... permissions) {
        return new Permission(permissions.clone());
    }

    public String[] getNames() {
        return mPermissions.clone();
    }
}
