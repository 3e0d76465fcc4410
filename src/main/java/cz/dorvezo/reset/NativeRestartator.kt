package cz.dorvezo.reset

import cz.dorvezo.ali.JNI

/**
 * Resets the core's shared state.
 */
object NativeRestartator {
    @JNI
    @JvmStatic
    external fun resetShared(mode: ResetMode)
}
