/*
 * In-call overlay service implementation that adds nothing to the base.
 */
package cz.dorvezo.softphone.overlay

import cz.dorvezo.startup.ApplicationServices

class InCallOverlayServiceImpl : ApplicationServices.ServiceImpl(), InCallOverlayService
