// Stands in for the native core's pending reset (native NativeGuiAppInterface.resetIfRequested).
package stubs.core;

import cz.dorvezo.appinterface.NativeGuiAppInterface;
import cz.dorvezo.reset.Necromancer;
import cz.dorvezo.startup.Embryo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(NativeGuiAppInterface.class)
public class ResetNativeGuiAppInterfaceShadow {
    private static boolean sResetPending;

    /** A pending reset in the core runs once, through the app's Necromancer. */
    @Implementation
    protected static void resetIfRequested() {
        final boolean pending;
        synchronized (ResetNativeGuiAppInterfaceShadow.class) {
            pending = sResetPending;
            sResetPending = false;
        }
        if (pending) {
            Embryo.getService(Necromancer.class).resetAndRestart();
        }
    }

    /** Acts as the core marking a reset as pending, e.g. one asked for by provisioning. */
    public static synchronized void requestReset() {
        sResetPending = true;
    }

    @Resetter
    public static synchronized void reset() {
        sResetPending = false;
    }
}
