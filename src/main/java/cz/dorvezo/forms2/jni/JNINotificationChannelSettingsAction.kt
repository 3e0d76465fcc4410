/*
 * Carries one channel identifier as a notification channel settings action, and close hands only
 * that string to closeAutoCloseable.
 */
package cz.dorvezo.forms2.jni

import cz.dorvezo.ali.JNI
import cz.dorvezo.forms2.FormsActionAndroidNotificationChannelSettings
import cz.dorvezo.util.closeAutoCloseable

data class JNINotificationChannelSettingsAction @JNI constructor(
    override val channelId: String,
) : NativeFormsAction, AutoCloseable, FormsActionAndroidNotificationChannelSettings {
    override fun close() {
        channelId.closeAutoCloseable()
    }
}
