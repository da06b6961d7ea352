/*
 * Wraps a LongFilterPredicate as a no-argument function that returns its get() result.
 */
package unnamed

class ProviderLambda7(val provider: LongFilterPredicate) : () -> Any? {
    override fun invoke() : Any?{
        return provider.get()
    }
}
