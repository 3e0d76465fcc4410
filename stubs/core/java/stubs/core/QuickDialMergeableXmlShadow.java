// Stands in for the native core's mergeable settings nodes (MergeableXml).
package stubs.core;

import cz.dorvezo.libsoftphone.mergeable.MergeableNodeAttributes;
import cz.dorvezo.libsoftphone.mergeable.MergeableXml;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

@Implements(MergeableXml.class)
public class QuickDialMergeableXmlShadow {
    String id;
    final Map<String, String> values = new HashMap<>();
    final Map<String, String> origins = new HashMap<>();

    @Implementation
    protected String getId() {
        return id;
    }

    @Implementation
    protected String getString(String key) {
        return values.get(key);
    }

    @Implementation
    protected void mergeValue(String key, String value, MergeableNodeAttributes attrs) {
        put(key, value, attrs.origin);
    }

    void put(String key, String value, String origin) {
        values.put(key, value);
        origins.put(key, origin);
    }

    String getOrEmpty(String key) {
        String value = values.get(key);
        return value != null ? value : "";
    }
}
