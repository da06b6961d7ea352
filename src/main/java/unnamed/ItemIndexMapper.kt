/*
 * Maps a group index to one entry per item in that group, pairing each item's absolute index with
 * constraints measured from its running offset and size.
 */
package unnamed

class ItemIndexMapper(
    private val groups: LayoutInfo,
    private val measurer: ItemMeasurer,
) : Function1<Int, List<Pair<Int?, Constraints2>>> {

    override fun invoke(index: Int): List<Pair<Int?, Constraints2>> {
        val group = groups.getGroup(index)
        val sizes = group.sizes
        val result = ArrayList<Pair<Int?, Constraints2>>(sizes.size)
        var currentCoord = 0
        var currentIndex = group.startIndex
        
        for (element in sizes) {
            // Offsets accumulate: sizes 2 and 3 with startIndex 5 give item 5 measure(0, 2) and
            // item 6 measure(2, 3).
            val size = element.packedValue.toInt()
            result.add(currentIndex to Constraints2(measurer.measure(currentCoord, size)))
            currentIndex++
            currentCoord += size
        }
        
        return result
    }
}
