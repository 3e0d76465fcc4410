package cz.dorvezo.libsoftphone.callback

import cz.dorvezo.ali.JNI
import cz.dorvezo.commons.Disposable

/**
 * Hands a [Disposable] to the core, which disposes it when it no longer needs what it holds.
 */
class NativeDisposable(private val disposable: Disposable) {
	@JNI
	fun dispose() {
		disposable.dispose()
	}
}
