package cz.dorvezo.deeplink.entity

/** A cloud account that a deeplink asks to provision for. */
data class ThemedCloudAccount(val cloudId: String)
