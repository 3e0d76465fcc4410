package cz.dorvezo.notification

import cz.dorvezo.startup.ApplicationServices

interface LocationNotificationService : ApplicationServices.Service
