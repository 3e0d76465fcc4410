package cz.dorvezo.theme.res;

import android.content.res.Resources;

import androidx.annotation.Nullable;

/**
 * The resources that themed activities use.
 */
public final class ResourcesProvider {
    private ResourcesProvider() {
    }

    /** The base resources as they are; no strings loader is ever set. */
    public static Resources create(Resources base, @Nullable StringsLoader loader) {
        return base;
    }

    public interface StringsLoader {
    }
}
