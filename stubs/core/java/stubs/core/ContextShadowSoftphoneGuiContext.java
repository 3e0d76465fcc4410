// Stands in for the native core behind SoftphoneGuiContext: provisioned GUI settings and telephony set-up.
package stubs.core;

import cz.dorvezo.softphone.content.SoftphoneGuiContext;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(SoftphoneGuiContext.class)
public class ContextShadowSoftphoneGuiContext {
    @Implementation
    protected static String getString(String name) {
        return ContextSettings.getString(name);
    }

    @Implementation
    protected static boolean getBool(String name) {
        return ContextSettings.getBool(name);
    }

    @Implementation
    protected void ensureTelephonyComponentsInValidState() {
        ContextSettings.called("ensureTelephonyComponentsInValidState");
    }

    @Implementation
    protected void ensureApplicationHasManagedAccount() {
        ContextSettings.called("ensureApplicationHasManagedAccount");
    }

    @Resetter
    public static void reset() {
        ContextSettings.reset();
    }
}
