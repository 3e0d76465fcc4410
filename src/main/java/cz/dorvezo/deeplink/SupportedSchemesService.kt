/*
 * Declares a service type with no members, extending the application service interface.
 */
package cz.dorvezo.deeplink

import cz.dorvezo.startup.ApplicationServices

interface SupportedSchemesService : ApplicationServices.Service
