/*
 * Declares a meeting service key for the app's service container.
 */
package cz.dorvezo.softphone.meeting

import cz.dorvezo.startup.ApplicationServices

interface MeetingService : ApplicationServices.Service
