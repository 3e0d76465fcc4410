package cz.dorvezo.notification

import cz.dorvezo.startup.ApplicationServices

class LocationNotificationServiceGuiImpl : ApplicationServices.ServiceImpl(), LocationNotificationService
