/*
 * A data-less reset-application form action; close is empty since nothing is held.
 */
package cz.dorvezo.forms2.jni

import cz.dorvezo.ali.JNI
import cz.dorvezo.forms2.FormsActionResetApplication

class JNIResetApplicationAction @JNI constructor() : NativeFormsAction, AutoCloseable, FormsActionResetApplication {
	override fun close() {}
}
