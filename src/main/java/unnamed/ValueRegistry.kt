/*
 * Keeps two per-key maps: lists of stored values and lists of value-producing functions. lookup
 * consumes stored values one at a time. register adds a function and returns a callback that
 * removes it. resolve overlays the functions' current results on the stored values and validates
 * each non-null result.
 */
package unnamed

internal class ValueRegistry(
    initial: Map<String, List<Any?>>?,
    private val validator: (Any?) -> Boolean,
): KeyedRegistry {

    /**
     * The initial map is copied, so removals in lookup never touch the caller's map.
     */
    private val values: MutableMap<String, List<Any?>> = initial?.toMutableMap() ?: mutableMapOf()
    private val registered = mutableMapOf<String, MutableList<() -> Any?>>()

    override fun isRegistered(value: Any?): Boolean = validator(value)

    // Hands out the first stored value for the key and keeps the rest for later lookups.
    override fun lookup(key: String): Any? = values.remove(key)?.takeIf { list -> list.isNotEmpty() }?.let { list ->
        if (list.size > 1) {
            // For ["a","b","c"], lookup returns "a" and keeps ["b","c"]. A single-element list is
            // dropped entirely, and an empty list is dropped and yields null.
            values[key] = list.subList(1, list.size)
        }

        list.first()
    }

    override fun register(key: String, function: () -> Any?): KeyedRegistry.Callback {
        // Rejects keys that are empty or made only of whitespace, such as "  ".
        require(key.toCharArray().any { !it.isWhitespace() }) { "Registered key is empty or blank" }
        registered.getOrPut(key) { mutableListOf() }.add(function)

        return object : KeyedRegistry.Callback {
            override fun unregister() {
                // The key is removed and put back only if other functions remain, so a key with no
                // functions stops appearing in resolve.
                val list = registered.remove(key)
                list?.remove(function)
                list?.let {
                    if (list.isNotEmpty()) {
                        registered[key] = list
                    }
                }
            }
        }
    }

    // Stored values plus the current values of all registered providers, each checked by the validator.
    fun resolve(): Map<String, List<Any?>> {
        return values.toMutableMap().apply {
            registered.forEach { (key, list) ->
                when (list.size) {
                    // With one function, a null result leaves any stored list for the key
                    // unchanged. With several functions, nulls are kept and the whole list
                    // replaces the stored values.
                    1 -> list.first().invoke()?.also { value ->
                        check(isRegistered(value)) {
                            ErrorMessages.messageFor(value)
                        }

                        put(key, arrayListOf(value))
                    }

                    else -> put(
                        key,
                        list.map { function ->
                            function().also { value ->
                                if (value != null) {
                                    check(isRegistered(value)) {
                                        ErrorMessages.messageFor(value)
                                    }
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}
