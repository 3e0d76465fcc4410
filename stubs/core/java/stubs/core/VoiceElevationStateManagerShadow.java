// Stands in for the native core's app elevation (it keeps the app in the foreground while a call rings or when asked to).
package stubs.core;

import cz.dorvezo.libsoftphone.internal.service.ElevationStateManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.List;

@Implements(ElevationStateManager.class)
public class VoiceElevationStateManagerShadow {
    @Implementation
    protected static void native_start(String tag) {
        elevate(true);
    }

    /** Elevates the app or ends the elevation, as the core does when a call starts or stops ringing. */
    public static void elevate(boolean elevated) {
        ReflectionHelpers.callInstanceMethod(ElevationStateManager.getInstance(), "onElevationChanged",
            ClassParameter.from(boolean.class, elevated));
    }

    @Resetter
    public static void reset() {
        elevate(false);
        List<Runnable> pending = ReflectionHelpers.getField(ElevationStateManager.getInstance(), "mPending");
        pending.clear();
    }
}
