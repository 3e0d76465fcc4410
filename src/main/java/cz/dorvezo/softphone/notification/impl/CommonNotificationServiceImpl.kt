/*
 * Turns a notification request into a platform notification on the general channel. The
 * notification uses the request's title, text and id and the app's icon.
 */
package cz.dorvezo.softphone.notification.impl

import android.app.NotificationManager
import android.content.Context

import cz.dorvezo.ali.PlatformApiCalls
import cz.dorvezo.libsoftphone.data.push.NotificationRequest
import cz.dorvezo.notification.GuiNotificationService
import cz.dorvezo.notification.NotificationsChannelsService
import cz.dorvezo.softphone.notification.SoftphoneNotificationService
import cz.dorvezo.startup.ApplicationServices
import cz.dorvezo.startup.Embryo

/**
 * Posts the notifications that the core and the app ask for, on the general channel.
 */
open class CommonNotificationServiceImpl :
    ApplicationServices.ServiceImpl(),
    SoftphoneNotificationService,
    GuiNotificationService {

    /**
     * The request id becomes the notification id, so a second request with the same id replaces
     * the first one's notification.
     */
    override fun showNotificationRequest(request: NotificationRequest) {
        // Resolved on every call, so whichever channel service is bound is used and the channel
        // exists before posting.
        val channelId = Embryo.getService(NotificationsChannelsService::class.java).getOrCreateGeneralChannel()
        val notification = PlatformApiCalls.newNotificationBuilder(this, channelId)
            .setSmallIcon(applicationInfo.icon)
            .setContentTitle(request.title)
            .setContentText(request.text)
            .build()
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(request.id, notification)
    }
}
