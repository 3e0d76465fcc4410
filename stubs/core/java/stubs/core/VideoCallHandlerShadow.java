// Stands in for the native core's reports to GuiCallHandler (the controlled call, call states, media) and for its calls' video streams.
package stubs.core;

import cz.dorvezo.libsoftphone.data.Call;
import cz.dorvezo.libsoftphone.data.StreamAvailability;
import cz.dorvezo.libsoftphone.event.CallEvent;
import cz.dorvezo.softphone.call.GuiCallHandler;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

import java.util.HashMap;
import java.util.Map;

@Implements(GuiCallHandler.class)
public class VideoCallHandlerShadow {
    private static final Map<Long, StreamAvailability> sVideoStreams = new HashMap<>();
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

    public static void reportCallState(CallEvent call, Call.State state) {
        sHandler.callStateChanged(call, state);
    }

    /** Sets which of the call's video streams flow and reports the media change. */
    public static void setVideoAvailability(CallEvent call, boolean incoming, boolean outgoing) {
        sVideoStreams.put(call.getEventId(), new StreamAvailability(incoming, outgoing));
        if (sHandler != null) {
            sHandler.mediaStatusChanged(call);
        }
    }

    /** The call's video streams, as Instance.Calls.isVideoAvailable gives them; none until set. */
    public static StreamAvailability videoAvailability(CallEvent call) {
        StreamAvailability availability = sVideoStreams.get(call.getEventId());
        return availability != null ? availability : new StreamAvailability(false, false);
    }

    @Resetter
    public static void reset() {
        sVideoStreams.clear();
        sHandler = null;
    }
}
