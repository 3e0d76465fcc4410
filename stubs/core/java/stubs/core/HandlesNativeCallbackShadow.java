// Stands in for the core's callbacks handed to the app (NativeCallback): each runs a core action until it is released.
package stubs.core;

import cz.dorvezo.libsoftphone.callback.NativeCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

@Implements(NativeCallback.class)
public class HandlesNativeCallbackShadow {
    @RealObject
    private NativeCallback mRealObject;

    /** Acts as the core handing the app a callback that runs action when invoked. */
    public static NativeCallback create(Runnable action) {
        return HandlesPointerShadow.attach(ReflectionHelpers.callConstructor(NativeCallback.class), action);
    }

    public static boolean isReleased(NativeCallback callback) {
        return HandlesPointerShadow.pointerOf(callback) == 0;
    }

    @Implementation
    protected void invokeNative() {
        ((Runnable) HandlesPointerShadow.get(HandlesPointerShadow.pointerOf(mRealObject))).run();
    }
}
