/*
 * Provisioning as the inherited GUI softphone service does, with the cloud ID taken from
 * CloudphoneContext.
 */
package cz.dorvezo.cloudsoftphone.provisioning

import cz.dorvezo.cloudsoftphone.content.CloudphoneContext
import cz.dorvezo.softphone.provisioning.GuiSoftphoneProvisioningServiceImpl

class CloudphoneProvisioningServiceImpl : GuiSoftphoneProvisioningServiceImpl() {
    /**
     * Read from the core on every call; nothing is cached here.
     */
    override fun getCurrentCloudId(): String = CloudphoneContext.instance().cloudId.get()
}
