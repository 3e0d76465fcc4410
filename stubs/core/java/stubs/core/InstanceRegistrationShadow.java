// Stands in for the core's accounts (Instance.Registration): the accounts and the default one.
package stubs.core;

import cz.dorvezo.libsoftphone.Instance;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;

@Implements(Instance.Registration.class)
public class InstanceRegistrationShadow {
    private static final List<String> ACCOUNTS = new ArrayList<>();
    private static String sDefaultAccountId;

    /** Acts as provisioning adding an account; the first one becomes the default. */
    public static synchronized void addAccount(String accountId) {
        ACCOUNTS.add(accountId);
        if (sDefaultAccountId == null) {
            sDefaultAccountId = accountId;
        }
    }

    public static synchronized void setDefaultAccount(String accountId) {
        sDefaultAccountId = accountId;
    }

    @Implementation
    protected static synchronized String getDefaultAccountId() {
        return sDefaultAccountId;
    }

    @Implementation
    protected static synchronized String[] getAccounts() {
        return ACCOUNTS.toArray(new String[0]);
    }

    @Resetter
    public static synchronized void reset() {
        ACCOUNTS.clear();
        sDefaultAccountId = null;
    }
}
