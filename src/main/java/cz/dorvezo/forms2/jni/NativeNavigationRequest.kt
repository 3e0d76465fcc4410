/*
 * Holds the route a navigation targets, exposed as a JNI field.
 */
package cz.dorvezo.forms2.jni

import cz.dorvezo.ali.JNI
import cz.dorvezo.forms2.FormsNavigationRequest

data class NativeNavigationRequest @JNI constructor(
    @field:JNI
    override val targetRoute: String
) : FormsNavigationRequest
