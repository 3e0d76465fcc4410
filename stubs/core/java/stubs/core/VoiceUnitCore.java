// Stands in for the native core's voice unit: it creates AudioFocusManager and VibratingManager through their @JNI members and calls them.
package stubs.core;

import cz.dorvezo.libsoftphone.internal.BridgeController;

import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

public final class VoiceUnitCore {
    private static final String AUDIO_FOCUS_MANAGER = "cz.dorvezo.libsoftphone.internal.voiceunit.AudioFocusManager";
    private static final String VIBRATING_MANAGER = "cz.dorvezo.libsoftphone.internal.voiceunit.VibratingManager";

    private VoiceUnitCore() {
    }

    public static Object createAudioFocusManager() {
        return create(AUDIO_FOCUS_MANAGER);
    }

    public static boolean requestAudioFocus(Object audioFocusManager, BridgeController.Mode mode) {
        return ReflectionHelpers.callInstanceMethod(audioFocusManager, "doRequestAudioFocus",
            ClassParameter.from(BridgeController.Mode.class, mode));
    }

    public static void abandonAudioFocus(Object audioFocusManager) {
        ReflectionHelpers.callInstanceMethod(audioFocusManager, "abandonAudioFocus");
    }

    public static boolean hasAudioFocus(Object audioFocusManager) {
        return ReflectionHelpers.callInstanceMethod(audioFocusManager, "hasAudioFocus");
    }

    public static Object createVibratingManager() {
        return create(VIBRATING_MANAGER);
    }

    public static void vibrate(Object vibratingManager) {
        ReflectionHelpers.callInstanceMethod(vibratingManager, "vibrate");
    }

    public static void stopVibrating(Object vibratingManager) {
        ReflectionHelpers.callInstanceMethod(vibratingManager, "stopVibrating");
    }

    public static boolean isVibrating(Object vibratingManager) {
        return ReflectionHelpers.callInstanceMethod(vibratingManager, "isVibrating");
    }

    public static boolean shouldRingerVibrate(Object vibratingManager) {
        return ReflectionHelpers.callInstanceMethod(vibratingManager, "shouldRingerVibrate");
    }

    private static Object create(String className) {
        try {
            return ReflectionHelpers.callConstructor(Class.forName(className));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
