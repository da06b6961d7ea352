/*
 * Declares one handler per kind of API result, and ResponseDispatcher routes a result by its
 * runtime type to the matching handler. The same events and eventsString are passed through
 * unchanged. dispatch never calls handleResponse, and any result that is not one of the five
 * listed kinds is treated as an ErrorResult.
 */
package unnamed

import org.json.JSONException

interface ResponseHandler {

    fun handleTimeout(response: ApiTimeout, events: Any, eventsString: String)

    @Throws(JSONException::class)
    fun handleEmpty(response: ApiEmpty, events: Any, eventsString: String)

    @Throws(JSONException::class)
    fun handleLoading(response: ApiLoading, events: Any, eventsString: String)

    fun handleError(response: ErrorResult, events: Any, eventsString: String)

    @Throws(JSONException::class)
    fun handleSuccess(response: ApiSuccess, events: Any, eventsString: String)

    fun handleRetry(response: ApiRetry, events: Any, eventsString: String)

    @Throws(JSONException::class)
    fun handleResponse(response: ApiResult4, events: Any, eventsString: String)


    object ResponseDispatcher {
        @Throws(JSONException::class)
        fun dispatch(
            h: ResponseHandler,
            response: ApiResult4,
            events: Any,
            eventsString: String
        ) {
            // The type checks run in this order, so a value matching more than one type goes to
            // the first matching handler.
            when (response) {
                is ApiEmpty -> {
                    h.handleEmpty(response, events, eventsString)
                }

                is ApiLoading -> {
                    h.handleLoading(response, events, eventsString)
                }

                is ApiSuccess -> {
                    h.handleSuccess(response, events, eventsString)
                }

                is ApiRetry -> {
                    h.handleRetry(response, events, eventsString)
                }

                is ApiTimeout -> {
                    h.handleTimeout(response, events, eventsString)
                }

                else -> {
                    // This cast throws ClassCastException for any result that is neither one of
                    // the listed kinds nor an ErrorResult.
                    val p = response as ErrorResult

                    h.handleError(
                        p,
                        events,
                        eventsString
                    )
                }
            }

        }
    }
}
