/*
 * Declares a service type with no members, extending the application service interface.
 */
package cz.dorvezo.content

import cz.dorvezo.startup.ApplicationServices

interface CallActionSheetService : ApplicationServices.Service
