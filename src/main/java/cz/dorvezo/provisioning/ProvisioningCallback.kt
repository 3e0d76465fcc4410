package cz.dorvezo.provisioning

/**
 * Told when provisioning completes or runs again; clearing provisioning tells no one.
 */
fun interface ProvisioningCallback {
    fun onProvisioningChanged()
}
