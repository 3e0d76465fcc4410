// Stands in for what the native core does for a deeplink (natives of cz.dorvezo.deeplink.NativeDeeplink).
package stubs.core;

import cz.dorvezo.deeplink.NativeDeeplink;
import cz.dorvezo.libsoftphone.data.DialAction;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(NativeDeeplink.class)
public class DeeplinkNativeDeeplinkShadow {
    private static String sDialedNumber;
    private static DialAction sDialAction;
    private static String sProvisioningUri;
    private static boolean sProvisioningSecure;
    private static String sProvisionedCloudId;

    @Implementation
    protected static synchronized void dial(String number, DialAction dialAction) {
        sDialedNumber = number;
        sDialAction = dialAction;
    }

    @Implementation
    protected static synchronized void provisionFromUri(String uri, boolean secure) {
        sProvisioningUri = uri;
        sProvisioningSecure = secure;
        ProvisioningNativeProvisioningShadow.prepare();
    }

    @Implementation
    protected static synchronized void provisionCloudAccount(String cloudId) {
        sProvisionedCloudId = cloudId;
        ContextSettings.set("cloudId", cloudId);
        ProvisioningNativeProvisioningShadow.prepare();
    }

    /** The number the app dialled last; null when none. */
    public static synchronized String getDialedNumber() {
        return sDialedNumber;
    }

    public static synchronized DialAction getDialAction() {
        return sDialAction;
    }

    /** The URI the app started provisioning from last; null when none. */
    public static synchronized String getProvisioningUri() {
        return sProvisioningUri;
    }

    public static synchronized boolean isProvisioningSecure() {
        return sProvisioningSecure;
    }

    /** The cloud ID the app provisioned for last; null when none. */
    public static synchronized String getProvisionedCloudId() {
        return sProvisionedCloudId;
    }

    @Resetter
    public static synchronized void reset() {
        sDialedNumber = null;
        sDialAction = null;
        sProvisioningUri = null;
        sProvisioningSecure = false;
        sProvisionedCloudId = null;
    }
}
