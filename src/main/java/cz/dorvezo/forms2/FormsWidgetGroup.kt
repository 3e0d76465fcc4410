/*
 * A titled, described widget that holds child entries of any widget type.
 */
package cz.dorvezo.forms2

interface FormsWidgetGroup :
    FormsWidget,
    TitledFormsWidget,
    DescribedFormsWidget,
    IterableFormsWidget<FormsWidget>
