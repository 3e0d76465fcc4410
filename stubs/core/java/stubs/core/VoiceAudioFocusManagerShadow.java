// Stands in for the native core's side of AudioFocusManager (the focus callbacks it receives).
package stubs.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;

@Implements(className = "cz.dorvezo.libsoftphone.internal.voiceunit.AudioFocusManager")
public class VoiceAudioFocusManagerShadow {
    private static final List<String> sCallbacks = new ArrayList<>();

    @Implementation
    protected void native_onAudioFocusGranted() {
        sCallbacks.add("granted");
    }

    @Implementation
    protected void native_onAudioFocusLost() {
        sCallbacks.add("lost");
    }

    /** The focus callbacks the app sent to the core, in order: "granted" or "lost". */
    public static List<String> focusCallbacks() {
        return new ArrayList<>(sCallbacks);
    }

    @Resetter
    public static void reset() {
        sCallbacks.clear();
    }
}
