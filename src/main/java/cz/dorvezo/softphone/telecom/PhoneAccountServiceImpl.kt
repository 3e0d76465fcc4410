/*
 * Phone account service whose only construction path is the static create factory.
 */
package cz.dorvezo.softphone.telecom

import cz.dorvezo.startup.ApplicationServices
import cz.dorvezo.telecom.PhoneAccountService

class PhoneAccountServiceImpl private constructor() : ApplicationServices.ServiceImpl(), PhoneAccountService {
    companion object {
        @JvmStatic
        fun create(): PhoneAccountService = PhoneAccountServiceImpl()
    }
}
