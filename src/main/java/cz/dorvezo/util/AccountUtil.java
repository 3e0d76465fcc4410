package cz.dorvezo.util;

import cz.dorvezo.ali.JNI;

public final class AccountUtil {
    private AccountUtil() {
    }

    /** Whether the core answers the account's incoming calls by itself. */
    @JNI
    public static native boolean isAutoAnswerEnabled(String accountId);
}
