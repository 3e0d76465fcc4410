package cz.dorvezo.forms2

/**
 * Keyed, so its value is kept under key in settings.
 */
interface FormsWidgetFilePicker :
    FormsWidget,
    TitledFormsWidget,
    DescribedFormsWidget,
    IconifiedFormsWidget,
    KeyedWidget {
    // mime type of the files that can be picked
    val mimeType: String
}
