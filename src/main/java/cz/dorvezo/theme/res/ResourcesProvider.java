package cz.dorvezo.theme.res;

import android.content.res.Resources;

import androidx.annotation.Nullable;

/**
 * Resources whose strings come first from a strings loader, then from the app's own resources.
 */
public final class ResourcesProvider {
    private ResourcesProvider() {
    }

    /** Without a loader the base resources are used as they are. */
    public static Resources create(Resources base, @Nullable StringsLoader loader) {
        return loader == null ? base : new LoadedStringsResources(base, loader);
    }

    /**
     * Supplies the text of a string resource by its entry name, for example "ok".
     */
    public interface StringsLoader {
        /** The text, or null to keep the resource's own. */
        @Nullable
        String load(String name);
    }

    private static final class LoadedStringsResources extends Resources {
        private final StringsLoader mLoader;

        @SuppressWarnings("deprecation")
        LoadedStringsResources(Resources base, StringsLoader loader) {
            super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
            mLoader = loader;
        }

        @Override
        public CharSequence getText(int id) {
            String text = mLoader.load(getResourceEntryName(id));
            return text != null ? text : super.getText(id);
        }
    }
}
