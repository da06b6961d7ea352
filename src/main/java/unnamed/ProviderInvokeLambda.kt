/*
 * Wraps an ObservableNode as a no-argument function that returns its current get() value.
 */
package unnamed

class ProviderInvokeLambda(private val provider: ObservableNode<Any>) : () -> Any? {
    override fun invoke() = provider.get()
}
