/*
 * A form page is an ordered list of entries of any widget type.
 */
package cz.dorvezo.forms2

interface FormsPage {
    val entries: List<FormsEntry<*>>
}
