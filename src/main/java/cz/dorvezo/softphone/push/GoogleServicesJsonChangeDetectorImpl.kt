/*
 * Implementation of that detector key that adds nothing to the base service.
 */
package cz.dorvezo.softphone.push

import cz.dorvezo.startup.ApplicationServices

class GoogleServicesJsonChangeDetectorImpl : ApplicationServices.ServiceImpl(), GoogleServicesJsonChangeDetector
