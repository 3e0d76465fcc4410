/*
 * Binds a widget to its storage and an optional condition; Widget is covariant.
 */
package cz.dorvezo.forms2

interface FormsEntry<out Widget : FormsWidget> {
    val storage: FormsStorage
    val condition: FormsCondition?
    val widget: Widget
}
