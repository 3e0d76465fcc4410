package cz.dorvezo.softphone.browser

import cz.dorvezo.libsoftphone.badge.BadgeAddress
import cz.dorvezo.libsoftphone.badge.BadgeChannel
import cz.dorvezo.softphone.browser.data.WebTabUseCase
import cz.dorvezo.softphone.browser.ipc.data.ManagerUsecase
import cz.dorvezo.startup.ApplicationServices

/**
 * Defaults for every use case: no page, no auto refresh, the browser badge and general IPC, not
 * allowed.
 */
open class WebviewSettingsServiceImpl : ApplicationServices.ServiceImpl(), WebviewSettingsService {
    override fun autoRefreshEnabled(useCase: WebTabUseCase): Boolean = false

    /** A value without a scheme, such as a bare host, is opened over https. */
    override fun getBaseUrl(useCase: WebTabUseCase): String {
        val url = getBaseUrlInternal(useCase)
        return if (url.isEmpty() || url.contains("://")) url else "https://$url"
    }

    protected open fun getBaseUrlInternal(useCase: WebTabUseCase): String = ""

    override fun getBadgeAddress(useCase: WebTabUseCase): BadgeAddress = BadgeChannel.Browser().address

    override fun getIPCUseCase(useCase: WebTabUseCase): ManagerUsecase = ManagerUsecase.General

    override fun isIPCAllowed(useCase: WebTabUseCase): Boolean = false
}
