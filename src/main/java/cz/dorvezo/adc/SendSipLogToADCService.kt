/*
 * Another application service whose whole behaviour comes from its inherited service base.
 */
package cz.dorvezo.adc

import cz.dorvezo.startup.ApplicationServices

class SendSipLogToADCService : ApplicationServices.ServiceImpl(), ApplicationServices.Service
