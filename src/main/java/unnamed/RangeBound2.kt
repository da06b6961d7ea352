/*
 * Marks the lower or upper end of a range.
 */
package unnamed

enum class RangeBound2 {
    Min,
    Max
}
