/*
 * A suspend transform that ignores its receiver and duration and does nothing.
 */
package unnamed

object EmptyScopeLambda : suspend SuspendFetcher.(DurationValue) -> Unit {
    override suspend fun invoke(cancellableContinuationImpl: SuspendFetcher, x: DurationValue) {
    }
}
