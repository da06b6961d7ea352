/*
 * Invokes scrollLogic with the holder's scope when scroll is called.
 */
package unnamed

import androidx.compose.foundation.gestures.g

internal class ScrollSuspendLambda(
    private val state: ScrollHolder,
    private val scrollLogic: g
) {
    suspend fun scroll() {
        scrollLogic(state.scope)
    }
}
