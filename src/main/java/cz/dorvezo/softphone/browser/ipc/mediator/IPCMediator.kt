package cz.dorvezo.softphone.browser.ipc.mediator

import cz.dorvezo.ali.JNI
import cz.dorvezo.softphone.browser.ipc.data.ManagerUsecase

/**
 * The core's IPC mediator, which calls the capabilities when a web page of the use case asks.
 */
object IPCMediator {
    @JNI
    @JvmStatic
    external fun setCapabilities(useCase: ManagerUsecase, capabilities: Array<IPCCapability>)
}
