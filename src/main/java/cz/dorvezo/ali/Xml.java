package cz.dorvezo.ali;

/**
 * An XML document handed to the core.
 */
public class Xml {
    private final String mDocument;

    public Xml(String document) {
        mDocument = document;
    }

    @JNI
    public String getDocument() {
        return mDocument;
    }
}
