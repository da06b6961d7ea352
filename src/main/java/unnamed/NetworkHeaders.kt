/*
 * Holds header values as a map from name to value list. NetworkHeadersBuilder stores names
 * lowercased and builds read-only copies, and getContentType reads the lowercased key. Equality
 * and hashing depend only on that map.
 */
package unnamed

public class NetworkHeaders(public val `data`: Map<String, List<String>>) {
    /**
     * With repeated values the last one wins; a missing key or an empty list gives null.
     */
    public fun getContentType(): String? = data.get("Content-Type".lowercase())?.lastOrNull()

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkHeaders) return false

        if (data != other.data) return false

        return true
    }

    public override fun hashCode(): Int = data.hashCode()

    public override fun toString(): String = "NetworkHeaders(data=$data)"

    public class NetworkHeadersBuilder public constructor() {
        private val `data`: LinkedHashMap<String, MutableList<String>> = LinkedHashMap()

        /**
         * Each list is copied, so edits made through the builder do not reach the source headers.
         */
        public constructor(builder: NetworkHeaders) : this() {
            this.`data`.putAll(builder.data.mapValues { it.value.toMutableList() })
        }

        public fun `set`(name: String, value: String) {
            data.set(name.lowercase(), mutableListOf<String>(value))
        }

        /**
         * Unlike set, which replaces every earlier value, add appends under the same lowercased
         * name.
         */
        public fun add(name: String, value: String) {
            data.getOrPut(name.lowercase()) { mutableListOf<String>() }.add(value)
        }

        public fun build(): NetworkHeaders = NetworkHeaders(data.mapValues { it.value.toList() })
    }

    public companion object {
        @JvmField
        public val EMPTY: NetworkHeaders = NetworkHeaders.NetworkHeadersBuilder().build()
    }
}
