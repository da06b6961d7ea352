/*
 * Reports scrolled when the scroll state's offset value is strictly positive.
 */
package unnamed

class IsScrolledLambda(private val state: ScrollStates.ScrollState) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.offsetState.value > 0f
    }
}
