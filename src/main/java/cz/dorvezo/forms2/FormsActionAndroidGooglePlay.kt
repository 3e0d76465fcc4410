package cz.dorvezo.forms2

/**
 * Action that prompts the user to update application via Google play or the likes.
 */
interface FormsActionAndroidGooglePlay : FormsAction
