package cz.dorvezo.libsoftphone.data;

import cz.dorvezo.ali.JNI;

/**
 * Whether a call's media stream flows in each direction.
 */
public class StreamAvailability {
    public final boolean incoming;
    public final boolean outgoing;

    @JNI
    public StreamAvailability(boolean incoming, boolean outgoing) {
        this.incoming = incoming;
        this.outgoing = outgoing;
    }
}
