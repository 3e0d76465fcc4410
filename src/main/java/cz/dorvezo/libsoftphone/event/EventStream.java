/*
 * Holds the party array passed by the core without copying it. getStreamParty throws outside the
 * range 0 to count minus 1.
 */
package cz.dorvezo.libsoftphone.event;

import cz.dorvezo.ali.JNI;

/**
 * A conversation: the events exchanged with its parties.
 */
public class EventStream {
    private final StreamParty[] mParties;

    @JNI
    public EventStream(StreamParty[] parties) {
        mParties = parties;
    }

    public int getStreamPartyCount() {
        return mParties.length;
    }

    public StreamParty getStreamParty(int index) {
        return mParties[index];
    }
}
