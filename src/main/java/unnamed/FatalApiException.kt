package unnamed

import java.io.IOException

/**
 * Thrown by NetworkCheckInterceptor when a call is made without a network connection; callers treat
 * it as "offline" (NetworkErrorMapper maps it to ErrorCode.NO_INTERNET).
 */
class FatalApiException : IOException()
