/*
 * Fills the deeplink service slot with an implementation that adds no behaviour.
 */
package cz.dorvezo.deeplink

import cz.dorvezo.startup.ApplicationServices

class EmptyDeeplinkServiceImpl : ApplicationServices.ServiceImpl(), DeeplinkService
