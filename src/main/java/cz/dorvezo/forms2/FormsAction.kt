package cz.dorvezo.forms2

/**
 * Object representing and describing action that is meant to be performed on a widget.
 */
interface FormsAction {
}
