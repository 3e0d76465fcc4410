package cz.dorvezo.contact;

import androidx.annotation.Nullable;

import cz.dorvezo.libsoftphone.Instance;
import cz.dorvezo.libsoftphone.contacts.ContactSource;

public final class ContactFilterHelper {
    private ContactFilterHelper() {}

    /**
     * @return whether the source is one of the core's current contact sources
     */
    public static boolean isValidContactSource(@Nullable ContactSource source) {
        if (source == null)
            return false;
        for (String enabled : Instance.Contacts.getSources()) {
            if (ContactSource.from(enabled) == source)
                return true;
        }
        return false;
    }
}
