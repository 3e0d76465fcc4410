package cz.dorvezo.libsoftphone.event;

import androidx.annotation.Nullable;

import cz.dorvezo.ali.JNI;

/**
 * The core's id of a call.
 */
public final class CallObjectId {
    @JNI
    public final long value;

    @JNI
    public CallObjectId(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        return o instanceof CallObjectId && ((CallObjectId) o).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
