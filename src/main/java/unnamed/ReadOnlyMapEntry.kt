/*
 * An immutable pair whose equality, hash and "key=value" text follow the Map.Entry contract.
 */
package unnamed

open class ReadOnlyMapEntry<out K, out V>(
    final override val key: K,
    override val value: V
) : Map.Entry<K, V> {
    final override fun equals(other: Any?): Boolean {
        return (other as? Map.Entry<*, *>)?.let { it.key == key && it.value == value } == true
    }

    /**
     * A null key or null value contributes 0 to the hash.
     */
    final override fun hashCode() = (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)

    final override fun toString() = "$key=$value"
}
