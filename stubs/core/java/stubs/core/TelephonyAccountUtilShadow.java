// Stands in for the native core's per-account auto-answer setting.
package stubs.core;

import cz.dorvezo.util.AccountUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.HashMap;
import java.util.Map;

@Implements(AccountUtil.class)
public class TelephonyAccountUtilShadow {
    private static final Map<String, Boolean> sAutoAnswer = new HashMap<>();

    @Implementation
    protected static boolean isAutoAnswerEnabled(String accountId) {
        return sAutoAnswer.getOrDefault(accountId, false);
    }

    public static void setAutoAnswer(String accountId, boolean enabled) {
        sAutoAnswer.put(accountId, enabled);
    }

    @Resetter
    public static void reset() {
        sAutoAnswer.clear();
    }
}
