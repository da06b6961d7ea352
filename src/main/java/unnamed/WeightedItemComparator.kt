/*
 * Orders items by weight, highest first, and breaks weight ties by ascending hash code.
 */
package unnamed

object WeightedItemComparator : Comparator<WeightedItem> {
    override fun compare(e1: WeightedItem, e2: WeightedItem): Int {
        val weightComparison = e2.weight.compareTo(e1.weight)
        // Items with equal weight and equal hash code still compare as 0.
        if (weightComparison == 0) return e1.hashCode().compareTo(e2.hashCode())
        return weightComparison
    }
}
