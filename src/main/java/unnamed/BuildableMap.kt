/*
 * A read-only map that can hand out a mutable builder, whose build() returns another buildable
 * map.
 */
package unnamed

interface BuildableMap<K, V> : Map<K, V> {
    fun builder(): Builder<K, V>

    interface Builder<K, V> : MutableMap<K, V> {
        fun build(): BuildableMap<K, V>
    }
}
