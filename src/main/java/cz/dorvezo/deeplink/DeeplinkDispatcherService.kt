/*
 * Declares an application service at the Init runtime level with one callback per kind of target:
 * a themed cloud account, a provisioning URI with a secure flag, a phone number with a dial
 * action, or a URL command. Each callback also receives a Context.
 */
package cz.dorvezo.deeplink

import android.content.Context
import android.net.Uri

import cz.dorvezo.browser.UrlCommandService
import cz.dorvezo.deeplink.entity.TelecomNumber
import cz.dorvezo.deeplink.entity.ThemedCloudAccount
import cz.dorvezo.libsoftphone.data.DialAction
import cz.dorvezo.startup.ApplicationServices
import cz.dorvezo.startup.ServiceRuntimeLevel

/**
 * The annotation sets the runtime level at which ApplicationServices registers this service.
 */
@ServiceRuntimeLevel(ApplicationServices.RuntimeLevel.Init)
interface DeeplinkDispatcherService : ApplicationServices.Service {
    fun onCloudAccount(context: Context, account: ThemedCloudAccount)
    fun onProvisioning(context: Context, uri: Uri, secure: Boolean)
    fun onPhoneNumber(context: Context, number: TelecomNumber, dialAction: DialAction)
    fun onCommand(context: Context, command: UrlCommandService.URLCommand)
}
