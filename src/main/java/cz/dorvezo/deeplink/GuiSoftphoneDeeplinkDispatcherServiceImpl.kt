/*
 * Routes parsed deeplinks. Cloud accounts, provisioning URIs and phone numbers go straight to
 * native code through NativeDeeplink, which receives only the fields extracted from each entity.
 * URL commands go to the UrlCommandService obtained from Embryo. The context is used only for
 * commands. The class is open, so a subclass may override any handler.
 */
package cz.dorvezo.deeplink

import android.content.Context
import android.net.Uri

import cz.dorvezo.browser.UrlCommandService
import cz.dorvezo.deeplink.entity.TelecomNumber
import cz.dorvezo.deeplink.entity.ThemedCloudAccount
import cz.dorvezo.libsoftphone.data.DialAction
import cz.dorvezo.startup.ApplicationServices
import cz.dorvezo.startup.Embryo

open class GuiSoftphoneDeeplinkDispatcherServiceImpl : ApplicationServices.ServiceImpl(), DeeplinkDispatcherService {

    override fun onCloudAccount(context: Context, account: ThemedCloudAccount) {
        NativeDeeplink.provisionCloudAccount(account.cloudId)
    }

    override fun onProvisioning(context: Context, uri: Uri, secure: Boolean) {
        NativeDeeplink.provisionFromUri(uri.toString(), secure)
    }

    override fun onPhoneNumber(context: Context, number: TelecomNumber, dialAction: DialAction) {
        NativeDeeplink.dial(number.number, dialAction)
    }

    override fun onCommand(context: Context, command: UrlCommandService.URLCommand) {
        Embryo.getService(UrlCommandService::class.java).tryHandleCommand(context, command)
    }
}
