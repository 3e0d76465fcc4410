/*
 * Declares a push handler owner key for the service container.
 */
package cz.dorvezo.softphone.push

import cz.dorvezo.startup.ApplicationServices

interface PushHandlerOwner : ApplicationServices.Service
