package cz.dorvezo.forms2.jni

import cz.dorvezo.ali.JNI
import cz.dorvezo.forms2.FormsWidgetButton
import cz.dorvezo.libsoftphone.data.TranslationRequest
import cz.dorvezo.util.closeAutoCloseable

/**
 * JNI FSP/L widget that displays a button with title, description, and icon.
 *
 * Translatable parameters:
 * - title: The text displayed on the button.
 * - description: The description displayed on the button.
 *
 * @see FormsWidgetButton
 *
 * Input parameters:
 * @param title Default Identifier for the translation string used for widget label.
 * @param isTitleHTML Flag indicating whether the title contains HTML content.
 * @param description Default identifier for the translation string used for widget description.
 * @param isDescriptionHTML Flag indicating whether the description contains HTML content.
 * @param icon Default icon for the widget.
 * @param action Default action for the widget.
 */
data class JNIButtonWidget @JNI constructor(
    override val title: TranslationRequest?,
    override val isTitleHTML: Boolean?,
    override val description: TranslationRequest?,
    override val isDescriptionHTML: Boolean?,
    override val icon: String?,
    override val action: NativeFormsAction?,
) : NativeFormsWidget, AutoCloseable, FormsWidgetButton {
    /**
     * Fields are handled in declaration order without try/finally, so an exception from one leaves
     * the rest, including the nested action, unvisited.
     */
    override fun close() {
        title.closeAutoCloseable()
        isTitleHTML.closeAutoCloseable()
        description.closeAutoCloseable()
        isDescriptionHTML.closeAutoCloseable()
        icon.closeAutoCloseable()
        // The nested action is passed on here, so closing it separately as well would hand it to
        // closeAutoCloseable twice.
        action.closeAutoCloseable()
    }
}
