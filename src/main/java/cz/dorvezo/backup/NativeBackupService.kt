package cz.dorvezo.backup

import cz.dorvezo.ali.JNI
import cz.dorvezo.commons.Disposable

/**
 * Platform data that the core's backup carries: the app provides it for a backup and reads it back
 * after a restore.
 */
object NativeBackupService {
    fun interface UnstructuredPlatformDataProvider {
        @JNI
        fun provide(): String
    }

    /** The provider is asked each time the core makes a backup, until the handle is disposed. */
    @JvmStatic
    fun addUnstructuredPlatformDataFromRestoreProvider(provider: UnstructuredPlatformDataProvider): Disposable {
        val handle = addProvider(provider)
        return Disposable.fromRunnable { removeProvider(handle) }
    }

    /** Null when the core restored no platform data. */
    @JNI
    @JvmStatic
    external fun getUnstructuredPlatformDataFromRestore(): String?

    @JNI
    @JvmStatic
    private external fun addProvider(provider: UnstructuredPlatformDataProvider): Long

    @JNI
    @JvmStatic
    private external fun removeProvider(handle: Long)
}
