/*
 * Service implementing the base service marker directly, with no dedicated interface.
 */
package cz.dorvezo.softphone.message.handler

import cz.dorvezo.startup.ApplicationServices

class MessageHandler : ApplicationServices.ServiceImpl(), ApplicationServices.Service
