/*
 * Implements InitialScreenService with nothing beyond the inherited service base.
 */
package cz.dorvezo.cloudsoftphone.provisioning

import cz.dorvezo.startup.ApplicationServices

class InitialScreenServiceImpl : ApplicationServices.ServiceImpl(), InitialScreenService
