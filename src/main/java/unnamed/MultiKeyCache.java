/*
 * Passes the builder and the cursor path to EntryIteratorDelegate and adds no behaviour of its
 * own.
 */
package unnamed;

public final class MultiKeyCache<K, V> extends EntryIteratorDelegate<K, V, K> {
    public MultiKeyCache(MapBuilder builder, TrieNodeCursor[] path) {
        super(builder, path);
    }
}
