/*
 * Identifies a contact by its source together with its id string. Equality and hashCode use both
 * fields, so ids work as map and set keys.
 */
package cz.dorvezo.libsoftphone.contacts;

import androidx.annotation.Nullable;

import cz.dorvezo.ali.JNI;

import java.util.Objects;

/**
 * Identifies a contact within its source.
 */
public final class ContactId {
    @JNI
    public final ContactSource source;
    @JNI
    public final String id;

    @JNI
    public ContactId(ContactSource source, String id) {
        this.source = source;
        this.id = id;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (!(o instanceof ContactId))
            return false;
        ContactId other = (ContactId) o;
        // Comparing the sources with == suffices because enum constants are singletons.
        // Objects.equals lets null ids compare equal.
        return source == other.source && Objects.equals(id, other.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(source, id);
    }
}
