package unnamed

/**
 * Outcome of a check-ins, skills or observation call: Loading first, then Success with the data or
 * ApiResultError with the exception and, for a server error, the parsed error body.
 */
sealed class ApiLoadResult<out T> {
    data class Success<out T>(val data: T) : ApiLoadResult<T>()

    data class ApiResultError(val exception: Throwable, val errorResponse: ErrorResponse?) : ApiLoadResult<Nothing>()

    data object Loading : ApiLoadResult<Nothing>()
}
