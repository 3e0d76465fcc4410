/*
 * Decides whether the managed call-integration setup wizard is needed, and registers the app's
 * system-managed calling account. Permission checks and a phone-account lookup in TelecomUtil
 * combine into areRequirementsSatisfied, which shouldShowWizard uses. registerCallingAccount does
 * nothing when such an account already exists. canChangeValue allows a value change only when
 * there is no current value or no non-terminal call.
 */
package cz.dorvezo.forms.presenter;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import cz.dorvezo.libsoftphone.telecom.TelecomUtil;
import cz.dorvezo.softphone.call.util.CallUtil;
import cz.dorvezo.softphone.content.SoftphoneGuiContext;
import cz.dorvezo.util.Permissions;

public class CallIntegrationPresenter {

    private final Context mContext;

    public CallIntegrationPresenter(Context context)
    {
        mContext = context;
    }

    public boolean shouldShowWizard(String currentValue)
    {
        // Only the value "managed" can need the wizard; null or any other value gives false, since
        // equals on a null argument is false.
        return "managed".equals(currentValue) && !areRequirementsSatisfied();
    }

    public boolean areRequirementsSatisfied()
    {
        // Short-circuits left to right, so the phone-account lookup runs only when all three
        // permission checks pass.
        return isPhonePermissionGranted() &&
               isBluetoothPermissionGranted() &&
               isOverlayPermissionGranted() &&
               TelecomUtil.findSystemManagedPhoneAccountHandle(mContext).isPresent();
    }

    public void registerCallingAccount()
    {
        if (TelecomUtil.findSystemManagedPhoneAccountHandle(mContext).isPresent())
        {
            return;
        }

        // The telephony components are put into a valid state first, and only then is the managed
        // account ensured.
        final SoftphoneGuiContext softphoneGuiContext = SoftphoneGuiContext.instance();
        softphoneGuiContext.ensureTelephonyComponentsInValidState();
        softphoneGuiContext.ensureApplicationHasManagedAccount();
    }

    private boolean isPhonePermissionGranted()
    {
        return Permissions.PHONE.isGranted();
    }

    private boolean isOverlayPermissionGranted() {
        return Settings.canDrawOverlays(mContext);
    }

    private boolean isBluetoothPermissionGranted()
    {
        // Below Android 12 (API S) this check always passes; from S on, the Bluetooth permission
        // must be granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || Permissions.BLUETOOTH.isGranted();
    }

    public boolean canChangeValue(String currentValue, String newValue)
    {
        // The newValue argument plays no part; findAny().isEmpty() is true only when the stream of
        // non-terminal calls has no element.
        return currentValue == null || CallUtil.getNonTerminalCalls().findAny().isEmpty();
    }
}
