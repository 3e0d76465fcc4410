package cz.dorvezo.forms2

import cz.dorvezo.libsoftphone.data.TranslationRequest

/**
 * hasDisabled, minCount and both titles are nullable and may be left unset.
 */
interface DraggableListWidget : FormsWidget {
    /**
     * Whether the list has a section of disabled items.
     */
    val hasDisabled: Boolean?

    /** Label for the list of disabled items.  */
    val titleDisabled: TranslationRequest?

    /** Label for the list of enabled items.  */
    val titleEnabled: TranslationRequest?

    /**
     * Minimal number of enabled items before items cannot be disabled.
     */
    val minCount: Int?
}
