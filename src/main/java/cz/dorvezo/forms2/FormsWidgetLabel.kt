/*
 * A titled, described, iconified widget that may carry an action to run on interaction.
 */
package cz.dorvezo.forms2

interface FormsWidgetLabel :
    FormsWidget,
    TitledFormsWidget,
    DescribedFormsWidget,
    IconifiedFormsWidget,
    InvocableFormsWidget
