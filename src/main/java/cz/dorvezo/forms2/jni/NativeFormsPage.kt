/*
 * Holds one forms page's entries as received through JNI; closing the page closes those entries
 * through closeAutoCloseable.
 */
package cz.dorvezo.forms2.jni

import cz.dorvezo.ali.JNI
import cz.dorvezo.forms2.FormsEntry
import cz.dorvezo.forms2.FormsPage
import cz.dorvezo.util.closeAutoCloseable

/**
 * JNI implementation of [FormsPage].
 */
data class NativeFormsPage @JNI constructor(
    override val entries: List<@JvmSuppressWildcards FormsEntry<*>>
) : AutoCloseable, FormsPage {

    override fun close() {
        entries.closeAutoCloseable()
    }
}
