/*
 * Binds the SDK listeners service interface to an app implementation with no members.
 */
package cz.dorvezo.softphone.provisioning

import cz.dorvezo.provisioning.SDKListenersService
import cz.dorvezo.startup.ApplicationServices

class GuiSoftphoneSDKListenersServiceImpl : ApplicationServices.ServiceImpl(), SDKListenersService
