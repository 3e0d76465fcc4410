/*
 * A titled, described widget that names a permission and has no storage key.
 */
package cz.dorvezo.forms2

interface FormsWidgetPermission : FormsWidget, TitledFormsWidget, DescribedFormsWidget {
    val permissionName: String
}
