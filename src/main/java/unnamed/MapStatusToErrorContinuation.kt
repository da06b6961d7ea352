/*
 * Stores the resumed value and sets the sign bit of labelBits before calling mapStatusToError with
 * 0.
 */
package unnamed

/**
 * Continuation state for [StatusErrorMapper.mapStatusToError].
 */
class MapStatusToErrorContinuation(
    private val owner: StatusErrorMapper
) {
    private var stateIndex: Int = 0
    private var result: Any? = null
    private var labelBits: Int = 0

    suspend fun resume(c: Any?): Any? {
        result = c
        labelBits = labelBits or (Integer.MIN_VALUE)
        return owner.mapStatusToError(0)
    }
}
