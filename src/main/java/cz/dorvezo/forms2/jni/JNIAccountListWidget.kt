package cz.dorvezo.forms2.jni

import cz.dorvezo.ali.JNI
import cz.dorvezo.forms2.FormsWidgetAccountList
import cz.dorvezo.libsoftphone.data.TranslationRequest
import cz.dorvezo.util.closeAutoCloseable

/**
 * JNI FSP/L Widget that displays list of accounts on a page.
 *
 * Translatable parameters:
 * - title: text show above the list
 * - description: description of the list
 * - titleEnabled: button to enable accounts
 * - titleDisabled: button to disable accounts
 *
 * @see [FormsWidgetAccountList]
 *
 * Input parameters:
 * @param accountPage Forms page used to render list for single account.
 * @param title Default text of the title.
 * @param isTitleHTML Flag indicating whether the title contains HTML content.
 * @param description Default description for widget.
 * @param isDescriptionHTML Flag indicating whether the description contains HTML content.
 * @param icon Path to the icon
 * @param minCount Minimal number of accounts
 * @param titleEnabled Text for the button to enable accounts.
 * @param titleDisabled Text for the button to disable accounts.
 * @param hasDisabled Flag indicating whether the disabled state is present.
 */
data class JNIAccountListWidget @JNI constructor(
    override val accountPage: String,
    override val title: TranslationRequest?,
    override val isTitleHTML: Boolean?,
    override val description: TranslationRequest?,
    override val isDescriptionHTML: Boolean?,
    override val icon: String?,
    override val minCount: Int?,
    override val titleEnabled: TranslationRequest?,
    override val titleDisabled: TranslationRequest?,
    override val hasDisabled: Boolean?,
) : NativeFormsWidget, AutoCloseable,
    FormsWidgetAccountList {
    /**
     * Hands every constructor argument, including the plain string, flags and count, to
     * closeAutoCloseable in declaration order. There is no try/finally, so an exception from one
     * call leaves the later fields unvisited. A copy() of this data class shares the same
     * references, so closing both hands each object over twice.
     */
    override fun close() {
        accountPage.closeAutoCloseable()
        title.closeAutoCloseable()
        isTitleHTML.closeAutoCloseable()
        description.closeAutoCloseable()
        isDescriptionHTML.closeAutoCloseable()
        icon.closeAutoCloseable()
        minCount.closeAutoCloseable()
        titleEnabled.closeAutoCloseable()
        titleDisabled.closeAutoCloseable()
        hasDisabled.closeAutoCloseable()
    }
}
