/*
 * Turns a CarouselItemState into a no-argument function returning its provide() result.
 */
package unnamed

class ProviderInvoker(val provider: CarouselItemState) : () -> Any? {
    override fun invoke(): Any? {
        return provider.provide()
    }
}
