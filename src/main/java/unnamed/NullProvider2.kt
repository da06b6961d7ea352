/*
 * A shared no-argument function whose every call returns null.
 */
package unnamed

object NullProvider2 : Function0<Tu?> {
    override fun invoke(): Tu? {
        return null
    }
}
