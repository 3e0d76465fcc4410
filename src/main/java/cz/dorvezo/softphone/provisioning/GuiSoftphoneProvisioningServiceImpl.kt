/*
 * Answers provisioning queries and commands by passing them to the core, and tells subscribers
 * when provisioning is set or redone. Each property reads the core again on every access, and
 * nothing is cached here.
 */
package cz.dorvezo.softphone.provisioning

import android.content.pm.ApplicationInfo

import cz.dorvezo.ali.Xml
import cz.dorvezo.commons.Disposable
import cz.dorvezo.libsoftphone.internal.ListenerHolder
import cz.dorvezo.provisioning.ProvisioningCallback
import cz.dorvezo.provisioning.ProvisioningService
import cz.dorvezo.startup.ApplicationServices
import cz.dorvezo.util.TroubleshootingSetting

/**
 * Answers from the provisioning state held by the core; a plain softphone has no cloud ID.
 */
open class GuiSoftphoneProvisioningServiceImpl : ApplicationServices.ServiceImpl(), ProvisioningService {

    /**
     * Callbacks are told after reprovision and onProvisioned; clearProvisioning does not notify
     * them.
     */
    private val provisioningCallbacks = ListenerHolder<ProvisioningCallback>()

    /**
     * Returns an empty string, never null.
     */
    override fun getCurrentCloudId(): String = ""

    override val troubleshootingSetting: TroubleshootingSetting
        get() = if (NativeProvisioning.isTroubleshootingEnabled()) {
            TroubleshootingSetting.Enabled
        } else {
            TroubleshootingSetting.Disabled
        }

    override val hasPreparedProvisioning: Boolean
        get() = NativeProvisioning.hasPreparedProvisioning()

    override val isProvisioned: Boolean
        get() = NativeProvisioning.isProvisioned()

    /**
     * Taken from the manifest's debuggable flag rather than the core, so it can differ from
     * isTestProvisioning.
     */
    override val isTestBuild: Boolean
        get() = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    override val isTestProvisioning: Boolean
        get() = NativeProvisioning.isTestProvisioning()

    override fun reprovision() {
        NativeProvisioning.reprovision()
        // Subscribers are notified only after the core call has returned.
        notifyProvisioningChanged()
    }

    override fun onProvisioned(extProv: Xml?, globalExtProv: Xml?) {
        NativeProvisioning.provision(extProv, globalExtProv)
        notifyProvisioningChanged()
    }

    override fun subscribeToProvisioningChanges(provisioningCallback: ProvisioningCallback): Disposable {
        return provisioningCallbacks.add(provisioningCallback)
    }

    override fun clearProvisioning() {
        NativeProvisioning.clearProvisioning()
    }

    private fun notifyProvisioningChanged() {
        // Calls each subscribed callback in turn through the holder.
        provisioningCallbacks.apply { it.onProvisioningChanged() }
    }
}
