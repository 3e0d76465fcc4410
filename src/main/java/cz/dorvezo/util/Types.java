package cz.dorvezo.util;

import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * Conversions between the loosely typed values of JSON and storage and Java types.
 */
public final class Types {
    private Types() {}

    /**
     * @return the value if it is a String, else null
     */
    @Nullable
    public static String getString(@Nullable Object value) {
        return value instanceof String ? (String) value : null;
    }

    /**
     * @return the stored string form of the value, null for null
     */
    @Nullable
    public static String toString(@Nullable Object value) {
        return value == null ? null : String.valueOf(value);
    }

    /**
     * @return true for "true" or "1", false for "false" or "0" (any case), else null
     */
    @Nullable
    public static Boolean toBool(@Nullable String value) {
        if (value == null)
            return null;
        switch (value.trim().toLowerCase(Locale.ROOT)) {
            case "true":
            case "1":
                return true;
            case "false":
            case "0":
                return false;
            default:
                return null;
        }
    }
}
