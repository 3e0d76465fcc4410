/*
 * Data holder for an icon widget with one nullable icon string, which close passes to
 * closeAutoCloseable.
 */
package cz.dorvezo.forms2.jni

import cz.dorvezo.ali.JNI
import cz.dorvezo.forms2.FormsWidgetIcon
import cz.dorvezo.util.closeAutoCloseable

data class JNIIconWidget
@JNI
constructor(
    override val icon: String?,
) : NativeFormsWidget, AutoCloseable, FormsWidgetIcon {
    override fun close() {
        closeAutoCloseable(icon)
    }
}
