package cz.dorvezo.forms2

/**
 * Expanded form of [FormsNavigationRequest] which allows you to specify
 * the references to the parametrized keys in the storage.
 */
interface FormsNavigationScope {
    /**
     * The request chooses the screen. params supply values for parametrized storage keys up front,
     * mapped by parameter name.
     */
    val request: FormsNavigationRequest

    /**
     * Parameters that this entry wants to externally pre-configure.
     *
     * Example:
     * // This should behave as if the inner popup was invoked with `accountId=4`
     * scope4: NavigationScope {
     *    request : {
     *      page: 'parent',
     *      popup: 'child',
     *    },
     *    params: {
     *      accountId: '4',
     *    }
     * }
     */
    val params: Map<String, String>
}
