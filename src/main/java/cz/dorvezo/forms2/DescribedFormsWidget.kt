package cz.dorvezo.forms2

import cz.dorvezo.libsoftphone.data.TranslationRequest

/**
 * The HTML flag is nullable, so a widget may leave it unset rather than false.
 */
interface DescribedFormsWidget : FormsWidget {
    /**
     * Custom labels or description
     */
    val description: TranslationRequest?

    /**
     * If true, descriptions are treated as HTML code.
     */
    val isDescriptionHTML: Boolean?
}
