package cz.dorvezo.cloudsoftphone.content;

import cz.dorvezo.ali.JNI;
import cz.dorvezo.softphone.content.SoftphoneGuiContext.Setting;

/**
 * The cloud softphone's provisioned settings and commands, held by the core.
 */
public final class CloudphoneContext {
    private static final CloudphoneContext INSTANCE = new CloudphoneContext();

    /** The cloud ID that provisioning runs for. */
    public final Setting<String> cloudId = () -> getString("cloudId");
    /** "jitsi" for web conferences, "chime" (any case) for Chime; any other value gives no conferencing. */
    public final Setting<String> conferencingType = () -> getString("conferencingType");
    public final Setting<String> conferencingUIHost = () -> getString("conferencingUIHost");

    private CloudphoneContext() {
    }

    public static CloudphoneContext instance() {
        return INSTANCE;
    }

    /** Hands a URL command's action to the core; true when the core knows it. */
    @JNI
    public native boolean handleUrlCommand(String action);

    @JNI
    private static native String getString(String name);
}
