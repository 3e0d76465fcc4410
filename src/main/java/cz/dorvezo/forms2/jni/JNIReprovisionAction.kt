/*
 * A data-less reprovision form action whose close has nothing to release.
 */
package cz.dorvezo.forms2.jni

import cz.dorvezo.ali.JNI
import cz.dorvezo.forms2.FormsActionReprovision

class JNIReprovisionAction @JNI constructor() : NativeFormsAction, AutoCloseable, FormsActionReprovision {
	override fun close() {}
}
