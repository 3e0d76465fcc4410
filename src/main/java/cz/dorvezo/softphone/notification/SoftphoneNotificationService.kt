/*
 * Declares the softphone notification service key for the service container.
 */
package cz.dorvezo.softphone.notification

import cz.dorvezo.startup.ApplicationServices

interface SoftphoneNotificationService : ApplicationServices.Service
