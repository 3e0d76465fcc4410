package cz.dorvezo.forms2

/**
 * Same traits as FormsWidgetLabel. Both carry a non-null action.
 */
interface FormsWidgetButton :
    FormsWidget,
    TitledFormsWidget,
    DescribedFormsWidget,
    IconifiedFormsWidget,
    InvocableFormsWidget
