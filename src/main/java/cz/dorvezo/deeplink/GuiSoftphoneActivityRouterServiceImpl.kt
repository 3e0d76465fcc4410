/*
 * Implements the activity router service type with no members beyond the base implementation.
 */
package cz.dorvezo.deeplink

import cz.dorvezo.startup.ApplicationServices

class GuiSoftphoneActivityRouterServiceImpl : ApplicationServices.ServiceImpl(), ActivityRouterService
