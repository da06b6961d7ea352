/*
 * Writes a SubtractedInsets of the fixed item and each received insets value into the store's
 * state.
 */
package unnamed

class SetStateLambda(
    private val store: DelegatingStrategy,
    private val item: Insets3
) : (Insets3) -> Unit {
    override fun invoke(insets: Insets3) {
        store.state.value = SubtractedInsets(item, insets)
    }
}
