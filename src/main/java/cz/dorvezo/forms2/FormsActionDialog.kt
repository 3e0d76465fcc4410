package cz.dorvezo.forms2

import cz.dorvezo.libsoftphone.data.TranslationRequest

/**
 * Action takes care of displaying dialog box on screen and executing the action of the pressed button.
 */
interface FormsActionDialog : FormsAction {
    /** Title for the dialog box */
    val title: TranslationRequest?

    /** Description for the dialog box */
    val description: TranslationRequest?

    /** Label for the first button  */
    val option1Label: TranslationRequest?

    /** Label for the second button  */
    val option2Label: TranslationRequest?

    /** Action that will be executed when the first button is pressed*/
    val onOption1: FormsAction?

    /** Action that will be executed when the second button is pressed*/
    val onOption2: FormsAction?
}
