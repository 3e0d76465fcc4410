/*
 * Declares an application service that adds nothing to its inherited service base.
 */
package cz.dorvezo.adc

import cz.dorvezo.startup.ApplicationServices

class DebugBroadcastNativeBridge : ApplicationServices.ServiceImpl(), ApplicationServices.Service
