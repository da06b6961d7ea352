/*
 * Forwards every ScrollController member to the delegate except the two scroll-ability flags,
 * which are derived from animated offset and size.
 */
package unnamed

private class DelegatingScrollState(
    private val delegate: ScrollController,
    animationState: OffsetState,
) : ScrollController by delegate {

    override val canScrollForward by derivedStateOf {
        animationState.offsetAnimatable.currentValue() <
            animationState.sizeAnimatable.currentValue()
    }

    override val canScrollBackward by derivedStateOf {
        animationState.offsetAnimatable.currentValue() > 0f
    }
}
