package cz.dorvezo.forms2

/**
 * Action navigates to another forms page
 */
interface FormsActionNavigation : FormsAction {
    /**
     * Navigation goes by the request's targetRoute, which uniquely identifies the screen.
     */
    val target: FormsNavigationRequest
}
