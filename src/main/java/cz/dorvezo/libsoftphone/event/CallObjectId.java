package cz.dorvezo.libsoftphone.event;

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
}
