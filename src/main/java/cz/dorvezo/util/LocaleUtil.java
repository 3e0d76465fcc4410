package cz.dorvezo.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.LocaleList;

import cz.dorvezo.ali.AndroidUtil;

/**
 * The app's own choice of locales, which overrides the system's where it is not empty.
 */
public final class LocaleUtil {
    private static final String PREFERENCES = "locale";
    private static final String KEY_LOCALES = "locales";

    private LocaleUtil() {
    }

    /** The chosen locales; empty when the app follows the system. */
    public static LocaleList get() {
        return get(AndroidUtil.getApplicationContext());
    }

    public static void set(LocaleList locales) {
        preferences(AndroidUtil.getApplicationContext()).edit().putString(KEY_LOCALES, locales.toLanguageTags()).apply();
    }

    public static void clear() {
        preferences(AndroidUtil.getApplicationContext()).edit().remove(KEY_LOCALES).apply();
    }

    /** A context whose resources use the chosen locales, or the given one when none is chosen. */
    public static Context apply(Context baseContext) {
        final LocaleList locales = get(baseContext);
        if (locales.isEmpty()) {
            return baseContext;
        }
        final Configuration configuration = new Configuration(baseContext.getResources().getConfiguration());
        configuration.setLocales(locales);
        return baseContext.createConfigurationContext(configuration);
    }

    private static LocaleList get(Context context) {
        return LocaleList.forLanguageTags(preferences(context).getString(KEY_LOCALES, ""));
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
