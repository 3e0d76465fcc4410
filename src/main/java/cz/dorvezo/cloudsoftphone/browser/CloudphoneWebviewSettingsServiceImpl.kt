/*
 * Gives the browser, messaging and conference web tabs their per-tab settings. Each method matches
 * the same three WebTabUseCase values and defers any other value to WebviewSettingsServiceImpl.
 * URLs and the custom-tab IPC flag are read from the context singletons on every call, so a
 * changed setting takes effect on the next query.
 */
package cz.dorvezo.cloudsoftphone.browser

import cz.dorvezo.cloudsoftphone.content.CloudphoneContext
import cz.dorvezo.libsoftphone.badge.BadgeAddress
import cz.dorvezo.libsoftphone.badge.BadgeChannel
import cz.dorvezo.softphone.browser.WebviewSettingsServiceImpl
import cz.dorvezo.softphone.browser.data.WebTabUseCase
import cz.dorvezo.softphone.browser.ipc.data.ManagerUsecase
import cz.dorvezo.softphone.content.SoftphoneGuiContext

class CloudphoneWebviewSettingsServiceImpl : WebviewSettingsServiceImpl() {

    override fun autoRefreshEnabled(useCase: WebTabUseCase): Boolean {
        return when (useCase) {
            WebTabUseCase.LinkupMessaging,
            WebTabUseCase.TogetherConference -> false
            WebTabUseCase.Browser -> true
            else -> super.autoRefreshEnabled(useCase)
        }
    }

    override fun getBaseUrlInternal(useCase: WebTabUseCase): String {
        return when (useCase) {
            // Each base URL comes straight from a stored setting, with no check here, so an empty
            // setting yields an empty base URL.
            WebTabUseCase.LinkupMessaging -> SoftphoneGuiContext.instance().linkupMessagingUIHost.get()
            WebTabUseCase.TogetherConference -> CloudphoneContext.instance().conferencingUIHost.get()
            WebTabUseCase.Browser -> SoftphoneGuiContext.instance().customTabUrl.get()
            else -> super.getBaseUrlInternal(useCase)
        }
    }

    override fun getBadgeAddress(useCase: WebTabUseCase): BadgeAddress {
        return when (useCase) {
            WebTabUseCase.LinkupMessaging -> BadgeChannel.LinkupMessaging().address
            WebTabUseCase.TogetherConference -> BadgeChannel.LinkupMessaging().address
            WebTabUseCase.Browser -> BadgeChannel.Browser().address
            else -> super.getBadgeAddress(useCase)
        }
    }

    override fun getIPCUseCase(useCase: WebTabUseCase): ManagerUsecase {
        return when (useCase) {
            WebTabUseCase.LinkupMessaging -> ManagerUsecase.Messaging
            WebTabUseCase.TogetherConference -> ManagerUsecase.Conferencing
            WebTabUseCase.Browser -> ManagerUsecase.General
            else -> super.getIPCUseCase(useCase)
        }
    }

    /**
     * IPC is always allowed for the messaging and conference tabs. For the custom browser tab it
     * follows the allowIPCInCustomTab setting, which is read fresh on each call.
     */
    override fun isIPCAllowed(useCase: WebTabUseCase): Boolean {
        return when (useCase) {
            WebTabUseCase.LinkupMessaging,
            WebTabUseCase.TogetherConference -> true
            WebTabUseCase.Browser -> SoftphoneGuiContext.instance().allowIPCInCustomTab.get()
            else -> super.isIPCAllowed(useCase)
        }
    }
}
