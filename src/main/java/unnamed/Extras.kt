package unnamed

/**
 * A map-like container of extra values, keyed by [Key].
 */
public data class Extras constructor(val data: Map<Key<*>, Any>) {
    /**
     * Key is not a data class, so keys compare by identity. Two Keys wrapping equal values are
     * distinct entries.
     */
    public class Key<T>(val value: T)

    /**
     * A [MutableMap]-like builder that is used to create [Extras].
     */
    public class `Builder` {
        val data: MutableMap<Key<*>, Any>

        public constructor() {
            data = LinkedHashMap()
        }

        /**
         * Copy all elements from the specified [Extras] into this `Builder`.
         */
        public constructor(extras: Extras) {
            // The copy is a new map, so later builder changes do not alter the source Extras.
            data = extras.data.toMutableMap()
        }
    }

    public companion object {
        @JvmField
        public val EMPTY: Extras = Extras(UnmodifiableMap.unmodifiable(`Builder`().data))
    }
}
