// Stands in for the native core's reset of its shared state (natives of cz.dorvezo.reset.NativeRestartator).
package stubs.core;

import cz.dorvezo.reset.NativeRestartator;
import cz.dorvezo.reset.ResetMode;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;

@Implements(NativeRestartator.class)
public class ResetNativeRestartatorShadow {
    private static final List<ResetMode> sResets = new ArrayList<>();

    /** Clears the accounts and provisioning (on Reset also contacts and settings); the core then ends the elevation it held for the reset. */
    @Implementation
    protected static void resetShared(ResetMode mode) {
        synchronized (ResetNativeRestartatorShadow.class) {
            sResets.add(mode);
        }
        InstanceRegistrationShadow.reset();
        ProvisioningNativeProvisioningShadow.clearProvisioning();
        if (mode == ResetMode.Reset) {
            InstanceContactsShadow.reset();
            ContextSettings.reset();
        }
        VoiceElevationStateManagerShadow.elevate(false);
    }

    /** The mode of the last reset the app asked for; null when none. */
    public static synchronized ResetMode getLastResetMode() {
        return sResets.isEmpty() ? null : sResets.get(sResets.size() - 1);
    }

    public static synchronized int getResetCount() {
        return sResets.size();
    }

    @Resetter
    public static synchronized void reset() {
        sResets.clear();
    }
}
