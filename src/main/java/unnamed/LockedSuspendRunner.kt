/*
 * Runs a function inside an InputScope by passing it to collectInput.
 */
package unnamed

class LockedSuspendRunner {
    suspend fun <R> runInScope(scope : InputScope, function : Function2<R, InputScope, R>) : R {
        return scope.collectInput( null, InputBlock(function, this, null))
    }
}
