/*
 * A notification service interface adding no members to the application service type.
 */
package cz.dorvezo.cloudsoftphone.chime.notification

import cz.dorvezo.startup.ApplicationServices

interface ChimeNotificationService : ApplicationServices.Service
