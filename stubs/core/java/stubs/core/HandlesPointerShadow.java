// Stands in for the core's native handles (Pointer, BeltJNI pointers): core objects handed to the app by handle, each released once.
package stubs.core;

import cz.dorvezo.ali.Pointer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@Implements(Pointer.class)
public class HandlesPointerShadow {
    private static final Map<Long, Object> LIVE = new HashMap<>();
    private static final Set<Long> RELEASED = new HashSet<>();
    /** Never reset, so a handle of an earlier test collected late cannot meet a new one. */
    private static long sLastHandle;

    /** Gives a core object a new handle. */
    public static synchronized long register(Object coreObject) {
        LIVE.put(++sLastHandle, coreObject);
        return sLastHandle;
    }

    /** The core object behind a live handle. */
    public static synchronized Object get(long handle) {
        final Object coreObject = LIVE.get(handle);
        if (coreObject == null) {
            throw new IllegalStateException("No live native handle " + handle);
        }
        return coreObject;
    }

    /** Releases a handle; releasing one twice is an error, as in the core. */
    public static synchronized void release(long handle) {
        if (!RELEASED.add(handle)) {
            throw new IllegalStateException("Native handle " + handle + " released twice");
        }
        LIVE.remove(handle);
    }

    public static synchronized boolean isReleased(long handle) {
        return RELEASED.contains(handle);
    }

    public static synchronized int liveCount() {
        return LIVE.size();
    }

    /** Hands a core object to the app inside pointer, as the core fills a new Pointer's handle. */
    public static <T extends Pointer> T attach(T pointer, Object coreObject) {
        ReflectionHelpers.setField(pointer, "mPointer", register(coreObject));
        return pointer;
    }

    /** The handle a Pointer holds; 0 once it is closed. */
    public static long pointerOf(Pointer pointer) {
        return ReflectionHelpers.<Long>getField(pointer, "mPointer");
    }

    @Implementation
    protected static void releaseNative(long pointer) {
        release(pointer);
    }

    @Resetter
    public static synchronized void reset() {
        LIVE.clear();
        RELEASED.clear();
    }
}
