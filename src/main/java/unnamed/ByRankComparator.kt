/*
 * Sorts BottomSheetState values by their modifier element's rects rank in ascending order,
 * breaking ties with order().
 */
package unnamed

class ByRankComparator : Comparator<BottomSheetState> {
    override fun compare(first: BottomSheetState, second: BottomSheetState): Int {
        val firstRank = first.modifierElement.rects.rank
        val secondRank = second.modifierElement.rects.rank
        // With equal ranks, order() alone decides.
        return if (firstRank == secondRank) {
            first.order().compareTo(second.order())
        } else {
            firstRank.compareTo(secondRank)
        }
    }
}
