/*
 * Reads a contact's fields from the JSON dictionary the core supplies, on each call and without
 * caching. Each getter has a fallback. The display name falls back to "". The phone list falls
 * back to an empty list when "phones" is not iterable. The cloud username and both avatars use
 * nonEmpty, so a missing or empty string counts as absent.
 */
package cz.dorvezo.contact;

import androidx.annotation.Nullable;

import cz.dorvezo.ali.Json;
import cz.dorvezo.libsoftphone.contacts.ContactId;
import cz.dorvezo.libsoftphone.contacts.ContactSource;
import cz.dorvezo.util.Types;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

/**
 * A contact as the core describes it in JSON.
 */
public class Contact {
    private final Json.Dict mDict;

    public Contact(Json.Dict dict) {
        mDict = dict;
    }

    public ContactId getContactId() {
        // A "source" value that matches no ContactSource key gives an id whose source is null,
        // because ContactSource.from returns null then.
        return new ContactId(ContactSource.from(Types.getString(mDict.get("source"))), Types.getString(mDict.get("id")));
    }

    public String getDisplayName() {
        String name = Types.getString(mDict.get("displayName"));
        return name != null ? name : "";
    }

    public List<Phone> getPhones() {
        Object phones = mDict.get("phones");
        if (!(phones instanceof Iterable))
            return Collections.emptyList();
        List<Phone> result = new ArrayList<>();
        for (Object phone : (Iterable<?>) phones) {
            // Entries that are not dictionaries are skipped silently, so the list can be shorter
            // than the JSON array.
            if (phone instanceof Json.Dict)
                result.add(new Phone(Types.getString(((Json.Dict) phone).get("uri"))));
        }
        return result;
    }

    @Nullable
    public String getCloudUsername() {
        // An empty username becomes null here, so callers see either null or a non-empty name.
        return nonEmpty("cloudUsername").orElse(null);
    }

    /**
     * @return the asset request of the full-size avatar
     */
    public Optional<String> getAvatar() {
        return nonEmpty("avatar");
    }

    /**
     * @return the asset request of the avatar thumbnail
     */
    public Optional<String> getAvatarThumbnail() {
        return nonEmpty("avatarThumbnail");
    }

    private Optional<String> nonEmpty(String key) {
        // The filter makes an empty string give the same empty Optional as a missing key.
        return Optional.ofNullable(Types.getString(mDict.get(key))).filter(value -> !value.isEmpty());
    }

    public static final class Phone {
        private final String mUri;

        Phone(String uri) {
            mUri = uri;
        }

        public String getUri() {
            return mUri;
        }
    }
}
