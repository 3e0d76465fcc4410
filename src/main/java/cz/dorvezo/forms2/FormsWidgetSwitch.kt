/*
 * A keyed toggle whose on and off states map to the strings valueOn and valueOff.
 */
package cz.dorvezo.forms2

interface FormsWidgetSwitch : FormsWidget, TitledFormsWidget, DescribedFormsWidget, KeyedWidget {
    val valueOn: String
    val valueOff: String
}
