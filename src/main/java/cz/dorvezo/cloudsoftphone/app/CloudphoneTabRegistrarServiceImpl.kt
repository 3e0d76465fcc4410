/*
 * Decides which fragment backs each home-screen tab and whether the browser, messaging and
 * conferencing tabs are shown. It reads current settings from the softphone and cloud context
 * singletons, and any tab it does not match falls through to the base TabRegistrarServiceImpl.
 */
package cz.dorvezo.cloudsoftphone.app

import android.content.Context
import android.text.TextUtils

import cz.dorvezo.cloudsoftphone.chime.fragment.ChimeFragment
import cz.dorvezo.cloudsoftphone.content.CloudphoneContext
import cz.dorvezo.cloudsoftphone.jitsi.ConferencingUtil
import cz.dorvezo.softphone.app.HomeFragment
import cz.dorvezo.softphone.app.Tab
import cz.dorvezo.softphone.app.TabRegistrarServiceImpl
import cz.dorvezo.softphone.browser.WebTabFragment
import cz.dorvezo.softphone.browser.data.WebTabUseCase
import cz.dorvezo.softphone.browser.linkupmessaging.LinkupMessagingUtil
import cz.dorvezo.softphone.content.SoftphoneGuiContext
import cz.dorvezo.softphone.history.fragment.BaseHistoryFragment
import cz.dorvezo.softphone.history.fragment.BroadsoftHistoryFragment
import cz.dorvezo.softphone.history.fragment.HistoryFragment
import cz.dorvezo.util.Util

class CloudphoneTabRegistrarServiceImpl : TabRegistrarServiceImpl() {

    /**
     * Picks the history screen by a case-insensitive substring match on the call log sources
     * setting. A value such as "EventHistory,other" yields HistoryFragment, while an empty or
     * unrelated value yields BroadsoftHistoryFragment.
     */
    override fun getHistoryFragment(): BaseHistoryFragment {
        return if (SoftphoneGuiContext.instance().callLogSources.get().contains("eventhistory", ignoreCase = true)) {
            HistoryFragment()
        } else {
            BroadsoftHistoryFragment()
        }
    }

    override fun getFragment(tab: Tab): HomeFragment {
        val fragment = when (tab) {
            Tab.BROWSER -> WebTabFragment.create(WebTabUseCase.Browser)
            Tab.LINKUP_MESSAGING -> WebTabFragment.create(WebTabUseCase.LinkupMessaging)
            Tab.CONFERENCING -> getConferencingFragment()
            else -> super.getFragment(tab)
        }
        return fragment
    }

    override fun shouldShowTabInternal(context: Context, tab: Tab): Boolean {
        return when (tab) {
            // The browser tab needs all three checks to pass: a custom tab URL that is neither
            // null nor empty, the external browser option off, and an available WebView. && stops
            // at the first check that fails.
            Tab.BROWSER -> !TextUtils.isEmpty(SoftphoneGuiContext.instance().customTabUrl.get())
                && !SoftphoneGuiContext.instance().externalBrowserTab.get()
                && Util.isWebViewAvailable(context)
            Tab.LINKUP_MESSAGING -> LinkupMessagingUtil.isLinkupMessagingEnabled()
            Tab.CONFERENCING -> ConferencingUtil.isEnabled(context)
            else -> super.shouldShowTabInternal(context, tab)
        }
    }

    private fun getConferencingFragment(): HomeFragment {
        // Only a conferencing type equal to "jitsi", ignoring case, opens the conference web tab.
        // Any other value, including an empty one, falls back to ChimeFragment.
        return if (CloudphoneContext.instance().conferencingType.get().equals("jitsi", ignoreCase = true)) {
            WebTabFragment.create(WebTabUseCase.TogetherConference)
        } else {
            ChimeFragment()
        }
    }
}
