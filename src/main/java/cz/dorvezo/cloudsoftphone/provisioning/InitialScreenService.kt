/*
 * A service interface that adds no members of its own.
 */
package cz.dorvezo.cloudsoftphone.provisioning

import cz.dorvezo.startup.ApplicationServices

interface InitialScreenService : ApplicationServices.Service
