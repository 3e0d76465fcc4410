package cz.dorvezo.forms2

/**
 * Same traits as FormsWidgetLabel. Both carry an action, which may be null.
 */
interface FormsWidgetButton :
    FormsWidget,
    TitledFormsWidget,
    DescribedFormsWidget,
    IconifiedFormsWidget,
    InvocableFormsWidget
