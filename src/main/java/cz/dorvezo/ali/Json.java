package cz.dorvezo.ali;

import java.util.LinkedHashMap;

/**
 * JSON values as the core hands them over.
 */
public final class Json {
    private Json() {
    }

    /** A JSON object: its members by name, in the order given. */
    public static class Dict extends LinkedHashMap<String, Object> {
    }
}
