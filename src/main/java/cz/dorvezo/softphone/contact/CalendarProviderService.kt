/*
 * An empty ApplicationServices.Service interface for the calendar provider, declaring no methods.
 */
package cz.dorvezo.softphone.contact

import cz.dorvezo.startup.ApplicationServices

interface CalendarProviderService : ApplicationServices.Service
