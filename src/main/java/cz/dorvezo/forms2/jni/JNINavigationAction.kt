/*
 * Wraps a single navigation target as a forms action, and closing the action hands that target to
 * closeAutoCloseable.
 */
package cz.dorvezo.forms2.jni

import cz.dorvezo.ali.JNI
import cz.dorvezo.forms2.FormsActionNavigation
import cz.dorvezo.util.closeAutoCloseable

data class JNINavigationAction @JNI constructor(
    override val target: NativeNavigationRequest,
) : NativeFormsAction, AutoCloseable, FormsActionNavigation {
    override fun close() {
        target.closeAutoCloseable()
    }
}
