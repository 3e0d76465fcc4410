package cz.dorvezo.forms2

/**
 * Action that opens the detail screen of the notification channel.
 */
interface FormsActionAndroidNotificationChannelSettings : FormsAction {
    /**
     * Identifier of the notification channel whose settings screen is opened.
     */
    val channelId: String
}
