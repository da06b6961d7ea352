/*
 * Builds a ScrollState3 at offset zero, capped at zero, with no practical lower bound.
 */
package unnamed

class InitialBoundsFactory : () -> ScrollState3 {
    override fun invoke(): ScrollState3 {
        return ScrollState3(
            lowerBound = -Float.MAX_VALUE,
            offset = 0f,
            upperBound = 0f
        )
    }
}
