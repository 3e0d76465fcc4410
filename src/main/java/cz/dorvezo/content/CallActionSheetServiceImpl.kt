/*
 * Implements that service type with no members beyond the base service implementation.
 */
package cz.dorvezo.content

import cz.dorvezo.startup.ApplicationServices

class CallActionSheetServiceImpl : ApplicationServices.ServiceImpl(), CallActionSheetService
