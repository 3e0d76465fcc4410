package cz.dorvezo.forms2

/**
 * Action takes the user to the native settings.
 */
interface FormsActionAndroidSystemSettings : FormsAction
