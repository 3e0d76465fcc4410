/*
 * A string value with child entries; radio, select and reorder widgets use it as their entries.
 */
package cz.dorvezo.forms2

interface FormsWidgetOption :
    FormsWidget,
    IterableFormsWidget<FormsWidget> {
    val value: String
}
