/*
 * Holds min and max functions over Ints, each wrapped in an L91.
 */
package unnamed

object MathFunctions {
    val minFunction = L91(MinFunction)
    val maxFunction = L91(MaxFunction)
}
