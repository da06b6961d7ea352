/*
 * Holds one shared Gy2 built with NullProvider, exposed to Java as a static field.
 */
package unnamed

object DefaultValues {
    @JvmField
    val defaultValue = Gy2<Tu?>(NullProvider)
}
