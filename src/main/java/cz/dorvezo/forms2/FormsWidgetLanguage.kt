/*
 * A keyed language chooser whose hasDefaultOption is nullable and may be left unset.
 */
package cz.dorvezo.forms2

interface FormsWidgetLanguage : FormsWidget,
    TitledFormsWidget,
    DescribedFormsWidget,
    IconifiedFormsWidget,
    KeyedWidget {
    val hasDefaultOption: Boolean?
}
