/*
 * Wraps a state-held composable and draws whichever content is currently stored there.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class ConditionalContentSlot(val content: MutableState<@Composable () -> Unit>) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		content.value.invoke()
	}
}
