package cz.dorvezo.libsoftphone.internal;

/**
 * The native audio bridge.
 */
public final class BridgeController {
    /** What the bridge uses the audio for. */
    public enum Mode {
        Call,
        Ringtone,
        Record,
        Playback,
        DTMF
    }

    private BridgeController() {
    }
}
