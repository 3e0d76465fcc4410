/*
 * Holds the scopes passed across JNI for functions: optional call-screen and keypad scopes plus a
 * global scope that is always present. A call-screen scope refers to either a single call or a
 * group through CallReference.
 */
package cz.dorvezo.softphone.functions.data

import cz.dorvezo.ali.JNI
import cz.dorvezo.libsoftphone.event.CallObjectId
import cz.dorvezo.libsoftphone.event.GroupObjectId

internal data class NativeFunctionsScope @JNI constructor(
    @get:JNI val callScreen: NativeCallScreenScope?,
    @get:JNI val keypad: NativeKeypadScope?,
    @get:JNI val global: NativeGlobalScope,
) {

    data class NativeCallScreenScope @JNI constructor(
        @get:JNI val callReference: CallReference,
    ) {
        /**
         * NativeCallId and NativeGroupId are the implementations shown here, so a receiver tells
         * them apart by type.
         */
        @JNI
        interface CallReference

        data class NativeCallId @JNI constructor(
            @get:JNI val objectId: CallObjectId
        ) : CallReference

        data class NativeGroupId @JNI constructor(
            @get:JNI val objectId: GroupObjectId
        ) : CallReference
    }

    /**
     * Keypad and global scopes carry no data; for the keypad, only whether its nullable field is
     * set matters.
     */
    class NativeKeypadScope @JNI constructor()

    class NativeGlobalScope @JNI constructor()
}
