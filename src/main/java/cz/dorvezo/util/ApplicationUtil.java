package cz.dorvezo.util;

import android.content.Context;

import cz.dorvezo.ali.AndroidUtil;

public final class ApplicationUtil {
    private ApplicationUtil() {
    }

    /** The app's label as the launcher shows it. */
    public static String getApplicationName() {
        Context context = AndroidUtil.getApplicationContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
