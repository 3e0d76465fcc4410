package cz.dorvezo.forms2.jni

import cz.dorvezo.ali.JNI
import cz.dorvezo.forms2.FormsActionDialog
import cz.dorvezo.libsoftphone.data.TranslationRequest
import cz.dorvezo.util.closeAutoCloseable

/**
 * JNI version of the dialog action with two options, each with its own action. Manages
 * lifecycle of all resources passed to Kotlin.
 *
 * @param title Default title of the dialog.
 * @param description Default description text of the dialog.
 * @param option1Label Default dialog option 1 text.
 * @param onOption1 Action for option 1.
 * @param option2Label Default dialog option 2 text.
 * @param onOption2 Action for option 2.
 *
 * @see [FormsActionDialog] for more details.
 */
data class JNIDialogAction @JNI constructor(
    override val title: TranslationRequest?,
    override val description: TranslationRequest?,
    override val option1Label: TranslationRequest?,
    override val onOption1: NativeFormsAction?,
    override val option2Label: TranslationRequest?,
    override val onOption2: NativeFormsAction?,
) : NativeFormsAction, AutoCloseable, FormsActionDialog {
    /**
     * Labels and option actions are handed on in declaration order; an exception from any call
     * skips the fields after it.
     */
    override fun close() {
        title.closeAutoCloseable()
        description.closeAutoCloseable()
        option1Label.closeAutoCloseable()
        // Both option actions are passed on by this dialog, so closing either elsewhere too would
        // hand it over twice.
        onOption1.closeAutoCloseable()
        option2Label.closeAutoCloseable()
        onOption2.closeAutoCloseable()
    }
}
