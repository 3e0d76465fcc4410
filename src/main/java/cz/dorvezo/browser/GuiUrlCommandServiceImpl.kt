package cz.dorvezo.browser

import android.content.Context
import android.net.Uri

import cz.dorvezo.startup.ApplicationServices
import cz.dorvezo.startup.StartupLifecycle

/**
 * Reads the action from the path, or from the host when the path is empty ("app://history"); the
 * GUI itself handles no command.
 */
open class GuiUrlCommandServiceImpl : ApplicationServices.ServiceImpl(), UrlCommandService {
    override fun parseURLCommand(uri: Uri): UrlCommandService.URLCommand? {
        val action = uri.pathSegments.joinToString("/").ifEmpty { uri.host.orEmpty() }
        if (action.isEmpty()) {
            return null
        }
        val queryParams = uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }
        return UrlCommandService.URLCommand(action, queryParams)
    }

    override fun tryHandleCommand(context: Context, urlCommand: UrlCommandService.URLCommand): Boolean = false

    protected fun tryUpgradeStartupLifecycleToReady(): Boolean =
        StartupLifecycle.tryUpgradeTo(StartupLifecycle.State.Ready)
}
