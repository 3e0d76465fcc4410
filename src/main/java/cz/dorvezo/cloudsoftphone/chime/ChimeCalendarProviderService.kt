/*
 * A service interface that adds no members to the application service type.
 */
package cz.dorvezo.cloudsoftphone.chime

import cz.dorvezo.startup.ApplicationServices

interface ChimeCalendarProviderService : ApplicationServices.Service
