// Stands in for the native core behind SoftphoneGuiContext: provisioned GUI settings and telephony set-up.
package stubs.core;

import android.content.ComponentName;
import android.content.Context;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;

import cz.dorvezo.libsoftphone.telecom.ConnectionService;
import cz.dorvezo.softphone.content.SoftphoneGuiContext;

import org.robolectric.RuntimeEnvironment;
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
    }

    @Implementation
    protected void ensureApplicationHasManagedAccount() {
        // The system telecom keeps a registered account disabled until the user enables it.
        Context context = RuntimeEnvironment.getApplication();
        PhoneAccountHandle handle = new PhoneAccountHandle(new ComponentName(context, ConnectionService.class), "managed");
        context.getSystemService(TelecomManager.class).registerPhoneAccount(
            PhoneAccount.builder(handle, "managed").setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).build());
    }

    @Resetter
    public static void reset() {
        ContextSettings.reset();
    }
}
