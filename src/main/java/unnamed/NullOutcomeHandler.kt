/*
 * An outcome listener that ignores both the request and the response and always returns null.
 */
package unnamed

class NullOutcomeHandler : OutcomeListener {
    override fun onOutcome(request: RequestData, data: ResponseHolder): Any? = null
}
