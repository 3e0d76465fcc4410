package cz.dorvezo.softphone.call

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import cz.dorvezo.startup.ApplicationServices

/**
 * The core's call log provider, which reads the device call log.
 */
class NativeCallLogProvider : ApplicationServices.ServiceImpl(), ApplicationServices.Service {
    companion object {
        /** True when the app may read the device call log. */
        @JvmStatic
        fun isAvailable(context: Context): Boolean {
            return context.checkSelfPermission(Manifest.permission.READ_CALL_LOG) ==
                PackageManager.PERMISSION_GRANTED
        }
    }
}
