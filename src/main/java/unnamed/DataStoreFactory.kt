/*
 * get() reads a value through a shared supplier. The companion builds a DelegatingDataSource
 * around a DataStoreHolder, and also offers an equality helper and a method that always throws.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DataStoreFactory : ValueProvider3 {

    // Reads the current value through the shared supplier.
    override fun get(): Any? {
        // The cast throws if the supplier returns anything other than a ProviderValue, null
        // included.
        return (ProviderValues.supplier.get() as ProviderValue).value()
    }

    companion object {
        @JvmField
        val lock = Any()

        @JvmStatic
        @JvmOverloads
        fun create(
            producer: DataProducer?,
            migrations: List<Any>,
            scope: CoroutineScope,
            produceFile: PreferencesFileProvider2
        ): DelegatingDataSource {
            // The migrations end up as the only element of the list passed to the holder, and the
            // file provider is wrapped before being handed over.
            val holder = DataStoreHolder(
                PreferencesFileProvider(produceFile),
                listOf(CollectFlowsCoroutine(migrations, null)),
                producer,
                scope
            )
            return DelegatingDataSource(holder)
        }

        @JvmStatic
        fun equal(first: Any?, second: Any?): Boolean {
            // Identity is checked first, so two nulls are equal; a null first against a non-null
            // second gives false, and otherwise equals decides.
            return first === second || first != null && first == second
        }

        @JvmStatic
        fun throwUnsupported() {
            throw UnsupportedOperationException()
        }
    }
}
