/*
 * A keyed numeric slider with a required min and max, plus an optional step and numeric indicator.
 */
package cz.dorvezo.forms2

interface FormsWidgetSlider :
    FormsWidget,
    TitledFormsWidget,
    DescribedFormsWidget,
    IconifiedFormsWidget,
    KeyedWidget {
    val min: Double
    val max: Double
    val step: Double?
    val numericIndicator: Boolean?
}
