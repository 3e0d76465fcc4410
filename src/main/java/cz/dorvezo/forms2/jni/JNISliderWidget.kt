package cz.dorvezo.forms2.jni

import cz.dorvezo.ali.JNI
import cz.dorvezo.forms2.FormsWidgetSlider
import cz.dorvezo.libsoftphone.data.TranslationRequest
import cz.dorvezo.util.closeAutoCloseable

/**
 * Specialized [NativeFormsWidget] implementation for slider widgets.
 * 
 * This data class implements the [FormsWidgetSlider] interface and provides
 * a JNI-compatible representation of slider widget configuration with min/max
 * values, step size, and display options.
 */
data class JNISliderWidget @JNI constructor(
    override val min: Double,
    override val max: Double,
    override val step: Double?,
    override val numericIndicator: Boolean?,
    override val title: TranslationRequest?,
    override val isTitleHTML: Boolean?,
    override val description: TranslationRequest?,
    override val isDescriptionHTML: Boolean?,
    override val key: String,
    override val icon: String?
) : NativeFormsWidget, AutoCloseable, FormsWidgetSlider {
    /**
     * Every constructor field is passed to closeAutoCloseable, including the plain numbers, flags
     * and strings, so a field added to the constructor needs a matching line here.
     */
    override fun close() { 
        closeAutoCloseable(min)
        closeAutoCloseable(max)
        closeAutoCloseable(step)
        closeAutoCloseable(numericIndicator)
        // Nullable fields such as title are passed as they are, without a null check.
        closeAutoCloseable(title)
        closeAutoCloseable(isTitleHTML)
        closeAutoCloseable(description)
        closeAutoCloseable(isDescriptionHTML)
        closeAutoCloseable(key)
        closeAutoCloseable(icon)
    }
}
