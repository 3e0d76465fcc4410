package cz.dorvezo.provisioning

import cz.dorvezo.ali.Xml
import cz.dorvezo.commons.Disposable
import cz.dorvezo.startup.ApplicationServices
import cz.dorvezo.startup.ServiceRuntimeLevel
import cz.dorvezo.util.TroubleshootingSetting

/**
 * Service holding provisioning state.
 */
@ServiceRuntimeLevel(ApplicationServices.RuntimeLevel.Init)
interface ProvisioningService : ApplicationServices.Service {
    /**
     * Returns the current cloud ID.
     */
    fun getCurrentCloudId(): String

    /**
     * The [TroubleshootingSetting] currently in effect.
     */
    val troubleshootingSetting: TroubleshootingSetting

    /**
     * Tells whether provisioning is prepared.
     */
    val hasPreparedProvisioning: Boolean

    /**
     * Tells Whether device is provisioned
     */
    val isProvisioned: Boolean

    /**
     * Returns whether this is a test build.
     */
    val isTestBuild: Boolean

    /**
     * Returns whether provisioning is test provisioning.
     */
    val isTestProvisioning: Boolean

    /**
     * Runs provisioning again.
     */
    fun reprovision()

    /**
     * Completes provisioning with the given external provisioning documents.
     */
    fun onProvisioned(
        extProv: Xml? = null,
        globalExtProv: Xml? = null
    )

    /**
     * Subscribes to notifications about provisioning changes.
     */
    fun subscribeToProvisioningChanges(provisioningCallback: ProvisioningCallback): Disposable

    /**
     * Clears the provisioning state held by this service: the state that onProvisioned completes
     * and reprovision runs again.
     */
    fun clearProvisioning()

}
