/*
 * A persistent hash map from composition locals to value holders that also serves as a
 * LocalValueMap. read resolves a local through CompositionLocalUtils, and put wraps the updated
 * trie node in a new map. Builder edits the map in place and then freezes it with build.
 */
package unnamed

class PersistentLocalMap(
    node: TrieNode<CompositionLocal<Any?>, ValueHolder<Any?>>,
    size: Int
) : PersistentHashMap<CompositionLocal<Any?>, ValueHolder<Any?>>(node, size), LocalValueMap {

    override fun builder(): Builder {
        // owner starts as the source map, so a build with no edits can return that map itself.
        return Builder(this).also { it.owner = this }
    }

    override fun <T> read(key: CompositionLocal<T>): T {
        return CompositionLocalUtils.resolveLocalValue(this, key)
    }

    override fun put(key: LocalKey, value: ValueHolder<Any?>): PersistentLocalMap {
        val hash = key.hashCode()
        val updatedNode = node.u(hash, 0, key, value)

        // A null result leaves this instance unchanged; otherwise the new map's size is the old
        // size plus sizeDelta.
        return if (updatedNode == null) {
            this
        } else {
            PersistentLocalMap(updatedNode.node, size + updatedNode.sizeDelta)
        }
    }

    companion object {
        val EMPTY = PersistentLocalMap(
            TrieNode.EMPTY as TrieNode<CompositionLocal<Any?>, ValueHolder<Any?>>,
            size = 0
        )
    }

    class Builder(
        map: PersistentHashMap<CompositionLocal<Any?>, ValueHolder<Any?>>
    ) : PersistentHashMapBuilder<CompositionLocal<Any?>, ValueHolder<Any?>>(map) {

        lateinit var owner: PersistentLocalMap

        override fun build(): PersistentLocalMap {

            if (node === owner.node) {
                return owner
            }

            // A new ownership token is set so that later builder edits do not mutate nodes already
            // shared with the built map.
            ownership = MutabilityOwnership()

            return PersistentLocalMap(node, size).also {
                owner = it
            }
        }
    }
}
