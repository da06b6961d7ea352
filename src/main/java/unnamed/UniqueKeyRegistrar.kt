/*
 * Registers an entry under a key in the adapter and returns a handle for that registration.
 */
package unnamed

class UniqueKeyRegistrar(
    private val entry: ChannelListFactory.Entry,
    private val adapter: ChannelListFactory,
    private val key: Any
) : (AdapterEntry) -> RegistrationHandle {

    override fun invoke(rv: AdapterEntry): RegistrationHandle {
        val registry = adapter.registered

        // Reusing a key that is still registered throws IllegalArgumentException before any state
        // changes.
        require(!registry.containsKey(key)) {
            "Key $key was used multiple times "
        }

        // The key is removed from the unregistered set first, so it never appears in both
        // collections.
        adapter.unregistered.remove(key)

        registry[key] = entry

        return RegistrationHandle(entry, adapter, key)
    }
}
