package cz.dorvezo.libsoftphone.data;

import cz.dorvezo.ali.JNI;

/**
 * A call of the core.
 */
public final class Call {
    @JNI
    public enum State {
        IncomingRinging,
        IncomingIgnored,
        Established,
        Terminated
    }
}
