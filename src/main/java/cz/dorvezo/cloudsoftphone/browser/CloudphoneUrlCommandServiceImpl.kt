/*
 * Routes URL commands in a fixed order. First the startup lifecycle must reach ready, then the
 * base GUI handler gets the first try. After that, an action naming a tab opens HomeActivity on
 * that tab, and anything else goes to the cloud context.
 */
package cz.dorvezo.cloudsoftphone.browser

import android.content.Context
import android.content.Intent

import cz.dorvezo.browser.GuiUrlCommandServiceImpl
import cz.dorvezo.browser.UrlCommandService
import cz.dorvezo.cloudsoftphone.content.CloudphoneContext
import cz.dorvezo.libsoftphone.Instance
import cz.dorvezo.softphone.app.HomeActivity
import cz.dorvezo.softphone.app.Tab

class CloudphoneUrlCommandServiceImpl : GuiUrlCommandServiceImpl() {

    override fun tryHandleCommand(context: Context, urlCommand: UrlCommandService.URLCommand): Boolean {
        return when {
            // If the lifecycle cannot be upgraded, the command is reported as unhandled without
            // reaching any handler.
            !tryUpgradeStartupLifecycleToReady() -> false
            super.tryHandleCommand(context, urlCommand) -> true
            isValidTabTag(urlCommand) -> showTabWithId(context, urlCommand)
            else -> handleUrlCommand(urlCommand)
        }
    }

    private fun handleUrlCommand(urlCommand: UrlCommandService.URLCommand): Boolean {
        return when {
            // Returns false instead of calling CloudphoneContext while the library Instance is not
            // initialized.
            !Instance.isInitialized() -> false
            else -> CloudphoneContext.instance().handleUrlCommand(urlCommand.action)
        }
    }

    private fun isValidTabTag(urlCommand: UrlCommandService.URLCommand): Boolean {
        return Tab.from(urlCommand.action) != null
    }

    private fun showTabWithId(context: Context, urlCommand: UrlCommandService.URLCommand): Boolean {
        val intent = Intent(context, HomeActivity::class.java).apply {
            // SINGLE_TOP with CLEAR_TOP reuses an existing HomeActivity and clears the activities
            // above it, instead of stacking a new copy. The tab id and the command's URI travel as
            // extras.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
            putExtra("cz.dorvezo.softphone.TAB_ID", urlCommand.action)
            putExtra("cz.dorvezo.softphone.TAB_QUERY_PARAMS", urlCommand.toUri())
            action = "cz.dorvezo.softphone.SHOW_TAB"
        }
        context.startActivity(intent)
        return true
    }
}
