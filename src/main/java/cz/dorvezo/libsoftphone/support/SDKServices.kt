package cz.dorvezo.libsoftphone.support

import cz.dorvezo.libsoftphone.call.GSMCallsService
import cz.dorvezo.libsoftphone.call.GSMCallsServiceImpl
import cz.dorvezo.libsoftphone.dnd.DnDService
import cz.dorvezo.libsoftphone.dnd.DnDServiceImpl
import cz.dorvezo.startup.ServiceRegistrar

/**
 * The SDK's own services, resolved through Embryo like the app's.
 */
object SDKServices {
    interface Service

    fun registerServices(serviceBundle: ServiceRegistrar.ServiceBundle) {
        serviceBundle(GSMCallsService::class) { GSMCallsServiceImpl.create() }
        serviceBundle(DnDService::class) { DnDServiceImpl() }
    }
}
