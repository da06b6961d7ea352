/*
 * A callback for animatable state that ignores its argument and does nothing.
 */
package unnamed

object NoOpCallback2 : (AnimatableState<*, *>) -> Unit {
    override fun invoke(p1: AnimatableState<*, *>) {
    }
}
