/*
 * Wraps a Boolean callback as a parameterless function fixed to true.
 */
package unnamed

/**
 * Equivalent to `{ callback(true) }`.
 */
class ToggleTrueCallback(private val callback: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        callback(true)
    }
}
