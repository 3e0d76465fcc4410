package cz.dorvezo.libsoftphone.mergeable;

import cz.dorvezo.ali.JNI;

/**
 * Attributes the core keeps with a merged value: who set it.
 */
public final class MergeableNodeAttributes {
    @JNI
    public final String origin;

    private MergeableNodeAttributes(String origin) {
        this.origin = origin;
    }

    /**
     * A value set by the user in the app.
     */
    public static MergeableNodeAttributes gui() {
        return new MergeableNodeAttributes("gui");
    }
}
