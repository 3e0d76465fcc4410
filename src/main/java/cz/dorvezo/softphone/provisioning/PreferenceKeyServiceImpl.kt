/*
 * Binds the preference key service interface to an implementation with no members.
 */
package cz.dorvezo.softphone.provisioning

import cz.dorvezo.provisioning.PreferenceKeyService
import cz.dorvezo.startup.ApplicationServices

class PreferenceKeyServiceImpl : ApplicationServices.ServiceImpl(), PreferenceKeyService
