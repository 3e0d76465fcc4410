/*
 * An empty marker interface that the widget interfaces here extend.
 */
package cz.dorvezo.forms2

interface FormsWidget {
}
