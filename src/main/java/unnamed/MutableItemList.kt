/*
 * Declares only signatures: each change method returns a MutableItemList, so calls chain as in
 * list.append(a).removeAt(0), and snapshot returns a ListSnapshot. Whether the receiver itself
 * also changes is left to implementations.
 */
package unnamed

/**
 * Read-only list whose modifying operations each return a list.
 */
interface MutableItemList<E> : List<E>, Collection<E> {
    fun append(element: E): MutableItemList<E>
    fun removeItem(element: E): MutableItemList<E>
    fun appendAll(elements: Collection<E>): MutableItemList<E>
    fun removeAllItems(elements: Collection<E>): MutableItemList<E>
    fun addAt(index: Int, element: E): MutableItemList<E>
    fun setAt(index: Int, element: E): MutableItemList<E>
    fun filter(predicate: FilterPredicate<E>): MutableItemList<E>
    fun removeAt(index: Int): MutableItemList<E>

    fun snapshot(): ListSnapshot<E>
}
