package cz.dorvezo.commons;

/**
 * A handle that releases what it holds when disposed.
 */
public interface Disposable {
    void dispose();

    static Disposable fromRunnable(Runnable onDispose) {
        return onDispose::run;
    }

    static Disposable disposed() {
        return () -> { };
    }
}
