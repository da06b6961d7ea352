/*
 * A shared callback that takes a state holder and does nothing.
 */
package unnamed

object UnitCallback : (SharedStateHolder) -> Unit {
    override fun invoke(holder: SharedStateHolder) {
        // Intentionally does nothing.
    }
}
