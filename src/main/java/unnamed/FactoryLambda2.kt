/*
 * Each call returns a new ScrollableOffsetStateImpl constructed with 0.
 */
package unnamed

class FactoryLambda : () -> ScrollableOffsetStateImpl {
    override fun invoke(): ScrollableOffsetStateImpl = ScrollableOffsetStateImpl(0)
}
