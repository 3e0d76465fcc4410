package cz.dorvezo.softphone.call.util;

import cz.dorvezo.libsoftphone.Instance;
import cz.dorvezo.libsoftphone.data.Call;
import cz.dorvezo.libsoftphone.event.CallEvent;

import java.util.Arrays;
import java.util.stream.Stream;

public final class CallUtil {
    private CallUtil() {}

    /**
     * Early media is the remote party's video that flows before the call is established.
     */
    public static boolean isEarlyMediaAvailable(CallEvent call) {
        return Instance.Calls.isVideoAvailable(call).incoming;
    }

    public static Stream<CallEvent> getNonTerminalCalls() {
        return Arrays.stream(Instance.Calls.list())
            .filter(call -> Instance.Calls.getState(call) != Call.State.Terminated);
    }
}
