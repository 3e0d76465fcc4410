// Stands in for the native core's answer to a web page's contacts request (NativeContactsCallback's natives): it keeps the answer.
package stubs.core;

import cz.dorvezo.libsoftphone.event.StreamParty;
import cz.dorvezo.softphone.contact.NativeContactsCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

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
}
