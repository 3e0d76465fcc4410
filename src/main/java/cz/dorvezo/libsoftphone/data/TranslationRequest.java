package cz.dorvezo.libsoftphone.data;

import cz.dorvezo.ali.JNI;

/**
 * A text of the core to show translated: the id of its translation and the text used where no
 * translation exists.
 */
public class TranslationRequest {
    public final String id;
    public final String defaultText;

    @JNI
    public TranslationRequest(String id, String defaultText) {
        this.id = id;
        this.defaultText = defaultText;
    }
}
