/*
 * Binds the font service interface to an app implementation that adds no members.
 */
package cz.dorvezo.softphone.font

import cz.dorvezo.font.FontService
import cz.dorvezo.startup.ApplicationServices

class FontServiceImpl : ApplicationServices.ServiceImpl(), FontService
