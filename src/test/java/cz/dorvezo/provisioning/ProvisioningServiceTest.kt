/*
 * Checks, under Robolectric, that ProvisioningService reports the cloud id and the troubleshooting
 * and test-provisioning flags it gets from the core. It then checks that onProvisioned marks the
 * service provisioned, hands the XML text to the core and notifies the subscriber once. Last,
 * clearing provisioning and reprovisioning after the subscription is disposed must still reach the
 * core.
 */
package cz.dorvezo.provisioning

import cz.dorvezo.ali.Xml
import cz.dorvezo.startup.Embryo
import cz.dorvezo.util.TroubleshootingSetting
import stubs.core.ContextSettings
import stubs.core.ProvisioningNativeProvisioningShadow as Core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProvisioningServiceTest {
    @Test
    fun stateProvisionClearAndReprovision() {
        val service = Embryo.getService(ProvisioningService::class.java)
        ContextSettings.set("cloudId", "acme")
        Core.setTroubleshootingEnabled(true)
        Core.setTestProvisioning(true)
        assertEquals("acme", service.getCurrentCloudId())
        assertEquals(TroubleshootingSetting.Enabled, service.troubleshootingSetting)
        assertTrue(service.isTestProvisioning)
        // Test provisioning being on does not make the service count as provisioned or as a test
        // build.
        assertFalse(service.isProvisioned || service.isTestBuild)

        var notified = 0
        val subscription = service.subscribeToProvisioningChanges { notified++ }
        service.onProvisioned(Xml("<prov><cloudId>acme</cloudId></prov>"))
        assertTrue(service.isProvisioned && notified == 1)
        assertEquals("<prov><cloudId>acme</cloudId></prov>", Core.getExtProv())

        service.clearProvisioning()
        assertFalse(service.isProvisioned)
        subscription.dispose()
        service.reprovision()
        assertEquals(1, Core.getReprovisionCount())
        // The count is still one because the subscription was disposed before reprovision, so only
        // onProvisioned notified.
        assertEquals(1, notified)
    }
}
