package cz.dorvezo.cloudsoftphone.notification.impl

import cz.dorvezo.cloudsoftphone.chime.notification.ChimeNotificationService
import cz.dorvezo.softphone.notification.impl.CommonNotificationServiceImpl

/**
 * One object behind the GUI, softphone and Chime notification services.
 */
class CloudphoneCommonNotificationServiceImpl : CommonNotificationServiceImpl(), ChimeNotificationService
