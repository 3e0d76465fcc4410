// Stands in for the core's audio state (Instance.Audio): whether the microphone is muted.
package stubs.core;

import cz.dorvezo.libsoftphone.Instance;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(Instance.Audio.class)
public class InstanceAudioShadow {
    private static boolean sMuted;

    /** Acts as the user or the call muting the microphone. */
    public static synchronized void setMuted(boolean muted) {
        sMuted = muted;
    }

    @Implementation
    protected static synchronized boolean isMuted() {
        return sMuted;
    }

    @Resetter
    public static synchronized void reset() {
        sMuted = false;
    }
}
