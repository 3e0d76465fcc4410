/*
 * Push handler owner implementation that adds nothing to the base service.
 */
package cz.dorvezo.softphone.push

import cz.dorvezo.startup.ApplicationServices

class PushHandlerOwnerImpl : ApplicationServices.ServiceImpl(), PushHandlerOwner
