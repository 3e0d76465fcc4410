package cz.dorvezo.libsoftphone.telecom;

import android.telecom.TelecomManager;

import androidx.annotation.Nullable;

/**
 * A system service the device may lack.
 */
public class SystemFeature<T> {
    @Nullable
    private final T mService;

    SystemFeature(@Nullable T service) {
        mService = service;
    }

    public boolean isAvailable() {
        return mService != null;
    }

    /** Throws IllegalStateException when the service is not available. */
    public T require() {
        if (mService == null) {
            throw new IllegalStateException("System feature not available: " + getClass().getSimpleName());
        }
        return mService;
    }

    public static final class Telecom extends SystemFeature<TelecomManager> {
        Telecom(@Nullable TelecomManager telecomManager) {
            super(telecomManager);
        }
    }
}
