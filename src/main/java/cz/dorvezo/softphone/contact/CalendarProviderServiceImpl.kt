/*
 * An open, memberless CalendarProviderService implementation built on
 * ApplicationServices.ServiceImpl.
 */
package cz.dorvezo.softphone.contact

import cz.dorvezo.startup.ApplicationServices

open class CalendarProviderServiceImpl : ApplicationServices.ServiceImpl(), CalendarProviderService
