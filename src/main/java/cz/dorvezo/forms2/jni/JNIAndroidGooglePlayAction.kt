package cz.dorvezo.forms2.jni

import cz.dorvezo.ali.JNI
import cz.dorvezo.forms2.FormsActionAndroidGooglePlay

/**
 * JNI version of the Android Google Play action. Holds no resources, so closing does nothing.
 *
 * See [FormsActionAndroidGooglePlay] for more details.
 */
class JNIAndroidGooglePlayAction @JNI constructor() : NativeFormsAction,
    AutoCloseable,
    FormsActionAndroidGooglePlay {
    /**
     * With no constructor arguments there is nothing to release; close exists only to satisfy
     * AutoCloseable.
     */
    override fun close() {}
}
