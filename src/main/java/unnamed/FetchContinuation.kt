/*
 * Suspends on the mapper's handleResponseWithErrorMessage for type S, passing null.
 */
package unnamed

class FetchContinuation<S>(private val mapper: StatusErrorMapper) {
    suspend fun run(): Any? = mapper.handleResponseWithErrorMessage<S>(null)
}
