/*
 * Holds a radio widget: its option entries plus the title, description, key and icon fields the
 * language widget carries, but no default-option flag. As a data class, it compares and copies by
 * all seven properties.
 */
package cz.dorvezo.forms2.jni

import cz.dorvezo.ali.JNI
import cz.dorvezo.forms2.FormsEntry
import cz.dorvezo.forms2.FormsWidgetOption
import cz.dorvezo.forms2.FormsWidgetRadio
import cz.dorvezo.libsoftphone.data.TranslationRequest
import cz.dorvezo.util.closeAutoCloseable

data class JNIRadioWidget @JNI constructor(
    override val entries: ArrayList<FormsEntry<FormsWidgetOption>>,
    override val title: TranslationRequest?,
    override val isTitleHTML: Boolean?,
    override val description: TranslationRequest?,
    override val isDescriptionHTML: Boolean?,
    override val key: String,
    override val icon: String?,
) : NativeFormsWidget, AutoCloseable, FormsWidgetRadio {
    /**
     * Releases the properties through closeAutoCloseable in declaration order, starting with the
     * entry list, so icon, declared after key, goes last.
     */
    override fun close() {
        entries.closeAutoCloseable()
        title.closeAutoCloseable()
        isTitleHTML.closeAutoCloseable()
        description.closeAutoCloseable()
        isDescriptionHTML.closeAutoCloseable()
        key.closeAutoCloseable()
        icon.closeAutoCloseable()
    }
}
