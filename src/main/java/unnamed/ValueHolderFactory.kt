/*
 * On each call, creates a new CarouselItemState from the stored initial value, 0f and the given
 * Int provider.
 */
package unnamed

class ValueHolderFactory(
    private val initialValue: Int,
    private val stateFlow: () -> Int
) : Function0<CarouselItemState> {

    override fun invoke(): CarouselItemState {
        return CarouselItemState(initialValue, 0f, stateFlow)
    }
}
