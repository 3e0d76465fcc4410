/*
 * Declares an in-call overlay service key for the service container.
 */
package cz.dorvezo.softphone.overlay

import cz.dorvezo.startup.ApplicationServices

interface InCallOverlayService : ApplicationServices.Service
