package cz.dorvezo.forms2

/**
 * Action launches an intent by the href.
 */
interface FormsActionAndroidIntentURI : FormsAction {
    /**
     * The intent is built from this single href, not from separate fields.
     */
    val href: String
}
