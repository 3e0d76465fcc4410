/*
 * Push token change notifier implementation that adds nothing to the base service.
 */
package cz.dorvezo.softphone.push

import cz.dorvezo.startup.ApplicationServices

class PushTokenChangeNotifierImpl : ApplicationServices.ServiceImpl(), PushTokenChangeNotifier
