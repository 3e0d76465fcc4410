package cz.dorvezo.libsoftphone.event;

import androidx.annotation.Nullable;

import cz.dorvezo.ali.JNI;

/**
 * The core's id of a group of calls.
 */
public final class GroupObjectId {
    @JNI
    public final long value;

    @JNI
    public GroupObjectId(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        return o instanceof GroupObjectId && ((GroupObjectId) o).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
