/*
 * Pairs an option value with its list of forms entries.
 */
package cz.dorvezo.forms2.jni

import cz.dorvezo.ali.JNI
import cz.dorvezo.forms2.FormsEntry
import cz.dorvezo.forms2.FormsWidgetOption
import cz.dorvezo.util.closeAutoCloseable

data class JNIOptionWidget @JNI constructor(
    override val value: String,
    override val entries: ArrayList<FormsEntry<*>>,
) : NativeFormsWidget, AutoCloseable, FormsWidgetOption {
    /**
     * Hands the value first, then the whole entry list as one object, to closeAutoCloseable.
     */
    override fun close() {
        value.closeAutoCloseable()
        entries.closeAutoCloseable()
    }

}
