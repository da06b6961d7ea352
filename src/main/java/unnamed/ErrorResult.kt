/*
 * Represents a failed response, taking its text from the error field.
 */
package unnamed

import org.json.JSONObject

class ErrorResult(response: JSONObject) : ApiResult4 {
    val status = ResultStatus.FAILED
    val error: String = getJsonString(response, "error")
}
