package cz.dorvezo.libsoftphone.contacts;

import androidx.annotation.Nullable;

import cz.dorvezo.ali.JNI;

/**
 * Where a contact comes from.
 */
public enum ContactSource {
    Native("native"),
    Cloud("cloud"),
    Smart("smartContacts");

    @JNI
    public final String key;

    ContactSource(String key) {
        this.key = key;
    }

    /**
     * @return the source with the given key, or null for an unknown key
     */
    @Nullable
    public static ContactSource from(@Nullable String key) {
        for (ContactSource source : values()) {
            if (source.key.equals(key))
                return source;
        }
        return null;
    }
}
