package cz.dorvezo.forms2

/**
 * action is non-null, so every invocable widget has an action.
 */
interface InvocableFormsWidget : FormsWidget {
    /**
     * Action to be performed upon interaction.
     */
    val action: FormsAction
}
