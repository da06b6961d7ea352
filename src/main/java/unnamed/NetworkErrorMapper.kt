/*
 * Translates exceptions thrown by network calls into ApiResult.Failure values that carry an
 * ErrorCode, and logs each exception message at verbose level. The when branches are tested from
 * top to bottom, so for overlapping types the first match decides the code.
 */
package unnamed

import timber.log.Timber

import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Maps network exceptions to ApiResult.Failure with appropriate ErrorCode.
 */
object NetworkErrorMapper {

    /**
     * Maps network-related exceptions to ApiResult.Failure with appropriate ErrorCode.
     *
     * @param exception The exception that occurred during a network operation
     * @return ApiResult.Failure with mapped ErrorCode
     */
    @JvmStatic
    fun mapExceptionToNetworkError(exception: Exception): ApiResult.Failure<ErrorCode> {
        Timber.v("KMP_API_Call,  -> (mapExceptionToNetworkError) ${exception.message}")

        // UnknownHostException, ConnectException and SocketTimeoutException are all IOException
        // subtypes. They must stay above the IOException branch, or they would map to
        // SERVER_ERROR.
        return when (exception) {
            is UnknownHostException,
            is ConnectException,
            is FatalApiException,
                -> {
                ApiResult.Failure(
                    error = ErrorCode.NO_INTERNET,
                )
            }

            is IllegalArgumentException -> {
                ApiResult.Failure(
                    error = ErrorCode.ILLEGAL_TOKEN_VALUE,
                )
            }

            is SocketTimeoutException -> {
                ApiResult.Failure(
                    error = ErrorCode.REQUEST_TIMEOUT,
                )
            }

            is IllegalStateException -> {
                ApiResult.Failure(
                    error = ErrorCode.UNPROCESSABLE_ENTITY,
                )
            }

            is IOException -> {
                ApiResult.Failure(
                    error = ErrorCode.SERVER_ERROR,
                )
            }

            is JsonSyntaxException,
            is com.google.gson.JsonParseException,
                -> {
                ApiResult.Failure(
                    error = ErrorCode.JSON_CONVERT_EXCEPTION,
                )
            }

            else -> {
                // Anything unmatched, including other runtime exceptions, is logged a second time
                // with its class name and mapped to UNKNOWN.
                Timber.v("Unexpected exception during network operation: ${exception::class.java.simpleName}: ${exception.message}")
                ApiResult.Failure(
                    error = ErrorCode.UNKNOWN,
                )
            }
        }
    }
}
