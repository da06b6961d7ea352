/*
 * Keeps one registry per name, each with an identity store and lookup table. getInstance creates a
 * registry on first request for a name and returns that same object afterwards.
 */
package unnamed

class InstanceRegistry {
    @JvmField
    val cacheRegistry: IdentityStore = IdentityStore()
    @JvmField
    val lookupTable: LookupTable = LookupTable()

    companion object Factory2 {
        private val lock = Any()
        private val instances: MutableMap<String, InstanceRegistry> = LinkedHashMap()

        @JvmStatic
        fun getInstance(instanceName: String): InstanceRegistry {
            // The lock makes check-and-create atomic, so concurrent callers with one name share a
            // single instance.
            synchronized(lock) {
                return instances.getOrPut(instanceName) { InstanceRegistry() }
            }
        }
    }
}
