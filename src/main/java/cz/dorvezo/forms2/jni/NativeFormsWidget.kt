package cz.dorvezo.forms2.jni

import cz.dorvezo.ali.JNI
import cz.dorvezo.forms2.FormsWidget

/**
 * Marker type for widgets built on the native side; it adds nothing to FormsWidget.
 */
@JNI
interface NativeFormsWidget : FormsWidget {
    // No additional methods or properties
}
