/*
 * Wraps a duration, an action and an enabled flag so a composable call, invoke(), renders
 * ActionBarContent with them.
 */
package unnamed

import androidx.compose.runtime.Composable

class ActionLambda2(private val durationMillis: Long, private val action: () -> Unit, private val enabled: Boolean) {
    @Composable
    operator fun invoke() {
        ActionBarContent(durationMillis, action, enabled)
    }
}
