/*
 * Implements the supported schemes service type with no members beyond the base implementation.
 */
package cz.dorvezo.deeplink

import cz.dorvezo.startup.ApplicationServices

class SupportedSchemesServiceImpl : ApplicationServices.ServiceImpl(), SupportedSchemesService
