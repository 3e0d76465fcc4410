package cz.dorvezo.libsoftphone.event;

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
}
