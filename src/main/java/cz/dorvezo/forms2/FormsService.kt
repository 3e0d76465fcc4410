package cz.dorvezo.forms2

import cz.dorvezo.startup.ApplicationServices
import cz.dorvezo.startup.ServiceRuntimeLevel

/**
 * Declared at the Init runtime level of ApplicationServices.
 */
@ServiceRuntimeLevel(ApplicationServices.RuntimeLevel.Init)
interface FormsService : ApplicationServices.Service {
    val formsModel: FormsModel

    /**
     * Note: this API may seem like it needs to refresh the storage whenever the scope changes.
     *
     * This would be true for navigation between the views, however search within a list should be
     * consistent throughout the viewmodel.
     *
     * Example:
     * FormsPage(scope #1)
     *    +-> listItem(namespace=1)
     *    +-> listItem(namespace=2)
     *    +-> listItem(namespace=3)
     *
     *  At the time of creating this page, it binds storage for given scope + key, however the
     *  scope does not change. If one needs to update the storage, create a new viewmodel to reset
     *  the storage.
     */
    fun getFormsPage(request: FormsNavigationRequest): FormsPage
    /**
     * Scope overload, so the page is built with the scope's params already applied to the
     * parametrized storage keys.
     */
    fun getFormsPage(scope: FormsNavigationScope): FormsPage
}
