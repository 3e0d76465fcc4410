/*
 * Implements DeeplinkService on ApplicationServices.ServiceImpl without adding any members.
 */
package cz.dorvezo.softphone.deeplink

import cz.dorvezo.deeplink.DeeplinkService
import cz.dorvezo.startup.ApplicationServices

class DeeplinkServiceImpl : ApplicationServices.ServiceImpl(), DeeplinkService
