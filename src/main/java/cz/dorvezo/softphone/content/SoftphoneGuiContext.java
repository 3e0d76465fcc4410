package cz.dorvezo.softphone.content;

import cz.dorvezo.ali.JNI;

import java.util.ArrayList;
import java.util.List;

/**
 * The GUI's provisioned settings, held by the core and read from it on each get.
 */
public final class SoftphoneGuiContext {
    private static final SoftphoneGuiContext INSTANCE = new SoftphoneGuiContext();

    /** The browser tab's page; an empty value hides the tab. */
    public final Setting<String> customTabUrl = () -> getString("customTabUrl");
    /** Open the browser tab's page outside the app, which hides the tab. */
    public final Setting<Boolean> externalBrowserTab = () -> getBool("externalBrowserTab");
    public final Setting<Boolean> allowIPCInCustomTab = () -> getBool("allowIPCInCustomTab");
    public final Setting<String> linkupMessagingUIHost = () -> getString("linkupMessagingUIHost");
    /** Comma-separated call log sources, for example "broadsoft,eventhistory". */
    public final Setting<String> callLogSources = () -> getString("callLogSources");
    public final Setting<Boolean> smsEnabled = () -> getBool("smsEnabled");
    /** The tags of the home screen tabs in their order, from a comma-separated value. */
    public final Setting<List<String>> tabOrder = () -> split(getString("tabOrder"));

    private SoftphoneGuiContext() {
    }

    public static SoftphoneGuiContext instance() {
        return INSTANCE;
    }

    @JNI
    public native void ensureTelephonyComponentsInValidState();

    @JNI
    public native void ensureApplicationHasManagedAccount();

    private static List<String> split(String value) {
        List<String> items = new ArrayList<>();
        for (String item : value.split(",")) {
            if (!item.trim().isEmpty()) {
                items.add(item.trim());
            }
        }
        return items;
    }

    @JNI
    private static native String getString(String name);

    @JNI
    private static native boolean getBool(String name);

    /**
     * One provisioned value.
     */
    public interface Setting<T> {
        T get();
    }
}
