package unnamed

import java.util.Comparator

/**
 * Comparator which sorts by weight followed by hashCode.
 */
class WeightThenHashComparator : Comparator<BottomSheetState> {
    override fun compare(
        o1: BottomSheetState,
        o2: BottomSheetState
    ): Int {
        val values = o1.weight.compareTo(o2.weight)
        return if (values == 0) {
            // Equal weights fall back to hashCode. Distinct objects with equal hash codes still
            // compare as 0.
            o1.hashCode().compareTo(o2.hashCode())
        } else values
    }
}
