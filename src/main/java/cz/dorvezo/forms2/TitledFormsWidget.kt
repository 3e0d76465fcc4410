package cz.dorvezo.forms2

import cz.dorvezo.libsoftphone.data.TranslationRequest

/**
 * A null isTitleHTML leaves the flag unset, which is distinct from false.
 */
interface TitledFormsWidget: FormsWidget {
    /**
     * Custom labels
     */
    val title: TranslationRequest?

    /**
     * If true, titles are treated as HTML code.
     */
    val isTitleHTML: Boolean?
}
