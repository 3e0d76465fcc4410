package cz.dorvezo.forms2.jni

import cz.dorvezo.ali.JNI
import cz.dorvezo.forms2.FormsWidgetSwitch
import cz.dorvezo.libsoftphone.data.TranslationRequest
import cz.dorvezo.util.closeAutoCloseable

/**
 * Specialized [NativeFormsWidget] implementation for switch widgets.
 * 
 * This data class implements the [FormsWidgetSwitch] interface and provides
 * a JNI-compatible representation of switch widget configuration with on/off
 * values and display options.
 */
data class JNISwitchWidget @JNI constructor(
    override val valueOn: String,
    override val valueOff: String,
    override val title: TranslationRequest?,
    override val isTitleHTML: Boolean?,
    override val description: TranslationRequest?,
    override val isDescriptionHTML: Boolean?,
    override val key: String
) : NativeFormsWidget, AutoCloseable, FormsWidgetSwitch {
    /**
     * Every constructor field is passed to closeAutoCloseable, including the two strings and key,
     * so keep this list in step with the constructor.
     */
    override fun close() { 
        closeAutoCloseable(valueOn)
        closeAutoCloseable(valueOff)
        // title and description may be null and are passed unchecked.
        closeAutoCloseable(title)
        closeAutoCloseable(isTitleHTML)
        closeAutoCloseable(description)
        closeAutoCloseable(isDescriptionHTML)
        closeAutoCloseable(key)
    }
}
