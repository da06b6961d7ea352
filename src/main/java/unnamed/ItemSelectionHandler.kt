package unnamed

// Passes the packed offset on to the handler.
class ItemSelectionHandler(
    private val handler: Cancellable,
) : (DragDelta?, PackedOffset?) -> Unit {

    override fun invoke(p1: DragDelta?, p2: PackedOffset?) {
        // p2 must not be null, or this throws; p1 is ignored.
        handler.update(p2!!.value)
    }
}
