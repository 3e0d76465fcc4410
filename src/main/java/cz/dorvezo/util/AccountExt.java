/*
 * Finds the core's accounts by id and returns a handle only when the core lists that id.
 */
package cz.dorvezo.util;

import androidx.annotation.Nullable;

import cz.dorvezo.libsoftphone.Instance;

import java.util.Arrays;
import java.util.Optional;

/**
 * Lookups of the core's accounts.
 */
public final class AccountExt {
    private AccountExt() {}

    public static Optional<AccountInfo> findDefaultAccount() {
        // Empty when the core has no default id, or when that id is no longer among its accounts.
        return findAccount(Instance.Registration.getDefaultAccountId());
    }

    /**
     * @return the account if the core knows the id, else empty
     */
    public static Optional<AccountInfo> findAccount(@Nullable String accountId) {
        // Scans the core's account list on every call. With accounts "a" and "b", the id "b" gives
        // an account and "c" gives empty.
        if (accountId == null || !Arrays.asList(Instance.Registration.getAccounts()).contains(accountId))
            return Optional.empty();
        return Optional.of(new AccountInfo(accountId));
    }

    public static final class AccountInfo {
        private final String mId;

        AccountInfo(String id) {
            mId = id;
        }

        public String getId() {
            return mId;
        }
    }
}
