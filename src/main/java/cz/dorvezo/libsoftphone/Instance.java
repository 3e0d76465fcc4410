package cz.dorvezo.libsoftphone;

import androidx.annotation.Nullable;

import cz.dorvezo.ali.JNI;
import cz.dorvezo.ali.Json;
import cz.dorvezo.libsoftphone.contacts.ContactId;
import cz.dorvezo.libsoftphone.data.Call;
import cz.dorvezo.libsoftphone.data.StreamAvailability;
import cz.dorvezo.libsoftphone.event.CallEvent;

/**
 * The core's instance: whether it is initialized, and its accounts, contacts, calls and audio.
 */
public final class Instance {
    @JNI
    public static native boolean isInitialized();

    public static final class Registration {
        @JNI
        @Nullable
        public static native String getDefaultAccountId();

        @JNI
        public static native String[] getAccounts();
    }

    public static final class Contacts {
        /** The contact's record, or null when the core knows no such contact. */
        @JNI
        @Nullable
        public static native Json.Dict get(ContactId id);

        @JNI
        public static native ContactId[] getIds();

        /** Names of the contact sources the core reads contacts from. */
        @JNI
        public static native String[] getSources();
    }

    public static final class Calls {
        @JNI
        public static native CallEvent[] list();

        @JNI
        public static native Call.State getState(CallEvent call);

        @JNI
        public static native StreamAvailability isVideoAvailable(CallEvent call);
    }

    public static final class Audio {
        @JNI
        public static native boolean isMuted();
    }
}
