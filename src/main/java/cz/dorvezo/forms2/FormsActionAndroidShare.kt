/*
 * A share action holding three non-null strings: subject, text and a Facebook URL.
 */
package cz.dorvezo.forms2

/**
 * Invoke share dialogue
 */
interface FormsActionAndroidShare : FormsAction {
    val subject: String
    val text: String
    val facebookUrl: String
}
