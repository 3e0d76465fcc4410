// Stands in for the core's calls (Instance.Calls): each call's state and video availability, by event id.
package stubs.core;

import cz.dorvezo.libsoftphone.Instance;
import cz.dorvezo.libsoftphone.data.Call;
import cz.dorvezo.libsoftphone.data.StreamAvailability;
import cz.dorvezo.libsoftphone.event.CallEvent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.HashMap;
import java.util.Map;

@Implements(Instance.Calls.class)
public class InstanceCallsShadow {
    private static final Map<Long, Call.State> STATES = new HashMap<>();
    private static final Map<Long, StreamAvailability> VIDEO = new HashMap<>();

    /** Acts as the network ringing an incoming call, with no video yet. */
    public static void ringCall(long eventId) {
        setCallState(eventId, Call.State.IncomingRinging);
    }

    public static synchronized void setCallState(long eventId, Call.State state) {
        STATES.put(eventId, state);
    }

    public static synchronized void setVideoAvailable(long eventId, boolean incoming, boolean outgoing) {
        VIDEO.put(eventId, new StreamAvailability(incoming, outgoing));
    }

    @Implementation
    protected static synchronized CallEvent[] list() {
        return STATES.keySet().stream().map(id -> new CallEvent(id, 0)).toArray(CallEvent[]::new);
    }

    /** Null for a call the core does not know. */
    @Implementation
    protected static synchronized Call.State getState(CallEvent call) {
        return STATES.get((long) call.getEventId());
    }

    @Implementation
    protected static synchronized StreamAvailability isVideoAvailable(CallEvent call) {
        return VIDEO.getOrDefault((long) call.getEventId(), new StreamAvailability(false, false));
    }

    @Resetter
    public static synchronized void reset() {
        STATES.clear();
        VIDEO.clear();
    }
}
