/*
 * Binds the push service interface to an app implementation with no members.
 */
package cz.dorvezo.softphone.push

import cz.dorvezo.push.PushService
import cz.dorvezo.startup.ApplicationServices

class GuiSoftphonePushServiceImpl : ApplicationServices.ServiceImpl(), PushService
