/*
 * A draggable account list with title, description and icon that also names an account page.
 */
package cz.dorvezo.forms2

interface FormsWidgetAccountList :
    FormsWidget,
    TitledFormsWidget,
    DescribedFormsWidget,
    IconifiedFormsWidget,
    DraggableListWidget {
    val accountPage: String
}
