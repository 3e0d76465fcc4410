// Stands in for the native core's IPC mediator: it plays a web page's requests to the app's capabilities and keeps the answers (NativeContactsCallback's natives).
package stubs.core;

import cz.dorvezo.libsoftphone.event.StreamParty;
import cz.dorvezo.softphone.browser.ipc.mediator.IPCCapability;
import cz.dorvezo.softphone.contact.NativeContactsCallback;
import cz.dorvezo.softphone.contact.NativeContactsContract;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

@Implements(NativeContactsCallback.class)
public class IpcContactsCallbackShadow {
    private static StreamParty[] sSelected;
    private static boolean sCanceled;
    private static boolean sClosed;

    @Implementation
    protected void onContactsSelected(StreamParty[] parties) {
        sSelected = parties;
    }

    @Implementation
    protected void onSelectionCanceled() {
        sCanceled = true;
    }

    @Implementation
    protected void close() {
        sClosed = true;
    }

    @Resetter
    public static void reset() {
        sSelected = null;
        sCanceled = false;
        sClosed = false;
    }

    /** The page asks the capability to pick contacts; the answer is then read with the getters below. */
    public static void requestContactSelect(IPCCapability.ContactSelect capability, NativeContactsContract contract) {
        reset();
        capability.onContactSelect(contract, ReflectionHelpers.callConstructor(NativeContactsCallback.class));
    }

    /** The parties the page got for the last request, null if none were sent. */
    public static StreamParty[] getSelected() {
        return sSelected;
    }

    public static boolean isCanceled() {
        return sCanceled;
    }

    /** Whether the last request's callback was closed. */
    public static boolean isClosed() {
        return sClosed;
    }

    public static void joinConference(IPCCapability.Conferencing capability) {
        capability.onJoiningConference();
    }

    public static void leaveConference(IPCCapability.Conferencing capability) {
        capability.onLeavingConference();
    }
}
