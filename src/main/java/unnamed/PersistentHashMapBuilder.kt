/*
 * Edits a persistent hash trie as a mutable map. Each read and write goes to root, and the builder
 * passes itself into the trie operations so they can report the replaced value and size changes
 * back to it. build() wraps root in a new PersistentHashMap, or returns the last built map while
 * root is the same object.
 */
package unnamed

import kotlin.collections.AbstractMutableMap

@Suppress("UNCHECKED_CAST")
open class PersistentHashMapBuilder<K, V>(persistentMap: PersistentHashMap<K, V>) :
    AbstractMutableMap<K, V>(), PersistentMap.Builder<K, V> {

    /**
     * Reset before each put and single-key remove, then returned as the replaced or removed value.
     */
    @JvmField
    var oldValue: V? = null

    @JvmField
    var modCount: Int = 0

    @JvmField
    var persistentMap: PersistentHashMap<K, V> = persistentMap

    @JvmField
    var ownership: MutabilityOwnership = MutabilityOwnership()

    @JvmField
    var root: TrieNode<K, V> = persistentMap.node

    @JvmField
    var mapSize: Int = persistentMap.size

    override fun remove(key: K): V? {
        oldValue = null
        // A null key hashes to 0, and when the trie returns null the shared empty node takes its
        // place.
        root = root.removeKey(key?.hashCode() ?: 0, key, 0, this) ?: TrieNode.EMPTY as TrieNode<K, V>
        return oldValue
    }

    final override fun remove(key: K, value: V): Boolean {
        val size = this.size
        root = root.removeEntry(key?.hashCode() ?: 0, key, value, 0, this) ?: TrieNode.EMPTY as TrieNode<K, V>
        // Removal shows only as a size change: for example, 5 before and 4 after returns true.
        return size != this.size
    }

    override fun build(): PersistentHashMap<K, V> {
        var map = persistentMap
        if (root !== map.node) {
            ownership = MutabilityOwnership()
            map = PersistentHashMap(root, size)
        }
        persistentMap = map
        return map
    }

    fun updateSize(size: Int) {
        mapSize = size
        modCount++
    }

    final override fun clear() {
        root = TrieNode.EMPTY as TrieNode<K, V>
        updateSize(0)
    }

    override fun containsKey(key: K): Boolean {
        return root.containsKey(key?.hashCode() ?: 0, 0, key)
    }

    override fun get(key: K): V? {
        return root.get(key?.hashCode() ?: 0, 0, key)
    }

    final override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = PersistentHashMapBuilderEntries(this)

    final override val keys: MutableSet<K>
        get() = PersistentHashMapBuilderKeys(this)

    final override val size: Int
        get() = mapSize

    final override val values: MutableCollection<V>
        get() = PersistentHashMapBuilderValues(this)

    final override fun put(key: K, value: V): V? {
        oldValue = null
        root = root.putEntry(key?.hashCode() ?: 0, key, value, 0, this)
        return oldValue
    }

    final override fun putAll(from: Map<out K, V>) {
        val persistent: PersistentHashMap<K, V>? =
            from as? PersistentHashMap<K, V> ?: (from as? PersistentHashMapBuilder<K, V>)?.build()
        if (persistent != null) {
            // counts the keys present in both maps
            val counter = DeltaCounter(0)
            val size = this.size
            root = root.putAllFrom(persistent.node as TrieNode<K, V>, 0, counter, this)
            // Example: this map has 3 keys, the other has 4 and 2 are shared, so counter is 2 and
            // the new size is 4 + 3 - 2 = 5.
            val newSize = persistent.size + size - counter.count
            if (size != newSize) {
                updateSize(newSize)
            }
        } else {
            // Other maps fall back to AbstractMutableMap, which calls put once per entry.
            super.putAll(from)
        }
    }
}
