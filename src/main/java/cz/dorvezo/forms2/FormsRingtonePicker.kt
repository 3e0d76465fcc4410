/*
 * A keyed, titled and iconified picker with an integer type and an optional global flag.
 */
package cz.dorvezo.forms2

interface FormsRingtonePicker :
    FormsWidget,
    TitledFormsWidget,
    DescribedFormsWidget,
    IconifiedFormsWidget,
    KeyedWidget {
    val type: Int
    val global: Boolean?
}
