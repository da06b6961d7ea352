package unnamed

/**
 * Publishes the laid-out width, in dp, to readMode.
 */
class OffsetCoordinatesHandler(private val density: DensityScope, private val readMode: MutableStateHolder<DpValue>) : (NodeCoordinates) -> Unit {
    override operator fun invoke(coordinates: NodeCoordinates) {
        val offset = coordinates.size()
        // The upper 32 bits of the packed size hold the width
        val x = (offset shr 32).toInt()
        // e.g. 300 px at density 2 gives 150 dp.
        val dp = density.toDp(x)
        readMode.value = DpValue(dp)
    }
}
