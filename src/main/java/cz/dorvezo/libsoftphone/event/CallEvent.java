package cz.dorvezo.libsoftphone.event;

import cz.dorvezo.ali.JNI;

/**
 * A call as an event of its stream.
 */
public class CallEvent {
    private final long mEventId;
    private final int mDirection;

    @JNI
    public CallEvent(long eventId, int direction) {
        mEventId = eventId;
        mDirection = direction;
    }

    public long getEventId() {
        return mEventId;
    }

    /**
     * @return 1 for an outgoing call, 0 for an incoming one
     */
    public int getDirection() {
        return mDirection;
    }
}
