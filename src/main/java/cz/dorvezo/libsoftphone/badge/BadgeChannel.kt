package cz.dorvezo.libsoftphone.badge

/**
 * The badge channels of the web tabs.
 */
sealed class BadgeChannel(channel: String) {
    val address = BadgeAddress(channel)

    class Browser : BadgeChannel("browser")

    class LinkupMessaging : BadgeChannel("messaging")
}
