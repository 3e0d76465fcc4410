/*
 * Data holder for a widget group, built through a constructor annotated with JNI, holding a list
 * of entries and an optional title and description, each with an HTML flag.
 */
package cz.dorvezo.forms2.jni

import cz.dorvezo.ali.JNI
import cz.dorvezo.forms2.FormsEntry
import cz.dorvezo.forms2.FormsWidgetGroup
import cz.dorvezo.libsoftphone.data.TranslationRequest
import cz.dorvezo.util.closeAutoCloseable
import java.util.ArrayList

data class JNIGroupWidget @JNI constructor(
    override val entries: ArrayList<FormsEntry<*>>,
    override val title: TranslationRequest?,
    override val isTitleHTML: Boolean?,
    override val description: TranslationRequest?,
    override val isDescriptionHTML: Boolean?,
) : NativeFormsWidget, AutoCloseable, FormsWidgetGroup {
    override fun close() {
        // The entries list goes to closeAutoCloseable as one argument, not entry by entry.
        closeAutoCloseable(entries)
        closeAutoCloseable(title)
        closeAutoCloseable(isTitleHTML)
        closeAutoCloseable(description)
        closeAutoCloseable(isDescriptionHTML)
    }
}
