// Stands in for the native core's ringing call, whose number DndUtil checks against the do-not-disturb policy.
package stubs.core;

import cz.dorvezo.libsoftphone.internal.DndUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(DndUtil.class)
public class VoiceDndUtilShadow {
    private static String sRingingCallerNumber;

    @Implementation
    protected static String native_getRingingCallerNumber() {
        return sRingingCallerNumber;
    }

    /** The number of the call that rings now, or null when none rings. */
    public static void setRingingCallerNumber(String number) {
        sRingingCallerNumber = number;
    }

    @Resetter
    public static void reset() {
        sRingingCallerNumber = null;
    }
}
