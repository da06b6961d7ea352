/*
 * Turns Retrofit responses and thrown exceptions into ErrorCode values wrapped in Resource or
 * ApiResult. Every failed HTTP response goes through mapStatusToError, which tries the
 * statusHandlers table first and then falls back to range rules. processApiCall also runs the call
 * itself, so exceptions become a Resource error too.
 */
package unnamed

import java.io.IOException
import java.net.HttpURLConnection
import javax.inject.Inject
import org.json.JSONObject
import retrofit2.Response

class StatusErrorMapper @Inject constructor() {

    /**
     * Only the 401 handler has a side effect: it emits UNAUTHORIZED to PortalStateHolder before
     * returning it.
     */
    val statusHandlers: Map<Int, suspend () -> ErrorCode?> = mapOf(
        HttpURLConnection.HTTP_UNAUTHORIZED to {
            PortalStateHolder.emit(ErrorCode.UNAUTHORIZED)
            ErrorCode.UNAUTHORIZED
        },
        HttpURLConnection.HTTP_CONFLICT to { ErrorCode.CONFLICT },
        HttpURLConnection.HTTP_CLIENT_TIMEOUT to { ErrorCode.REQUEST_TIMEOUT },
        HttpURLConnection.HTTP_ENTITY_TOO_LARGE to { ErrorCode.PAYLOAD_TOO_LARGE },
        422 to { ErrorCode.UNPROCESSABLE_ENTITY }
    )

    /**
     * Example: 503 has no handler and lands in 500..599 as SERVER_ERROR, while 404 falls through
     * to UNKNOWN.
     */
    suspend fun mapStatusToError(statusCode: Int): ErrorCode =
        statusHandlers[statusCode]?.invoke() ?: when (statusCode) {
            in 500..599 -> ErrorCode.SERVER_ERROR
            else -> ErrorCode.UNKNOWN
        }

    @Deprecated("Use handleResponseWithErrorMessage instead")
    suspend fun <S> resolveResponse(response: Response<S>): Pair<S?, ErrorCode?> =
        if (response.isSuccessful) response.body() to null
        else null to mapStatusToError(response.code())

    @Throws(IOException::class)
    suspend fun <S> handleResponseWithErrorMessage(response: Response<S>): Resource<S> {
        if (response.isSuccessful) return Resource.success(response.body())
        // Reads the message field from a non-blank error body. Malformed JSON gives null instead
        // of throwing, and a missing field gives an empty string.
        val errorMessage = response.errorBody()?.string()?.takeIf { it.isNotBlank() }?.let { json ->
            runCatching { JSONObject(json).optString("message", "") }.getOrNull()
        }
        return Resource.error(errorMessage, code = mapStatusToError(response.code()))
    }

    suspend fun <S> processApiCall(apiCall: suspend () -> Response<S>): Resource<S> {
        return try {
            handleResponseWithErrorMessage(apiCall())
        } catch (e: Exception) {
            Resource.error(code = NetworkErrorMapper.mapExceptionToNetworkError(e).error)
        }
    }

    @Deprecated("Use processApiResponse(apiCall: suspend () -> Response<S>): Resource<S>  instead")
    suspend fun <S> toApiResult(response: Response<S>): ApiResult<S, ErrorCode> {
        val (data, errorCode) = resolveResponse(response)
        // A successful response with a null body also becomes a Failure, with UNKNOWN because no
        // error code was set.
        return if (data != null) ApiResult.Success(data) else ApiResult.Failure(errorCode ?: ErrorCode.UNKNOWN)
    }
}
