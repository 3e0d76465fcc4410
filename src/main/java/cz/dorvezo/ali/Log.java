/*
 * Wraps android.util.Log with one fixed tag, taken from a class's simple name and extended by
 * scopedFor, and formats messages printf-style only when arguments are given.
 */
package cz.dorvezo.ali;

import java.util.Locale;

/**
 * Logs under the name of the class it is made for.
 */
public class Log {
    private final String mTag;

    public Log(Class<?> cls) {
        this(cls.getSimpleName());
    }

    private Log(String tag) {
        mTag = tag;
    }

    /**
     * Nests tags: a Log for Dialer scoped for Contacts logs under "Dialer/Contacts", while the
     * original keeps its own tag.
     */
    public Log scopedFor(Class<?> cls) {
        return new Log(mTag + "/" + cls.getSimpleName());
    }

    public void error(String format, Object... args) {
        android.util.Log.e(mTag, format(format, args));
    }

    public void error(String message, Throwable t) {
        android.util.Log.e(mTag, message, t);
    }

    public void warning(String format, Object... args) {
        android.util.Log.w(mTag, format(format, args));
    }

    public void warning(String message, Throwable t) {
        android.util.Log.w(mTag, message, t);
    }

    public void info(String format, Object... args) {
        android.util.Log.i(mTag, format(format, args));
    }

    public void debug(String format, Object... args) {
        android.util.Log.d(mTag, format(format, args));
    }

    /**
     * With no arguments the text passes as is, so a literal % cannot break it; Locale.ROOT keeps
     * numbers alike on every device locale.
     */
    private static String format(String format, Object... args) {
        return args.length == 0 ? format : String.format(Locale.ROOT, format, args);
    }
}
