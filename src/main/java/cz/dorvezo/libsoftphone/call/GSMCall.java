package cz.dorvezo.libsoftphone.call;

import android.net.Uri;
import android.telecom.PhoneAccountHandle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A call to be placed through the system telephony.
 */
public final class GSMCall {
    @NonNull
    final Uri mUri;
    @Nullable
    final PhoneAccountHandle mPhoneAccountHandle;
    final boolean mIgnoreRedirection;

    private GSMCall(Builder builder) {
        mUri = builder.mUri;
        mPhoneAccountHandle = builder.mPhoneAccountHandle;
        mIgnoreRedirection = builder.mIgnoreRedirection;
    }

    public static final class Builder {
        private final Uri mUri;
        private PhoneAccountHandle mPhoneAccountHandle;
        private boolean mIgnoreRedirection;

        public Builder(@NonNull Uri uri) {
            mUri = uri;
        }

        /** With no account, the service picks one (see GSMCallsServiceImpl). */
        public Builder withAccount(@Nullable PhoneAccountHandle phoneAccountHandle) {
            mPhoneAccountHandle = phoneAccountHandle;
            return this;
        }

        /** When true, this app's call redirection lets the call through unasked. */
        public Builder shouldIgnoreRedirection(boolean ignoreRedirection) {
            mIgnoreRedirection = ignoreRedirection;
            return this;
        }

        public GSMCall build() {
            return new GSMCall(this);
        }
    }
}
