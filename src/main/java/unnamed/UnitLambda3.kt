/*
 * A no-argument function that does nothing, usable as an empty callback.
 */
package unnamed

object UnitLambda3 : Function0<Unit> {
    override fun invoke() {
    }
}
