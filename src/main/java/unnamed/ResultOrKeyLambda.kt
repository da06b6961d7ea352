/*
 * Does one of two things, chosen by mode. Mode 0 refreshes a PreviewController on a ClickEvent.
 * Any other mode returns true when the key is absent from KeyStore2's current keys.
 */
package unnamed

class ResultOrKeyLambda(
    val target: Any,
    val mode: Int
) : (Any) -> Any {

    override fun invoke(param: Any): Any {
        when (mode) {
            0 -> {
                val event = param as ClickEvent
                val controller = target as PreviewController
                val last = controller.lastResult
                // Refresh only when the upper 32 bits of the packed value change
                if (last == null || (last.packedValue shr 32).toInt() != (event.packedValue shr 32).toInt()) {
                    controller.lastResult = event
                    controller.refresh()
                }
                return Unit
            }
            else -> {
                val key = param as String
                return !(target as KeyStore2).currentKeys().contains(key)
            }
        }
    }
}
