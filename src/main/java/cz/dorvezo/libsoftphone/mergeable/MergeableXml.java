package cz.dorvezo.libsoftphone.mergeable;

import androidx.annotation.Nullable;

import cz.dorvezo.ali.JNI;

/**
 * A node of the core's mergeable settings tree: keyed values, each with the attributes of who
 * set it.
 */
public class MergeableXml {
    @JNI
    public native String getId();

    /**
     * @return the value under key, null when not set
     */
    @JNI
    @Nullable
    public native String getString(String key);

    @JNI
    public native void mergeValue(String key, String value, MergeableNodeAttributes attrs);
}
