// Stands in for the core's contacts (Instance.Contacts): contact records by id and the contact sources.
package stubs.core;

import cz.dorvezo.ali.Json;
import cz.dorvezo.libsoftphone.Instance;
import cz.dorvezo.libsoftphone.contacts.ContactId;
import cz.dorvezo.libsoftphone.contacts.ContactSource;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Implements(Instance.Contacts.class)
public class InstanceContactsShadow {
    private static final Map<ContactId, Json.Dict> CONTACTS = new LinkedHashMap<>();
    private static final List<String> SOURCES = new ArrayList<>();

    /** Acts as the device or the network adding a contact source. */
    public static synchronized void addSource(String source) {
        SOURCES.add(source);
    }

    /** Acts as a contact source adding (or replacing) the contact with this id. */
    public static synchronized void addContact(ContactId id, Json.Dict contact) {
        CONTACTS.put(id, contact);
    }

    /** Adds the contact's record as the source (by its key) describes it: its id, cloud username (or null) and numbers. */
    public static void addContact(String source, String id, String cloudUsername, String... phones) {
        Json.Dict contact = new Json.Dict();
        contact.put("source", source);
        contact.put("id", id);
        contact.put("displayName", id);
        contact.put("cloudUsername", cloudUsername);
        List<Json.Dict> numbers = new ArrayList<>();
        for (String phone : phones) {
            Json.Dict number = new Json.Dict();
            number.put("uri", phone);
            numbers.add(number);
        }
        contact.put("phones", numbers);
        addContact(new ContactId(ContactSource.from(source), id), contact);
    }

    @Implementation
    protected static synchronized Json.Dict get(ContactId id) {
        return CONTACTS.get(id);
    }

    @Implementation
    protected static synchronized ContactId[] getIds() {
        return CONTACTS.keySet().toArray(new ContactId[0]);
    }

    @Implementation
    protected static synchronized String[] getSources() {
        return SOURCES.toArray(new String[0]);
    }

    @Resetter
    public static synchronized void reset() {
        CONTACTS.clear();
        SOURCES.clear();
    }
}
