/*
 * Data holder for an input widget: an optional input type, placeholder, title and description with
 * HTML flags, plus a required key. It is built through a constructor annotated with JNI, and close
 * passes every property to closeAutoCloseable.
 */
package cz.dorvezo.forms2.jni

import cz.dorvezo.ali.JNI
import cz.dorvezo.forms2.FormsItemInputType
import cz.dorvezo.forms2.FormsWidgetInput
import cz.dorvezo.libsoftphone.data.TranslationRequest
import cz.dorvezo.util.closeAutoCloseable

/**
 * @see FormsWidgetInput
 */
data class JNIInputWidget
@JNI
constructor(
    override val type: FormsItemInputType?,
    override val placeholder: TranslationRequest?,
    override val title: TranslationRequest?,
    override val isTitleHTML: Boolean?,
    override val description: TranslationRequest?,
    override val isDescriptionHTML: Boolean?,
    override val key: String
) : NativeFormsWidget, AutoCloseable, FormsWidgetInput {
    override fun close() {
        closeAutoCloseable(type)
        closeAutoCloseable(placeholder)
        closeAutoCloseable(title)
        closeAutoCloseable(isTitleHTML)
        closeAutoCloseable(description)
        closeAutoCloseable(isDescriptionHTML)
        // The key is the only property that cannot be null, and it is passed last, after all the
        // nullable ones.
        closeAutoCloseable(key)
    }
}
