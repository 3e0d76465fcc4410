package cz.dorvezo.softphone.contact

import cz.dorvezo.ali.JNI
import cz.dorvezo.libsoftphone.event.StreamParty

/**
 * Answers a page's contacts request in the core. Answer once, then close.
 */
class NativeContactsCallback @JNI private constructor() : AutoCloseable {
    @JNI
    external fun onContactsSelected(parties: Array<StreamParty>)

    @JNI
    external fun onSelectionCanceled()

    @JNI
    external override fun close()
}
