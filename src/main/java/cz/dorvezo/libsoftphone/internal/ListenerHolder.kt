package cz.dorvezo.libsoftphone.internal

import cz.dorvezo.commons.Disposable

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps listeners, each until the Disposable that [add] gave for it is disposed.
 */
class ListenerHolder<L : Any> {
    private val listeners = CopyOnWriteArrayList<L>()

    fun add(listener: L): Disposable {
        listeners.add(listener)
        return Disposable.fromRunnable { listeners.remove(listener) }
    }

    /** Runs action for each listener, in the order they were added. */
    fun apply(action: (L) -> Unit) {
        for (listener in listeners) {
            action(listener)
        }
    }
}
