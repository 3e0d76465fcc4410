/*
 * Declares a notification channel manager key for the service container.
 */
package cz.dorvezo.softphone.notification.channel

import cz.dorvezo.startup.ApplicationServices

interface ChannelManager : ApplicationServices.Service
