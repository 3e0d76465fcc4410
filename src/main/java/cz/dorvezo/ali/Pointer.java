package cz.dorvezo.ali;

/**
 * An object of the core held by its native handle. close() releases the handle once.
 */
public abstract class Pointer implements AutoCloseable {
    @JNI
    private long mPointer;

    @Override
    public void close() {
        if (mPointer != 0) {
            releaseNative(mPointer);
            mPointer = 0;
        }
    }

    @JNI
    private static native void releaseNative(long pointer);
}
