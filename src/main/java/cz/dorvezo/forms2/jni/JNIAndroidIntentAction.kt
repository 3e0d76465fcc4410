package cz.dorvezo.forms2.jni

import cz.dorvezo.ali.JNI
import cz.dorvezo.forms2.FormsActionAndroidIntent
import cz.dorvezo.util.closeAutoCloseable

/**
 * JNI version of the Android intent action. Manages lifecycle of all resources
 * passed to Kotlin.
 *
 * @see FormsActionAndroidIntent for more details.
 *
 * @param action Action to be used in an intent.
 * @param data Data to be used in an intent.
 */
data class JNIAndroidIntentAction @JNI constructor(
    override val action: String,
    override val data: String?,
) : NativeFormsAction, AutoCloseable,
    FormsActionAndroidIntent {
    /**
     * Both fields go to closeAutoCloseable, action first; data is nullable, so the helper is
     * called on a nullable receiver.
     */
    override fun close() {
        action.closeAutoCloseable()
        data.closeAutoCloseable()
    }
}
