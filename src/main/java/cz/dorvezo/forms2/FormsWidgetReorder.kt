/*
 * A keyed draggable list widget whose child entries are all FormsWidgetOption items.
 */
package cz.dorvezo.forms2

interface FormsWidgetReorder :
    FormsWidget,
    TitledFormsWidget,
    DescribedFormsWidget,
    IconifiedFormsWidget,
    KeyedWidget,
    DraggableListWidget,
    IterableFormsWidget<FormsWidgetOption>
