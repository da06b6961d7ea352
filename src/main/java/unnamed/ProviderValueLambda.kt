/*
 * Reads the provider's current value anew on every call, with no caching.
 */
package unnamed

class ProviderValueLambda(private val provider: ActionContext) : () -> Any? {
    override fun invoke() = provider.current()
}
