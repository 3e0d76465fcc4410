package cz.dorvezo.belts

import cz.dorvezo.ali.JNI
import cz.dorvezo.ali.belts.BeltJNI

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The belt's current value, then each change, for as long as the flow is collected.
 */
fun <T> BeltJNI<T>.asFlow(): Flow<T> = callbackFlow {
    val subscription = BeltNative.subscribeNative(beltPtr) { trySend(actualType.cast(it)) }
    awaitClose { BeltNative.unsubscribeNative(subscription) }
}

/** Receives the values of a belt from the core. */
fun interface BeltListener {
    @JNI
    fun onValue(value: Any?)
}

object BeltNative {
    @JNI
    @JvmStatic
    external fun subscribeNative(beltPtr: Long, listener: BeltListener): Long

    @JNI
    @JvmStatic
    external fun unsubscribeNative(subscription: Long)
}
