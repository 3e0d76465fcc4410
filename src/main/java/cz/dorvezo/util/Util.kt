/*
 * Small stateless helpers over a given Context: one hands a URL to whichever app views it, the
 * other asks the package manager whether the device declares WebView support.
 */
package cz.dorvezo.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import cz.dorvezo.ali.Log

object Util {
    private val LOG = Log(Util::class.java)

    /** Hands the URL to the system, which opens it in the app that views it. */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        // NEW_TASK lets a context that is not an Activity, such as the application, start the
        // viewer.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            LOG.warning("No app opens $url", e)
        }
    }

    @JvmStatic
    fun isWebViewAvailable(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_WEBVIEW)
}
