/*
 * Two constants naming the lower and upper end of a bound.
 */
package unnamed

enum class BoundType { Min, Max }
