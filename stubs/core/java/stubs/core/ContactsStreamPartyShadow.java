// Stands in for the native core's matching of stream parties to contacts and quick dial items (StreamParty's natives).
package stubs.core;

import cz.dorvezo.contact.Contact;
import cz.dorvezo.libsoftphone.contacts.ContactSource;
import cz.dorvezo.libsoftphone.event.StreamParty;
import cz.dorvezo.softphone.contact.ContactLoader;
import cz.dorvezo.softphone.quickdial.QuickDialItem;
import cz.dorvezo.softphone.quickdial.QuickDialUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.util.Set;

@Implements(StreamParty.class)
public class ContactsStreamPartyShadow {
    @RealObject
    private StreamParty mParty;

    /** Fills in a missing quick dial record and contact by the party's address, in any account. */
    @Implementation
    protected StreamParty match(String accountId) {
        final String uri = mParty.currentTransportUri;
        String quickDialRecordId = mParty.quickDialRecordId;
        if (quickDialRecordId == null && uri != null) {
            for (QuickDialItem item : QuickDialUtil.getStorage().getItems()) {
                if (uri.equals(item.getUri())) {
                    quickDialRecordId = item.getId();
                    break;
                }
            }
        }
        var contactId = mParty.contactId;
        if (contactId == null && uri != null) {
            for (Contact contact : ContactLoader.INSTANCE.load(Set.of(), Set.of())) {
                if (uri.equals(contact.getCloudUsername()) || contact.getPhones().stream().anyMatch(phone -> uri.equals(phone.getUri()))) {
                    contactId = contact.getContactId();
                    break;
                }
            }
        }
        Set<String> attributes = ReflectionHelpers.getField(mParty, "mAttributes");
        return new StreamParty(uri, contactId, quickDialRecordId, attributes.toArray(new String[0]));
    }

    @Implementation
    protected String resolveContactPriority(String accountId) {
        if (mParty.quickDialRecordId != null)
            return "qd";
        if (mParty.contactId != null)
            return mParty.contactId.source == ContactSource.Smart ? "smartContacts" : "contacts";
        return "";
    }
}
