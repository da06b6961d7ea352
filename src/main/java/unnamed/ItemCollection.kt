/*
 * A Collection of E that is also a MarkerSet, whose resolve and add both return a
 * PersistentHashSet.
 */
package unnamed

interface ItemCollection<E> : MarkerSet<E>, Collection<E> {
    override fun resolve(query: ItemQueries.ItemQuery): PersistentHashSet<E>
    fun add(element: E?): PersistentHashSet<E>
}
