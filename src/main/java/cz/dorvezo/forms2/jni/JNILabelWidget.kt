/*
 * Data holder for a label widget with an optional title, description, HTML flags, icon and nested
 * action, built through a constructor annotated with JNI.
 */
package cz.dorvezo.forms2.jni

import cz.dorvezo.ali.JNI
import cz.dorvezo.forms2.FormsWidgetLabel
import cz.dorvezo.libsoftphone.data.TranslationRequest
import cz.dorvezo.util.closeAutoCloseable

/**
 * Native label widget
 */
data class JNILabelWidget
@JNI
constructor(
    override val title: TranslationRequest?,
    override val isTitleHTML: Boolean?,
    override val description: TranslationRequest?,
    override val isDescriptionHTML: Boolean?,
    override val icon: String?,
    override val action: NativeFormsAction?
) : NativeFormsWidget, AutoCloseable, FormsWidgetLabel {
    override fun close() {
        closeAutoCloseable(title)
        closeAutoCloseable(isTitleHTML)
        closeAutoCloseable(description)
        closeAutoCloseable(isDescriptionHTML)
        closeAutoCloseable(icon)
        // The nested action may be null and is handed to closeAutoCloseable like every other
        // property, last in order.
        closeAutoCloseable(action)
    }
}
