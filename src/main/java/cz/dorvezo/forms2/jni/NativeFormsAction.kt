package cz.dorvezo.forms2.jni

import cz.dorvezo.ali.JNI
import cz.dorvezo.forms2.FormsAction

/**
 * Marker interface for forms actions.
 * 
 * This interface represents actions that can be performed in the forms system.
 * It serves as a marker interface that extends [FormsAction] and is marked with
 * the [JNI] annotation to indicate it's a JNI-compatible type.
 * 
 * @see FormsAction
 */
@JNI
interface NativeFormsAction: FormsAction
