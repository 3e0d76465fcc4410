/*
 * Java handle for a native belt object: it holds the native pointer together with the runtime
 * class of its element type. A pointer of zero marks the handle as released. close frees the
 * native side through closeNative. If the handle was never closed, finalization frees it through
 * collectNative instead.
 */
package cz.dorvezo.ali.belts;

import androidx.lifecycle.LiveData;

import cz.dorvezo.ali.JNI;

/** 
 * Class representing a core-belt in SDK. 
 * */
public class BeltJNI<T>
        implements AutoCloseable
{
    private final Class<T> mActualType;
    /**
     * Native address owned by this handle; after the first release it is reset to zero, so the
     * native release runs at most once.
     */
    private long           mPtr;

    @JNI
    public BeltJNI(Class<T> type, long beltPtr) {
        mActualType = type;
        mPtr = beltPtr;
    }

    public LiveData<T> asLiveData() {
        throw new UnsupportedOperationException("Not implemented yet! CORE-12074");
    }

    public long getBeltPtr() {
        return mPtr;
    }

    public boolean isClosed() {
        return mPtr == 0;
    }

    public Class<T> getActualType() {
        return mActualType;
    }

    @Override
    public void close() throws Exception {
        if (!isClosed()) {
            closeNative(mPtr);
        }
        // The reset happens outside the check, so calling close again leaves the pointer at zero
        // and makes no native call.
        mPtr = 0;
    }

    @Override
    protected void finalize() throws Throwable {
        if (!isClosed()) {
            collectNative(mPtr);
            mPtr = 0;
        }
        super.finalize();
    }

    @JNI
    private static native void closeNative(long ptr);

    @JNI
    private static native void collectNative(long ptr);
}
