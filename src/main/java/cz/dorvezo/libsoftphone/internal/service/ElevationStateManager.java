package cz.dorvezo.libsoftphone.internal.service;

import cz.dorvezo.ali.JNI;
import cz.dorvezo.ali.Log;
import cz.dorvezo.commons.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks whether the native core keeps the app elevated (running in the foreground), which it
 * does while a call rings or when asked to through start().
 */
public final class ElevationStateManager {
    private static final Log LOG = new Log(ElevationStateManager.class);
    private static final ElevationStateManager INSTANCE = new ElevationStateManager();

    private final List<Runnable> mPending = new ArrayList<>();
    private boolean mElevated = false;

    private ElevationStateManager() {
    }

    public static ElevationStateManager getInstance() {
        return INSTANCE;
    }

    /** Asks the core to elevate the app; the tag names who asks. */
    public void start(String tag) {
        LOG.info("Starting elevation for %s", tag);
        native_start(tag);
    }

    public synchronized boolean isElevated() {
        return mElevated;
    }

    /**
     * Runs the action now when elevated, else once elevation comes. Disposing before then drops it.
     */
    public Disposable runWhenElevated(Runnable action) {
        synchronized (this) {
            if (!mElevated) {
                mPending.add(action);
                return Disposable.fromRunnable(() -> {
                    synchronized (ElevationStateManager.this) {
                        mPending.remove(action);
                    }
                });
            }
        }
        action.run();
        return Disposable.disposed();
    }

    @JNI
    private void onElevationChanged(boolean elevated) {
        LOG.info("Elevated: %b", elevated);
        List<Runnable> actions;
        synchronized (this) {
            mElevated = elevated;
            if (!elevated) {
                return;
            }
            actions = new ArrayList<>(mPending);
            mPending.clear();
        }
        for (Runnable action : actions) {
            action.run();
        }
    }

    @JNI
    private static native void native_start(String tag);
}
