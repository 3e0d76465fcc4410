// Stands in for the native core's provisioning state (natives of cz.dorvezo.softphone.provisioning.NativeProvisioning).
package stubs.core;

import cz.dorvezo.ali.Xml;
import cz.dorvezo.softphone.provisioning.NativeProvisioning;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(NativeProvisioning.class)
public class ProvisioningNativeProvisioningShadow {
    private static boolean sPrepared;
    private static boolean sProvisioned;
    private static boolean sTestProvisioning;
    private static boolean sTroubleshooting;
    private static String sExtProv;
    private static int sReprovisionCount;

    @Implementation
    protected static synchronized boolean hasPreparedProvisioning() {
        return sPrepared;
    }

    @Implementation
    protected static synchronized boolean isProvisioned() {
        return sProvisioned;
    }

    @Implementation
    protected static synchronized boolean isTestProvisioning() {
        return sTestProvisioning;
    }

    @Implementation
    protected static synchronized boolean isTroubleshootingEnabled() {
        return sTroubleshooting;
    }

    @Implementation
    protected static synchronized void provision(Xml extProv, Xml globalExtProv) {
        sExtProv = extProv == null ? null : extProv.getDocument();
        sPrepared = false;
        sProvisioned = true;
    }

    @Implementation
    protected static synchronized void reprovision() {
        sReprovisionCount++;
    }

    @Implementation
    protected static synchronized void clearProvisioning() {
        sExtProv = null;
        sPrepared = false;
        sProvisioned = false;
        sTestProvisioning = false;
    }

    /** The core has fetched provisioning that the app is yet to complete. */
    static synchronized void prepare() {
        sPrepared = true;
    }

    public static synchronized void setTestProvisioning(boolean testProvisioning) {
        sTestProvisioning = testProvisioning;
    }

    public static synchronized void setTroubleshootingEnabled(boolean enabled) {
        sTroubleshooting = enabled;
    }

    /** The external provisioning document the app handed over last; null when none. */
    public static synchronized String getExtProv() {
        return sExtProv;
    }

    public static synchronized int getReprovisionCount() {
        return sReprovisionCount;
    }

    @Resetter
    public static synchronized void reset() {
        sPrepared = false;
        sProvisioned = false;
        sTestProvisioning = false;
        sTroubleshooting = false;
        sExtProv = null;
        sReprovisionCount = 0;
    }
}
