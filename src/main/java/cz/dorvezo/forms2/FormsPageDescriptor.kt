/*
 * Describes a page by its route string and a translatable page name.
 */
package cz.dorvezo.forms2

import cz.dorvezo.libsoftphone.data.TranslationRequest

interface FormsPageDescriptor {
    val route: String
    val pageName: TranslationRequest
}
