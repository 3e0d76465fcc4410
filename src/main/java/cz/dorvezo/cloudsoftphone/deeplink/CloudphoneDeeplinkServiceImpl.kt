/*
 * A deep link service taking all its behaviour from the inherited service base.
 */
package cz.dorvezo.cloudsoftphone.deeplink

import cz.dorvezo.deeplink.DeeplinkService
import cz.dorvezo.startup.ApplicationServices

class CloudphoneDeeplinkServiceImpl : ApplicationServices.ServiceImpl(), DeeplinkService
