package cz.dorvezo.notification

import cz.dorvezo.startup.ApplicationServices

interface NotificationsChannelsService : ApplicationServices.Service {
	/** Creates the channel for general notifications when missing and returns its id. */
	fun getOrCreateGeneralChannel(): String
}
