/*
 * Wraps a call outcome as a status code, body and error message. The Throwable constructor reports
 * code 500 with the throwable's message. The Response constructor keeps the body on success;
 * otherwise it keeps the error body text, or the status message when that text is blank or
 * unreadable.
 */
package unnamed

import java.io.IOException
import retrofit2.Response

class HttpApiResult<T> {
    val code: Int
    val data: T?
    val errorMessage: String?

    constructor(error: Throwable) {
        code = 500
        data = null
        errorMessage = error.message
    }

    constructor(response: Response<T>) {
        code = response.code()
        if (response.isSuccessful) {
            data = response.body()
            errorMessage = null
        } else {
            val error = if (response.errorBody() != null) {
                // An IOException while reading the body leaves error null, which falls back to
                // response.message().
                try {
                    response.errorBody()!!.string()
                } catch (ignored: IOException) {
                    null
                }
            } else null
            // A blank error body falls back to the HTTP status message
            errorMessage = if (error != null) {
                if (error.trim { it <= ' ' }.isEmpty()) response.message() else error
            } else {
                response.message()
            }
            data = null
        }
    }

}
