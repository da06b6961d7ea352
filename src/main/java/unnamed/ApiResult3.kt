package unnamed

/**
 * Outcome of a check-ins, skills or observation call: Loading first, then Success with the data or
 * ApiResultError with the exception and, for a server error, the parsed error body.
 */
sealed class ApiResult3<out T> {
    data class Success<out T>(val data: T) : ApiResult3<T>()

    data class ApiResultError(val exception: Throwable, val errorResponse: ErrorResponse?) : ApiResult3<Nothing>()

    data object Loading : ApiResult3<Nothing>()
}
