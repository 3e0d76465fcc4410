// Stands in for the core's provisioned settings and URL command handling read through SoftphoneGuiContext and CloudphoneContext.
package stubs.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What runs and tests use to provision settings by name and to see what the app asked of the core.
 */
public final class ContextSettings {
    private static final Map<String, String> sStrings = new HashMap<>();
    private static final Map<String, Boolean> sBools = new HashMap<>();
    private static final Set<String> sKnownCommands = new HashSet<>();
    private static final List<String> sUrlCommands = new ArrayList<>();

    private ContextSettings() {
    }

    /** Provisions a text setting, for example set("customTabUrl", "https://example.com"). */
    public static void set(String name, String value) {
        sStrings.put(name, value);
    }

    public static void set(String name, boolean value) {
        sBools.put(name, value);
    }

    /** Makes the core handle URL commands with this action. */
    public static void knowUrlCommand(String action) {
        sKnownCommands.add(action);
    }

    /** The actions of the URL commands handed to the core, in order. */
    public static List<String> urlCommands() {
        return new ArrayList<>(sUrlCommands);
    }

    static String getString(String name) {
        String value = sStrings.get(name);
        return value != null ? value : "";
    }

    static boolean getBool(String name) {
        return Boolean.TRUE.equals(sBools.get(name));
    }

    static boolean handleUrlCommand(String action) {
        sUrlCommands.add(action);
        return sKnownCommands.contains(action);
    }

    public static void reset() {
        sStrings.clear();
        sBools.clear();
        sKnownCommands.clear();
        sUrlCommands.clear();
    }
}
