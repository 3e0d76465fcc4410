package cz.dorvezo.forms2

/**
 * action is nullable, so an invocable widget may have no action.
 */
interface InvocableFormsWidget : FormsWidget {
    /**
     * Action to be performed upon interaction.
     */
    val action: FormsAction?
}
