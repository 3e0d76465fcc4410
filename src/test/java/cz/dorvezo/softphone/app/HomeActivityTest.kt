package cz.dorvezo.softphone.app

import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.view.children

import cz.dorvezo.cloudsoftphone.chime.fragment.ChimeFragment
import cz.dorvezo.gui.softphone.R
import cz.dorvezo.softphone.browser.WebTabFragment
import cz.dorvezo.softphone.history.fragment.BroadsoftHistoryFragment
import cz.dorvezo.softphone.history.fragment.HistoryFragment
import cz.dorvezo.startup.Embryo
import cz.dorvezo.widget.DorvezoWebView

import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import stubs.core.ContextSettings
import stubs.core.GuiAppInterfaceCore
import stubs.core.InstanceContactsShadow
import stubs.core.InstanceShadow

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @Before
    fun setUp() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_WEBVIEW, true)
        ContextSettings.set("tabOrder", "browser,quickdial,history,contacts")
        ContextSettings.set("customTabUrl", "https://a.com/tab")
    }

    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup()
    private fun tabs(home: HomeActivity) = home.findViewById<LinearLayout>(R.id.home_tabs)!!.children.map { it as Button }.toList()
    private fun shown(home: HomeActivity) = home.supportFragmentManager.findFragmentById(R.id.home_tab_content)!!

    @Test
    fun tabsShowInProvisionedOrder() {
        val home = home().get()
        // contacts is in tabOrder but is left out while no contact source is provisioned.
        assertEquals(listOf("browser", "quickdial", "history"), tabs(home).map { it.text })
        assertTrue(shown(home) is WebTabFragment)
        ContextSettings.set("customTabUrl", "")
        InstanceContactsShadow.addSource("device")
        // With an empty customTabUrl the browser tab drops out, and with a device source the
        // contacts tab appears in a freshly built activity.
        assertEquals(listOf("quickdial", "history", "contacts"), tabs(home().get()).map { it.text })
    }

    @Test
    fun historyAndConferencingByType() {
        ContextSettings.set("callLogSources", "broadsoft,EventHistory")
        ContextSettings.set("conferencingType", "JITSI")
        val tabs = Embryo.getService(TabRegistrarService::class.java)
        // With these sources the history tab is a HistoryFragment, JITSI conferencing is a web
        // tab, and an empty conferencing type gives a ChimeFragment.
        assertTrue(tabs.getFragment(Tab.HISTORY) is HistoryFragment && tabs.getFragment(Tab.CONFERENCING) is WebTabFragment)
        ContextSettings.set("conferencingType", "")
        assertTrue(tabs.getFragment(Tab.CONFERENCING) is ChimeFragment)
    }

    @Test
    fun urlCommandsShowATabOrGoToTheCore() {
        val home = home()
        val core = GuiAppInterfaceCore.create()
        core.onAppPathCalled("app://history?filter=missed")
        // The core's URL handling starts an activity, and passing that intent back through
        // newIntent shows the history tab with the query kept in the fragment's arguments.
        home.newIntent(shadowOf(home.get()).nextStartedActivity)
        assertTrue(shown(home.get()) is BroadsoftHistoryFragment)
        val query = shown(home.get()).requireArguments().getParcelable<Uri>(HomeActivity.EXTRA_TAB_QUERY_PARAMS)
        assertEquals("missed", query?.getQueryParameter("filter"))
        ContextSettings.knowUrlCommand("logout")
        core.onAppPathCalled("app://logout")
        InstanceShadow.setInitialized(true)
        core.onAppPathCalled("app://logout")
        core.onAppPathCalled("app://")
        assertEquals(listOf("logout"), ContextSettings.urlCommands())
    }

    @Test
    fun webTabsLoadTheirPage() {
        ContextSettings.set("tabOrder", "browser,messaging")
        ContextSettings.set("linkupMessagingUIHost", "chat.a.com")
        val home = home().get()
        // page() reads the WebView again on each call, as the first child of webViewContainer.
        fun page() = home.findViewById<FrameLayout>(R.id.webViewContainer)!!.getChildAt(0) as DorvezoWebView
        page().loadUrl("https://a.com/x")
        // After the page navigates away, the home button loads customTabUrl again. Clicking the
        // second tab, messaging, loads https with the linkupMessagingUIHost host.
        home.findViewById<Button>(R.id.homeButton)!!.performClick()
        assertEquals("https://a.com/tab", shadowOf(page()).lastLoadedUrl)
        tabs(home)[1].performClick()
        assertEquals("https://chat.a.com", shadowOf(page()).lastLoadedUrl)
    }
}
