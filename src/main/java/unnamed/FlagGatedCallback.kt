/*
 * Invokes the host's callback when called with an offset, but only while the host's enabled flag
 * is set.
 */
package unnamed

internal class FlagGatedCallback(
    private val host: CallbackHost2
) : (PackedOffset) -> Unit {
    override fun invoke(p1: PackedOffset) {
        val div = p1.packedValue

        if (host.enabled) {
            host.callback.invoke()
        }
    }
}
