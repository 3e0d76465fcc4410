package cz.dorvezo.softphone.browser

import cz.dorvezo.libsoftphone.badge.BadgeAddress
import cz.dorvezo.softphone.browser.data.WebTabUseCase
import cz.dorvezo.softphone.browser.ipc.data.ManagerUsecase
import cz.dorvezo.startup.ApplicationServices

/**
 * The settings of each web tab use case.
 */
interface WebviewSettingsService : ApplicationServices.Service {
    /** Whether the page reloads when the tab comes back into view. */
    fun autoRefreshEnabled(useCase: WebTabUseCase): Boolean

    /** The page the tab opens and its home button returns to; empty when none is set. */
    fun getBaseUrl(useCase: WebTabUseCase): String

    fun getBadgeAddress(useCase: WebTabUseCase): BadgeAddress

    fun getIPCUseCase(useCase: WebTabUseCase): ManagerUsecase

    fun isIPCAllowed(useCase: WebTabUseCase): Boolean
}
