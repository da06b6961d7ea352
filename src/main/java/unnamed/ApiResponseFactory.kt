/*
 * Builds an ApiResult4 from a status code and, as a FlagValueSource, also supplies a value read
 * from the FlagSet that FlagHolder holds. The two parts share no state.
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject

class ApiResponseFactory : FlagValueSource {
    companion object {
        /**
         * Creates the response matching the given status code.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun createResponse(statusCode: Int, errorBody: JSONObject?): ApiResult4 {
            // Codes are compared with ResultStatus in this order, and the first match wins. Any
            // other code gives ErrorResult. errorBody is force-unwrapped in every branch except
            // success and timeout, so a null body there throws NullPointerException.
            return if (statusCode == ResultStatus.SUCCESS.code) {
                SuccessResult()
            } else if (statusCode == ResultStatus.BAD_REQUEST.code) {
                BadRequestResult(errorBody!!)
            } else if (statusCode == ResultStatus.PAYLOAD_TOO_LARGE.code) {
                PayloadTooLargeResult(errorBody!!)
            } else if (statusCode == ResultStatus.TOO_MANY_REQUESTS.code) {
                TooManyRequestsResult(errorBody!!)
            } else if (statusCode == ResultStatus.TIMEOUT.code) {
                TimeoutResult()
            } else
                ErrorResult(errorBody!!)
        }
    }
    constructor()

    override fun provide(): Any? {
        // Throws ClassCastException if the supplier returns anything but a FlagSet.
        return (FlagHolder.supplier.get() as FlagSet).read()
    }
}
