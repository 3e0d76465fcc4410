package cz.dorvezo.ali.sm;

import android.content.Context;
import android.content.ContextWrapper;

import cz.dorvezo.commons.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * A service run by a service container: the container attaches the application context, hands the
 * resolver over, then tells the service that it and all others have started.
 */
public abstract class ServiceImpl<S> extends ContextWrapper {
    private final List<Disposable> mDisposeWhenStopped = new ArrayList<>();

    public ServiceImpl() {
        super(null);
    }

    public final void attachContext(Context context) {
        attachBaseContext(context);
    }

    public void acquireDependencies(ServiceResolver<S> resolver) {
    }

    public void onServiceStarted() {
    }

    public void onRuntimeServicesStarted(ServiceResolver<S> resolver) {
    }

    public void onServiceStopped() {
        for (Disposable disposable : mDisposeWhenStopped) {
            disposable.dispose();
        }
        mDisposeWhenStopped.clear();
    }

    protected void disposeWhenStopped(Disposable disposable) {
        mDisposeWhenStopped.add(disposable);
    }
}
