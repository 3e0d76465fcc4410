/*
 * A keyed, titled text-entry widget with an optional input type and a translatable placeholder.
 */
package cz.dorvezo.forms2

import cz.dorvezo.libsoftphone.data.TranslationRequest

interface FormsWidgetInput :
    FormsWidget,
    TitledFormsWidget,
    DescribedFormsWidget,
    KeyedWidget {
    val type: FormsItemInputType?
    val placeholder: TranslationRequest?
}
