/*
 * Lets any such widget be iterated directly, because iterator() hands back the iterator of its
 * entries list.
 */
package cz.dorvezo.forms2

interface IterableFormsWidget<T : FormsWidget> :
    FormsWidget,
    Iterable<FormsEntry<out T>> {
    val entries: List<FormsEntry<T>>

    override fun iterator(): Iterator<FormsEntry<T>> = entries.iterator()
}
