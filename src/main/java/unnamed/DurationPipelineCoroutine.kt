/*
 * Splits a fling velocity between a nested parent and the scrollable owner. The parent gets first
 * claim through dispatchPreFling, the owner flings with what is left, and the parent then gets the
 * remainder through dispatchPostFling. The result is built from the available value and both
 * consumed amounts using FloatResult.minus.
 */
package unnamed

class DurationPipelineCoroutine(
    private val owner: ScrollableController
) {

    suspend operator fun invoke(
        preNestedFling: FloatResult
    ): FloatResult {
        val available = preNestedFling.value
        val parentAvailableDelta =
            FloatResult.minus(available, owner.nestedHolder.dispatchPreFling(available).value)

        val selfConsumed =
            owner.performFling(parentAvailableDelta).value

        val parentAvailableAfterSelf =
            FloatResult.minus(parentAvailableDelta, selfConsumed)

        val parentConsumed =
            owner.nestedHolder
                .dispatchPostFling(parentAvailableAfterSelf, selfConsumed)
                .value

        return FloatResult(
            FloatResult.minus(available, FloatResult.minus(selfConsumed, parentConsumed))
        )
    }
}
