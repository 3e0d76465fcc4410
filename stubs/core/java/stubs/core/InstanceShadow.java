// Stands in for the core's instance state (Instance.isInitialized).
package stubs.core;

import cz.dorvezo.libsoftphone.Instance;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(Instance.class)
public class InstanceShadow {
    private static boolean sInitialized;

    /** Acts as the core finishing (or undoing) its initialization. */
    public static synchronized void setInitialized(boolean initialized) {
        sInitialized = initialized;
    }

    @Implementation
    protected static synchronized boolean isInitialized() {
        return sInitialized;
    }

    @Resetter
    public static synchronized void reset() {
        sInitialized = false;
    }
}
