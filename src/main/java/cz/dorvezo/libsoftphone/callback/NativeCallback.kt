package cz.dorvezo.libsoftphone.callback

import cz.dorvezo.ali.JNI
import cz.dorvezo.ali.Pointer

/**
 * A callback handed over by the core. close() releases it; it must not be invoked after that.
 */
class NativeCallback @JNI private constructor() : Pointer() {
	operator fun invoke() {
		invokeNative()
	}

	@JNI
	private external fun invokeNative()
}
