/*
 * Holds a language widget's fields as read-only properties set by the constructor marked @JNI. As
 * a data class, it compares, hashes and copies by all seven values.
 */
package cz.dorvezo.forms2.jni

import cz.dorvezo.ali.JNI
import cz.dorvezo.forms2.FormsWidgetLanguage
import cz.dorvezo.libsoftphone.data.TranslationRequest
import cz.dorvezo.util.closeAutoCloseable

data class JNILanguageWidget @JNI constructor(
    override val hasDefaultOption: Boolean?,
    override val title: TranslationRequest?,
    override val isTitleHTML: Boolean?,
    override val description: TranslationRequest?,
    override val isDescriptionHTML: Boolean?,
    override val icon: String?,
    override val key: String,
) : NativeFormsWidget, AutoCloseable, FormsWidgetLanguage {
    /**
     * Passes every property, nullable or not, to closeAutoCloseable in declaration order, so the
     * key goes last.
     */
    override fun close() {
        hasDefaultOption.closeAutoCloseable()
        title.closeAutoCloseable()
        isTitleHTML.closeAutoCloseable()
        description.closeAutoCloseable()
        isDescriptionHTML.closeAutoCloseable()
        icon.closeAutoCloseable()
        key.closeAutoCloseable()
    }

}
