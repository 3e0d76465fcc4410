/*
 * Binds the call button service key to an implementation with no members.
 */
package cz.dorvezo.softphone.functions

import cz.dorvezo.startup.ApplicationServices

class CallButtonServiceImpl : ApplicationServices.ServiceImpl(), CallButtonService
