/*
 * A suspending response handler that throws the shared ErrorSignal when failOnTerminalError is set
 * and the response has a TerminalFetchError. Otherwise it resets the counter it shares with its
 * caller to 0.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ResetCounterCoroutine(private val failOnTerminalError: Boolean, private val counter: Ref.IntRef) : suspend (FetchResponse) -> Unit {
    override suspend fun invoke(response: FetchResponse) {
        if (failOnTerminalError) {
            val error = response.error
            if (error != null) {
                if (error is TerminalFetchError) {
                    throw ErrorSignal.instance
                }
            }
        }
        counter.element = 0
    }
}
