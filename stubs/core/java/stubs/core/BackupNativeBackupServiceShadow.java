// Stands in for the native core's backup of platform data (natives of cz.dorvezo.backup.NativeBackupService).
package stubs.core;

import cz.dorvezo.backup.NativeBackupService;
import cz.dorvezo.backup.NativeBackupService.UnstructuredPlatformDataProvider;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Implements(NativeBackupService.class)
public class BackupNativeBackupServiceShadow {
    private static final Map<Long, UnstructuredPlatformDataProvider> sProviders = new LinkedHashMap<>();
    private static long sNextHandle = 1;
    private static String sRestoredData;

    @Implementation
    protected static synchronized String getUnstructuredPlatformDataFromRestore() {
        return sRestoredData;
    }

    @Implementation
    protected static synchronized long addProvider(UnstructuredPlatformDataProvider provider) {
        final long handle = sNextHandle++;
        sProviders.put(handle, provider);
        return handle;
    }

    @Implementation
    protected static synchronized void removeProvider(long handle) {
        sProviders.remove(handle);
    }

    /** Acts as a restore: the data the app reads back next. Null means nothing was restored. */
    public static synchronized void setRestoredData(String data) {
        sRestoredData = data;
    }

    /** Acts as a backup: the platform data of every registered provider, in registration order. */
    public static List<String> makeBackup() {
        final List<UnstructuredPlatformDataProvider> providers;
        synchronized (BackupNativeBackupServiceShadow.class) {
            providers = new ArrayList<>(sProviders.values());
        }
        final List<String> data = new ArrayList<>();
        for (UnstructuredPlatformDataProvider provider : providers) {
            data.add(provider.provide());
        }
        return data;
    }

    public static synchronized int getProviderCount() {
        return sProviders.size();
    }

    @Resetter
    public static synchronized void reset() {
        sProviders.clear();
        sNextHandle = 1;
        sRestoredData = null;
    }
}
