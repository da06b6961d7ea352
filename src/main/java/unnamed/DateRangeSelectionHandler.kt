/*
 * Stores a measured placeable and its size in the holder, packing the cross-axis size first and
 * the main-axis size second; a null placeable stores a size of 0 by 0.
 */
package unnamed

class DateRangeSelectionHandler(
    private val holder: OverflowPolicy,
    private val helper: FlowMeasurePolicy
) : (Placeable?) -> Unit {
    override fun invoke(probe: Placeable?) {
        val w = if (probe != null) helper.crossAxisSize(probe) else 0
        val h = if (probe != null) helper.mainAxisSize(probe) else 0
        holder.packedSize = DurationValue2.pack(w, h)
        holder.placeable = probe
    }
}
