package cz.dorvezo.forms2

/**
 * A request to navigate to a screen as described by [FormsModel], identified
 * uniquely by the [targetRoute]
 */
interface FormsNavigationRequest {
    /**
     * The route alone identifies the target, and nothing else is carried.
     */
    val targetRoute: String
}
