package cz.dorvezo.ali;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import cz.dorvezo.libsoftphone.permission.Permission;
import cz.dorvezo.theme.res.ResourcesProvider;

/**
 * The application context and what is read through it, set once when the app starts.
 */
public final class AndroidUtil {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /** Strings the app supplies over its resources; none by default. */
    public static ResourcesProvider.StringsLoader stringsLoader = null;

    private static Context sContext;

    private AndroidUtil() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    public static Context getApplicationContext() {
        return sContext;
    }

    public static Resources getResources() {
        return sContext.getResources();
    }

    public static Drawable getDrawable(int id) {
        return sContext.getDrawable(id);
    }

    public static Drawable getApplicationIconDrawable() {
        return sContext.getApplicationInfo().loadIcon(sContext.getPackageManager());
    }

    public static int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    /** True when every permission of the group is granted. */
    public static boolean checkPermission(Permission permission) {
        for (String name : permission.getNames()) {
            if (sContext.checkSelfPermission(name) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
