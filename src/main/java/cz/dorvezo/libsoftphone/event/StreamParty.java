package cz.dorvezo.libsoftphone.event;

import androidx.annotation.Nullable;

import cz.dorvezo.ali.JNI;
import cz.dorvezo.libsoftphone.contacts.ContactId;

import java.util.Set;

/**
 * A party of an event stream: its address and what the core matched it to.
 */
public class StreamParty {
    @JNI
    @Nullable
    public String currentTransportUri;
    @JNI
    @Nullable
    public ContactId contactId;
    @JNI
    @Nullable
    public String quickDialRecordId;
    private final Set<String> mAttributes;

    public StreamParty() {
        this(null);
    }

    public StreamParty(@Nullable String currentTransportUri) {
        this(currentTransportUri, null, null, new String[0]);
    }

    @JNI
    public StreamParty(@Nullable String currentTransportUri, @Nullable ContactId contactId, @Nullable String quickDialRecordId, String[] attributes) {
        this.currentTransportUri = currentTransportUri;
        this.contactId = contactId;
        this.quickDialRecordId = quickDialRecordId;
        mAttributes = Set.of(attributes);
    }

    public boolean hasAttribute(String attribute) {
        return mAttributes.contains(attribute);
    }

    /**
     * @return a copy with the contact and quick dial record the core finds for this party's
     * address, in the given account (null for any)
     */
    @JNI
    public native StreamParty match(@Nullable String accountId);

    /**
     * @return which of the party's records names it: "qd", "contacts", "smartContacts", or "" for
     * none
     */
    @JNI
    public native String resolveContactPriority(@Nullable String accountId);
}
