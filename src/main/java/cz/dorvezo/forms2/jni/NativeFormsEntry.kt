package cz.dorvezo.forms2.jni

import cz.dorvezo.ali.JNI
import cz.dorvezo.forms2.FormsEntry
import cz.dorvezo.util.closeAutoCloseable

/**
 * JNI-friendly implementation of [FormsEntry].
 * 
 * This data class represents a single entry in a forms page, containing a widget,
 * an optional condition, and storage configuration. It implements [AutoCloseable]
 * to close the resources it holds.
 * 
 * @param widget The forms widget for this entry
 * @param condition Optional condition for this entry
 * @param storage The storage implementation for this entry's data
 */
data class NativeFormsEntry @JNI constructor(
    override val widget: NativeFormsWidget,
    override val condition: NativeFormsCondition?,
    override val storage: NativeFormsStorage
) : AutoCloseable, FormsEntry<NativeFormsWidget> {

    /**
     * Closing the entry also closes its widget, condition and storage, in that order, so none of
     * them should be used afterwards.
     */
    override fun close() {
        closeAutoCloseable(widget)
        // condition may be null and is passed unchecked.
        closeAutoCloseable(condition)
        closeAutoCloseable(storage)
    }
}
