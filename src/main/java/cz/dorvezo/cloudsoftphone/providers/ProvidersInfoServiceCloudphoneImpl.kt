/*
 * A providers info service taking all its behaviour from the inherited service base.
 */
package cz.dorvezo.cloudsoftphone.providers

import cz.dorvezo.providers.ProvidersInfoService
import cz.dorvezo.startup.ApplicationServices

class ProvidersInfoServiceCloudphoneImpl : ApplicationServices.ServiceImpl(), ProvidersInfoService
