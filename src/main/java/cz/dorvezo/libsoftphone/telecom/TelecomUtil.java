package cz.dorvezo.libsoftphone.telecom;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.PhoneNumberUtils;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.ali.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Calls into the system telecom and telephony services.
 */
public final class TelecomUtil {
    private static final Log LOG = new Log(TelecomUtil.class);

    private TelecomUtil() {
    }

    public static boolean deviceHasGSMCallsCapability() {
        return context().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    public static SystemFeature.Telecom getTelecomService() {
        return new SystemFeature.Telecom(context().getSystemService(TelecomManager.class));
    }

    /**
     * Empty when the check itself fails.
     */
    public static Optional<Boolean> tryDetectEmergencyNumber(@NonNull Uri uri) {
        String number = uri.getSchemeSpecificPart();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                TelephonyManager telephonyManager = context().getSystemService(TelephonyManager.class);
                return telephonyManager == null
                    ? Optional.empty()
                    : Optional.of(telephonyManager.isEmergencyNumber(number));
            }
            return Optional.of(PhoneNumberUtils.isEmergencyNumber(number));
        } catch (RuntimeException e) {
            LOG.warning("Emergency number detection failed", e);
            return Optional.empty();
        }
    }

    /**
     * Emergency calls go to the system dialer, which may dial them; true when it took the call.
     */
    public static boolean handleEmergencyCall(@NonNull Uri uri) {
        LOG.info("Emergency number, handing it to the system dialer: %s", uri);
        return referToSystemDialerApp(uri);
    }

    /**
     * Opens the system dialer with the number filled in; false when there is no dialer.
     */
    public static boolean referToSystemDialerApp(@NonNull Uri uri) {
        Intent intent = new Intent(Intent.ACTION_DIAL, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TelecomManager telecomManager = context().getSystemService(TelecomManager.class);
        if (telecomManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String systemDialer = telecomManager.getSystemDialerPackage();
            if (systemDialer != null) {
                intent.setPackage(systemDialer);
            }
        }

        try {
            context().startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            LOG.error("No system dialer for %s", uri);
            return false;
        }
    }

    /**
     * The call-capable SIM accounts, none while no SIM subscription is active. Empty when the
     * telecom or subscription service is missing.
     */
    public static Optional<List<PhoneAccountHandle>> getActiveSimPhoneAccountHandles() {
        TelecomManager telecomManager = context().getSystemService(TelecomManager.class);
        SubscriptionManager subscriptionManager = context().getSystemService(SubscriptionManager.class);
        if (telecomManager == null || subscriptionManager == null) {
            return Optional.empty();
        }

        List<PhoneAccountHandle> handles = new ArrayList<>();
        if (subscriptionManager.getActiveSubscriptionInfoCount() == 0) {
            return Optional.of(handles);
        }
        for (PhoneAccountHandle handle : telecomManager.getCallCapablePhoneAccounts()) {
            PhoneAccount account = telecomManager.getPhoneAccount(handle);
            if (account != null && account.hasCapabilities(PhoneAccount.CAPABILITY_SIM_SUBSCRIPTION)) {
                handles.add(handle);
            }
        }
        return Optional.of(handles);
    }

    public static void callWithAccount(@NonNull Context context, @NonNull Uri uri, @NonNull PhoneAccountHandle handle) {
        Bundle extras = new Bundle();
        extras.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, handle);
        context.getSystemService(TelecomManager.class).placeCall(uri, extras);
    }

    /**
     * This app's enabled phone account that the system telecom manages (not self-managed).
     */
    public static Optional<PhoneAccountHandle> findSystemManagedPhoneAccountHandle(@NonNull Context context) {
        TelecomManager telecomManager = context.getSystemService(TelecomManager.class);
        if (telecomManager == null) {
            return Optional.empty();
        }

        try {
            for (PhoneAccountHandle handle : telecomManager.getCallCapablePhoneAccounts()) {
                PhoneAccount account = telecomManager.getPhoneAccount(handle);
                if (context.getPackageName().equals(handle.getComponentName().getPackageName())
                        && account != null
                        && !account.hasCapabilities(PhoneAccount.CAPABILITY_SELF_MANAGED)) {
                    return Optional.of(handle);
                }
            }
        } catch (SecurityException e) {
            LOG.warning("Cannot list phone accounts", e);
        }
        return Optional.empty();
    }

    private static Context context() {
        return AndroidUtil.getApplicationContext();
    }
}
