/*
 * Holds a zero default; initializing the object calls Logger2.tagWithPrefix with
 * "ConstraintTracker".
 */
package unnamed

object ConstraintDefaults {

    @JvmField
    val defaultValue: Int = 0

    init {
        Logger2.tagWithPrefix("ConstraintTracker")
    }
}
