/*
 * A keyed, titled, iconified widget whose child entries are all FormsWidgetOption.
 */
package cz.dorvezo.forms2

interface FormsWidgetRadio :
    FormsWidget,
    TitledFormsWidget,
    DescribedFormsWidget,
    IconifiedFormsWidget,
    KeyedWidget,
    IterableFormsWidget<FormsWidgetOption>
