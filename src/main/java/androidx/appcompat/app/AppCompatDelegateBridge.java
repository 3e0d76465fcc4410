package androidx.appcompat.app;

/**
 * Opens AppCompatDelegate's package-private constructor to the app's own delegates.
 */
public abstract class AppCompatDelegateBridge extends AppCompatDelegate {
    protected AppCompatDelegateBridge() {
    }
}
