/*
 * Has the same traits as FormsWidgetRadio: keyed, titled, iconified, with FormsWidgetOption
 * entries.
 */
package cz.dorvezo.forms2

interface FormsWidgetSelect :
    FormsWidget,
    TitledFormsWidget,
    DescribedFormsWidget,
    IconifiedFormsWidget,
    KeyedWidget,
    IterableFormsWidget<FormsWidgetOption>
