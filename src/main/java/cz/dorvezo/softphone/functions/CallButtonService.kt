/*
 * Declares a call button service key for the app's service container.
 */
package cz.dorvezo.softphone.functions

import cz.dorvezo.startup.ApplicationServices

interface CallButtonService : ApplicationServices.Service
