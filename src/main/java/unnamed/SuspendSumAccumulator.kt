/*
 * Adds the producer's result for each input to a running sum that starts at zero.
 */
package unnamed

class SuspendSumAccumulator(
    val index: Int,
    val producer: SuspendFloatFunction
) {
    suspend fun accumulate(x: Float) {
        sum += producer(x)
    }

    var sum: Float = 0F
}
