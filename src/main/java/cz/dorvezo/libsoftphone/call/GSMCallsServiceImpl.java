/*
 * Places outgoing cellular calls through the Android Telecom framework. The create factory returns
 * a working implementation on devices with GSM capability and otherwise a disabled one that hands
 * every number to the system dialer. In the working variant, placeCall runs a chain of checks:
 * emergency detection, permissions, Telecom availability and phone account choice. Any check that
 * fails refers the number to the system dialer instead of dialing. Placing a call can record its
 * URI so that checkInIgnoreRedirection lets that one call pass through redirection once.
 */
package cz.dorvezo.libsoftphone.call;

import android.Manifest;
import android.app.role.RoleManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telecom.CallRedirectionService;
import android.telecom.PhoneAccountHandle;

import androidx.annotation.NonNull;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.ali.Log;
import cz.dorvezo.ali.sm.ServiceImpl;
import cz.dorvezo.ali.sm.ServiceResolver;
import cz.dorvezo.libsoftphone.permission.Permission;
import cz.dorvezo.libsoftphone.support.SDKServices;
import cz.dorvezo.libsoftphone.telecom.SystemFeature;
import cz.dorvezo.libsoftphone.telecom.TelecomUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

public abstract class GSMCallsServiceImpl extends ServiceImpl<SDKServices.Service> implements GSMCallsService {
    private static final Log LOG = new Log(GSMCallsServiceImpl.class);
    public static GSMCallsServiceImpl create() {
        return TelecomUtil.deviceHasGSMCallsCapability()
            ? new WithTelephony()
            : new Disabled();
    }

    public static class WithTelephony extends GSMCallsServiceImpl {
        /**
         * Holds at most one pending URI. It is set or reset by each placeCallInternal and cleared
         * by the first redirection check that matches it.
         */
        private Uri mRedirectionIgnorePending = null;

        @Override
        public void acquireDependencies(ServiceResolver<SDKServices.Service> resolver) {
            // No dependencies
        }

        @Override
        public void placeCall(GSMCall call) {
            // An empty Optional means detection failed, which is different from a number detected
            // as non-emergency.
            Optional<Boolean> isEmergencyNumberResult = TelecomUtil.tryDetectEmergencyNumber(call.mUri);
            if (isEmergencyNumberResult.isEmpty()) {
                // In case we fail to detect if the call is emergency, give up and refer to the system Dialer App here.
                TelecomUtil.referToSystemDialerApp(call.mUri);
                LOG.error("Can't verify emergency number : %s", call.mUri);
                return;
            }

            // If the emergency flow reports it did not handle the number, dialing continues along
            // the normal path below.
            if (isEmergencyNumberResult.get() && TelecomUtil.handleEmergencyCall(call.mUri))
                return; // Number was handled in emergency flow already.

            // Both CALL_PHONE and READ_PHONE_STATE must be granted.
            if (!AndroidUtil.checkPermission(Permission.fromStrings(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE))) {
                TelecomUtil.referToSystemDialerApp(call.mUri);
                LOG.error("Can't dial gsm, number : %s , missing permissions.", call.mUri);
                return;
            }

            SystemFeature.Telecom telecomService = TelecomUtil.getTelecomService();
            if (!telecomService.isAvailable()) {
                TelecomUtil.referToSystemDialerApp(call.mUri);
                LOG.error("Can't dial gsm, number : %s , system service not available.", call.mUri);
                return;
            }

            // Account selection runs only when the caller gave no account; a call with an explicit
            // handle goes straight to placeCallInternal.
            if (call.mPhoneAccountHandle == null) {
                try {
                    PhoneAccountHandle defaultHandle = telecomService.require().getDefaultOutgoingPhoneAccount(call.mUri.getScheme());
                    // With no default outgoing account, the call is placed through Telecom without
                    // any account.
                    if (defaultHandle == null) {
                        placeCallInternal(call);
                        return;
                    } else {
                        // An absent result is treated as an empty list, which leads to the
                        // zero-SIM case.
                        List<PhoneAccountHandle> availableAccounts = TelecomUtil.getActiveSimPhoneAccountHandles().orElse(new ArrayList<>());
                        switch (availableAccounts.size()) {
                            case 0:
                                LOG.warning("No SIM accounts available detected refer to system dialer, uri : %s", call.mUri);
                                TelecomUtil.referToSystemDialerApp(call.mUri);
                                return;
                            case 1:
                                // With one SIM, its account is selected explicitly.
                                placeCallInternal(new GSMCall.Builder(call.mUri)
                                    .shouldIgnoreRedirection(call.mIgnoreRedirection)
                                    .withAccount(availableAccounts.get(0))
                                    .build());
                                return;
                            // Two or more SIMs are left to the system dialer to choose from.
                            default:
                                LOG.info("Several SIM accounts available refer to system dialer, uri : %s", call.mUri);
                                TelecomUtil.referToSystemDialerApp(call.mUri);
                                return;
                        }
                    }
                } catch (SecurityException e) {
                    LOG.error("Error while dialing gsm, uri : %s , error : %s", call.mUri, e.getMessage());
                    TelecomUtil.referToSystemDialerApp(call.mUri);
                    return;
                }
            }
            placeCallInternal(call);
        }

        @Override
        public boolean checkInIgnoreRedirection(CallRedirectionService service, Uri uri) {
            // The marker is consumed, so only the first check for the pending URI returns true;
            // later checks return false.
            if (Objects.equals(mRedirectionIgnorePending, uri)) {
                mRedirectionIgnorePending = null;
                return true;
            }

            return false;
        }

        private void placeCallInternal(@NonNull GSMCall call) {
            // An explicit account goes through callWithAccount; otherwise TelecomManager.placeCall
            // is used with an empty extras Bundle.
            if (call.mPhoneAccountHandle != null)
                TelecomUtil.callWithAccount(this, call.mUri, Objects.requireNonNull(call.mPhoneAccountHandle));
            else
                TelecomUtil.getTelecomService().require().placeCall(call.mUri, new Bundle());

            // The URI is remembered only when the call asked to ignore redirection and some app
            // holds the redirection role; any other call clears an earlier pending URI.
            mRedirectionIgnorePending = call.mIgnoreRedirection && isCallRedirectionActive()
                ? call.mUri
                : null;
        }

        private boolean isCallRedirectionActive() {
            // RoleManager exists only from API 29 (Q), so older devices always report false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                RoleManager roleManager = getSystemService(RoleManager.class);

                if (roleManager != null && roleManager.isRoleHeld(RoleManager.ROLE_CALL_REDIRECTION)) {
                    return true;
                }
            }

            return false;
        }
    }

    private static class Disabled extends GSMCallsServiceImpl {
        @Override
        public void acquireDependencies(ServiceResolver<SDKServices.Service> resolver) {
            // No dependencies
        }

        @Override
        public void placeCall(GSMCall call) {
            // Every call goes to the system dialer; the log names the device.
            TelecomUtil.referToSystemDialerApp(call.mUri);
            LOG.warning("GsmCallsService is disabled, using native dialer if possible : %s.", Build.DEVICE);
        }

        @Override
        public boolean checkInIgnoreRedirection(CallRedirectionService service, Uri uri) {
            // Redirection is never bypassed.
            return false;
        }
    }
}
