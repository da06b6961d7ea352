package unnamed

/**
 * Error kinds of the LXP calls: StatusErrorMapper maps HTTP statuses to them and NetworkErrorMapper
 * maps exceptions to them.
 */
enum class ErrorCode {
    NO_INTERNET,
    UNAUTHORIZED,
    CONFLICT,
    REQUEST_TIMEOUT,
    PAYLOAD_TOO_LARGE,
    UNPROCESSABLE_ENTITY,
    SERVER_ERROR,
    ILLEGAL_TOKEN_VALUE,
    JSON_CONVERT_EXCEPTION,
    UNKNOWN
}
