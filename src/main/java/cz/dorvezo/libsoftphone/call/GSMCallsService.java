package cz.dorvezo.libsoftphone.call;

import android.net.Uri;
import android.telecom.CallRedirectionService;

import cz.dorvezo.libsoftphone.support.SDKServices;

/**
 * Places calls through the system telephony.
 */
public interface GSMCallsService extends SDKServices.Service {
    void placeCall(GSMCall call);

    /**
     * True when the call to uri was placed by this service asking to skip this app's redirection.
     */
    boolean checkInIgnoreRedirection(CallRedirectionService service, Uri uri);
}
