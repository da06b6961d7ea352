/*
 * Sends a request string with a header list, suspending until an untyped result comes back.
 */
package unnamed

interface RequestSender {
    suspend fun sendRequest(request: String, headers: List<*>): Any?
}
