package cz.dorvezo.softphone.browser.ipc.mediator

import cz.dorvezo.ali.JNI
import cz.dorvezo.softphone.contact.NativeContactsCallback
import cz.dorvezo.softphone.contact.NativeContactsContract

/**
 * What a web page may ask of the app through the core's IPC mediator.
 */
interface IPCCapability {
    interface ContactSelect : IPCCapability {
        /**
         * The page asks the user to pick contacts; the answer goes to the callback, which the
         * capability closes.
         */
        @JNI
        fun onContactSelect(contract: NativeContactsContract, callback: NativeContactsCallback)
    }

    interface Conferencing : IPCCapability {
        @JNI
        fun onJoiningConference()

        @JNI
        fun onLeavingConference()
    }
}
