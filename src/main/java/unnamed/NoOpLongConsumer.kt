/*
 * A do-nothing Long callback that PopupAnchorNode passes to withFrame, ignoring the frame time.
 */
package unnamed

object NoOpLongConsumer : (Long) -> Unit {

    override fun invoke(value: Long) {
    }
}
