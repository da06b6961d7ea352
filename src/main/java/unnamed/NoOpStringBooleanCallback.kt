/*
 * A (String, Boolean) callback that ignores both arguments and does nothing.
 */
package unnamed

class NoOpStringBooleanCallback : (String, Boolean) -> Unit {

	override fun invoke(p1: String, p2: Boolean)  = Unit
}
