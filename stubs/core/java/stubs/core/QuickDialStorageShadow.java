// Stands in for the native core's quick dial storage (QuickDialUtil.Storage).
package stubs.core;

import cz.dorvezo.softphone.quickdial.QuickDialContract;
import cz.dorvezo.softphone.quickdial.QuickDialItem;
import cz.dorvezo.softphone.quickdial.QuickDialUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.util.LinkedHashMap;
import java.util.Map;

@Implements(QuickDialUtil.Storage.class)
public class QuickDialStorageShadow {
    private static final Map<String, QuickDialItem> ITEMS = new LinkedHashMap<>();

    @Implementation
    protected QuickDialItem getItem(String id) {
        return ITEMS.get(id);
    }

    @Implementation
    protected QuickDialItem[] getItems() {
        return ITEMS.values().toArray(new QuickDialItem[0]);
    }

    @Resetter
    public static void reset() {
        ITEMS.clear();
    }

    /** Adds an item to the end of the storage, as provisioning would. */
    public static QuickDialItem addItem(String id, String displayName, String uri) {
        QuickDialItem item = ReflectionHelpers.callConstructor(QuickDialItem.class);
        QuickDialMergeableXmlShadow shadow = Shadow.extract(item);
        shadow.id = id;
        shadow.put(QuickDialContract.DISPLAY_NAME, displayName, "provisioning");
        shadow.put(QuickDialContract.URI, uri, "provisioning");
        ITEMS.put(id, item);
        return item;
    }
}
