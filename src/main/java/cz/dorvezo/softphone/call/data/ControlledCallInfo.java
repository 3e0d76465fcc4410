package cz.dorvezo.softphone.call.data;

import androidx.annotation.Nullable;

import cz.dorvezo.libsoftphone.event.CallEvent;

/**
 * The call that the call screen controls, or none.
 */
public class ControlledCallInfo {
    @Nullable
    private final CallEvent mControlledCall;

    public ControlledCallInfo(@Nullable CallEvent controlledCall) {
        mControlledCall = controlledCall;
    }

    public boolean hasControlledCall() {
        return mControlledCall != null;
    }

    public CallEvent requireControlledCall() {
        if (mControlledCall == null) {
            throw new IllegalStateException("No controlled call");
        }
        return mControlledCall;
    }
}
