/*
 * Declares a suspending handler that takes a Request3 and returns an untyped result.
 */
package unnamed

interface SuspendHandler<T> {
    suspend fun handle(request: Request3): Any?
}
