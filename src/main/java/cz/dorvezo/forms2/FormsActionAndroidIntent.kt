package cz.dorvezo.forms2

/**
 * Action takes care of dispatching android intent in the most general
 * way possible with the action string and data fields being set as configured.
 */
interface FormsActionAndroidIntent : FormsAction {
    /**
     * The intent's action string and data, set as configured; data may be null.
     */
    val action: String
    val data: String?
}
