/*
 * A widget that carries only an optional icon, with no title or key.
 */
package cz.dorvezo.forms2

interface FormsWidgetIcon :
    FormsWidget,
    IconifiedFormsWidget
