package cz.dorvezo.deeplink

import android.net.Uri
import android.widget.Button
import android.widget.LinearLayout

import cz.dorvezo.browser.UrlCommandService
import cz.dorvezo.deeplink.entity.TelecomNumber
import cz.dorvezo.deeplink.entity.ThemedCloudAccount
import cz.dorvezo.gui.softphone.R
import cz.dorvezo.libsoftphone.data.DialAction
import cz.dorvezo.softphone.app.HomeActivity
import cz.dorvezo.provisioning.ProvisioningService
import cz.dorvezo.startup.Embryo
import stubs.core.DeeplinkNativeDeeplinkShadow as Core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeeplinkDispatcherServiceTest {
    private val dispatcher = Embryo.getService(DeeplinkDispatcherService::class.java)

    @Test
    fun commandForTheHistoryTabSwitchesHome() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        dispatcher.onCommand(home, UrlCommandService.URLCommand("history", emptyMap()))
        controller.newIntent(shadowOf(home).nextStartedActivity)

        val tabs = home.findViewById<LinearLayout>(R.id.home_tabs)!!
        assertEquals("history", (0 until tabs.childCount).map { tabs.getChildAt(it) as Button }.single { it.isSelected }.text)
    }

    @Test
    fun numberAndProvisioningGoToCore() {
        val context = RuntimeEnvironment.getApplication()
        dispatcher.onPhoneNumber(context, TelecomNumber("123"), DialAction.CALL)
        dispatcher.onCloudAccount(context, ThemedCloudAccount("acme"))
        dispatcher.onProvisioning(context, Uri.parse("https://example.com/p"), true)

        assertEquals("123", Core.getDialedNumber())
        assertEquals(DialAction.CALL, Core.getDialAction())
        assertEquals("acme", Core.getProvisionedCloudId())
        val provisioning = Embryo.getService(ProvisioningService::class.java)
        assertTrue(provisioning.getCurrentCloudId() == "acme" && provisioning.hasPreparedProvisioning)
        assertEquals("https://example.com/p", Core.getProvisioningUri())
        assertTrue(Core.isProvisioningSecure())
    }
}
