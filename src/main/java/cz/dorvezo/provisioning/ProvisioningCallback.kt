package cz.dorvezo.provisioning

/**
 * Told when provisioning completes, runs again or is cleared.
 */
fun interface ProvisioningCallback {
    fun onProvisioningChanged()
}
