// Stands in for the native core's per-account do-not-disturb setting.
package stubs.core;

import cz.dorvezo.libsoftphone.dnd.DnDServiceImpl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.HashMap;
import java.util.Map;

@Implements(DnDServiceImpl.class)
public class VoiceDnDServiceImplShadow {
    private static final Map<String, Boolean> sDnD = new HashMap<>();

    @Implementation
    protected boolean isDnDForAccountEnabled(String accountId) {
        return sDnD.getOrDefault(accountId, false);
    }

    public static void setDnD(String accountId, boolean enabled) {
        sDnD.put(accountId, enabled);
    }

    @Resetter
    public static void reset() {
        sDnD.clear();
    }
}
