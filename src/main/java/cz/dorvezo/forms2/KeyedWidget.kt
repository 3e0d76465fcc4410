package cz.dorvezo.forms2

/**
 * Mixed into input, switch, slider, select and similar widgets.
 */
interface KeyedWidget : FormsWidget {
    /**
     * Key under which the widget's value is stored in settings.
     */
    val key: String
}
