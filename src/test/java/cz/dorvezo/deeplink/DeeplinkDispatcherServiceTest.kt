/*
 * Checks that the deeplink dispatcher passes a dialled number, a cloud account and a provisioning
 * link on to the core, whose stub records each value for the assertions.
 */
package cz.dorvezo.deeplink

import android.net.Uri

import cz.dorvezo.deeplink.entity.TelecomNumber
import cz.dorvezo.deeplink.entity.ThemedCloudAccount
import cz.dorvezo.libsoftphone.data.DialAction
import cz.dorvezo.provisioning.ProvisioningService
import cz.dorvezo.startup.Embryo
import stubs.core.DeeplinkNativeDeeplinkShadow as Core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeeplinkDispatcherServiceTest {
    /**
     * Looked up when the test object is built, before the test method runs.
     */
    private val dispatcher = Embryo.getService(DeeplinkDispatcherService::class.java)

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
        // A cloud account also sets the provisioning service's current cloud id and marks
        // provisioning as prepared.
        assertTrue(provisioning.getCurrentCloudId() == "acme" && provisioning.hasPreparedProvisioning)
        assertEquals("https://example.com/p", Core.getProvisioningUri())
        // The true passed with the link arrives at the core as the secure flag.
        assertTrue(Core.isProvisioningSecure())
    }
}
