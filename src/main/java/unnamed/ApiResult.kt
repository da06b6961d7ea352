package unnamed

/**
 * Outcome of an LXP call: the data, or the error (an ErrorCode) it failed with.
 */
sealed interface ApiResult<out D, out E> {
    data class Success<out D>(val data: D) : ApiResult<D, Nothing>

    data class Failure<out E>(val error: E) : ApiResult<Nothing, E>
}
