/*
 * Map callback that ignores every map it receives.
 */
package unnamed

class EmptyMapConsumer : (Map<*, *>) -> Unit {
    override fun invoke(map: Map<*, *>) {
        // No-op.
    }
}
