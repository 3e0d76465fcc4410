/*
 * Creates the general notification channel the first time it is asked for and returns its id on
 * every call. Callers can post to that id without checking whether the channel exists. The class
 * is open, so a subclass can build on it.
 */
package cz.dorvezo.softphone.notification.channel

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

import cz.dorvezo.gui.softphone.R
import cz.dorvezo.notification.NotificationsChannelsService
import cz.dorvezo.startup.ApplicationServices

open class GuiSoftphoneNotificationsChannelsServiceImpl : ApplicationServices.ServiceImpl(), NotificationsChannelsService {

    override fun getOrCreateGeneralChannel(): String {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // An existing channel is left alone, so its name and importance stay as they were when it
        // was first created.
        if (notificationManager.getNotificationChannel(GENERAL_CHANNEL_ID) == null) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    GENERAL_CHANNEL_ID,
                    getString(R.string.notification_channel_general),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
        return GENERAL_CHANNEL_ID
    }

    companion object {
        private const val GENERAL_CHANNEL_ID = "general"
    }
}
