/*
 * Immutable insertion-ordered set. A persistent hash map pairs each element with its Links, its
 * previous and next element, and EndOfChain marks both ends of the chain. firstElement and
 * lastElement name those ends. add appends at the tail by rewriting the old tail's next link, and
 * remove unlinks an element by rewriting its neighbours' links. Each change returns a new set, and
 * iteration starts from firstElement.
 */
package unnamed

public class PersistentHashSet<E>(
    internal val firstElement: Any?,
    internal val lastElement: Any?,
    internal val map: PersistentHashMap<E, Links>
) : kotlin.collections.AbstractSet<E>(), PersistentSet<E> {

  @Suppress("UNCHECKED_CAST")
  public override fun remove(element: E): PersistentHashSet<E> {
    // An absent element returns this same instance.
    val links: Links = map[element] ?: return this

    var newMap: PersistentHashMap<E, Links> = map
    val root: TrieNode<E, Links> = newMap.node
    val newRoot: TrieNode<E, Links>? = root.remove(element.hashCode(), element, 0)

    // Identity check: an unchanged trie root keeps the map, and an emptied trie becomes the empty
    // map.
    if (root !== newRoot) {
      newMap = if (newRoot == null) {
        PersistentHashMap.emptyOf()
      } else {
        PersistentHashMap(newRoot, newMap.size - 1)
      }
    }

    val prev = links.previous
    val next = links.next

    if (prev !== EndOfChain) {
      val prevLinks = newMap[prev as E]!!
      newMap = newMap.put(prev as E, Links(prevLinks.previous, next))
    }

    if (next !== EndOfChain) {
      val nextLinks = newMap[next as E]!!
      newMap = newMap.put(next as E, Links(prev, nextLinks.next))
    }

    // For example, removing B from A,B,C keeps A first and C last, while removing A, whose
    // previous is EndOfChain, makes B first.
    val firstElement1: Any? = if (prev !== EndOfChain) firstElement else next
    val lastElement1: Any? = if (next !== EndOfChain) lastElement else prev

    return PersistentHashSet<E>(firstElement1, lastElement1, newMap)
  }

  @Suppress("UNCHECKED_CAST")
  public override fun add(element: E): PersistentHashSet<E> {
    val map = map
    if (map.containsKey(element)) {
      return this
    } else if (isEmpty()) {
      return PersistentHashSet(element, element, map.put(element, Links()))
    } else {
      val lastElement = lastElement
      val lastNode = map[lastElement as E]!!
      val newMap = map
        .put(lastElement as E, Links(lastNode.previous, element))
        .put(element, Links(lastElement, EndOfChain))
      return PersistentHashSet(firstElement, element, newMap)
    }
  }

  public override fun contains(element: E): Boolean {
    return map.containsKey(element)
  }

  public override val size: Int
    get() = map.size

  public override fun iterator(): kotlin.collections.Iterator<E> {
    return PersistentHashSetIterator(map, firstElement)
  }

  public companion object {
    public val EMPTY: PersistentHashSet<Nothing> =
      PersistentHashSet(EndOfChain, EndOfChain, PersistentHashMap.emptyOf())
  }
}
