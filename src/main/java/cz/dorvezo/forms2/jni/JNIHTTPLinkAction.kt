/*
 * Data holder for a link action that keeps one href string and passes it to closeAutoCloseable on
 * close.
 */
package cz.dorvezo.forms2.jni

import cz.dorvezo.ali.JNI
import cz.dorvezo.forms2.FormsActionAndroidIntentURI
import cz.dorvezo.util.closeAutoCloseable

data class JNIHTTPLinkAction @JNI constructor(
    override val href: String,
) : NativeFormsAction, AutoCloseable, FormsActionAndroidIntentURI {
    override fun close() {
        closeAutoCloseable(href)
    }
}
