// Stands in for the native core's reports to GuiCallHandler (the controlled call, call states, media).
package stubs.core;

import cz.dorvezo.libsoftphone.data.Call;
import cz.dorvezo.libsoftphone.event.CallEvent;
import cz.dorvezo.softphone.call.GuiCallHandler;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

@Implements(GuiCallHandler.class)
public class VideoCallHandlerShadow {
    private static GuiCallHandler sHandler;

    @RealObject
    private GuiCallHandler mRealHandler;

    @Implementation
    protected void attachNative() {
        sHandler = mRealHandler;
    }

    @Implementation
    protected void detachNative() {
        if (sHandler == mRealHandler) {
            sHandler = null;
        }
    }

    /** Reports the call (null: none) as the one the call screen controls. */
    public static void reportControlledCall(CallEvent call) {
        sHandler.controlledCallChanged(call);
    }

    /** Rings an incoming call with the given video streams and reports it as the controlled call. */
    public static CallEvent ringVideoCall(long eventId, boolean incoming, boolean outgoing) {
        CallEvent call = new CallEvent(eventId, 0);
        InstanceCallsShadow.ringCall(eventId);
        InstanceCallsShadow.setVideoAvailable(eventId, incoming, outgoing);
        reportControlledCall(call);
        return call;
    }

    /** Sets the call's state (InstanceCallsShadow) and reports it. */
    public static void reportCallState(CallEvent call, Call.State state) {
        InstanceCallsShadow.setCallState(call.getEventId(), state);
        sHandler.callStateChanged(call, state);
    }

    /** Sets which of the call's video streams flow (InstanceCallsShadow) and reports the media change. */
    public static void setVideoAvailability(CallEvent call, boolean incoming, boolean outgoing) {
        InstanceCallsShadow.setVideoAvailable(call.getEventId(), incoming, outgoing);
        if (sHandler != null) {
            sHandler.mediaStatusChanged(call);
        }
    }

    @Resetter
    public static void reset() {
        sHandler = null;
    }
}
