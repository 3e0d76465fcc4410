package cz.dorvezo.notification

import cz.dorvezo.libsoftphone.data.push.NotificationRequest
import cz.dorvezo.startup.ApplicationServices

interface GuiNotificationService : ApplicationServices.Service {
	/** Posts an Android notification with the request's title and text. */
	fun showNotificationRequest(request: NotificationRequest)
}
