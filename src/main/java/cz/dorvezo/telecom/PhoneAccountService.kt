/*
 * Declares the phone account service key for the service container.
 */
package cz.dorvezo.telecom

import cz.dorvezo.startup.ApplicationServices

interface PhoneAccountService : ApplicationServices.Service
