/*
 * Runs one of two untyped actions picked by kind: kind 0 reports a tracking event from a channel
 * detail state, and any other kind launches a flag-setting coroutine in a scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActionLambda4(
    private val kind: Int,
    private val state: Any,
    private val callback: Any
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val uiState = state as ChannelDetailUiState
                val trackEvent = callback as (TrackingEvent) -> Unit
                when {
                    // Resume learning wins over follow, and a null flag sends nothing.
                    uiState.showResumeLearning == true ->
                        trackEvent(TrackingEvent.RESUME_LEARNING)
                    uiState.channelIsFollowing == false ->
                        trackEvent(TrackingEvent.FOLLOW)
                }
            }
            else -> {
                val setter = FlagSetter(callback as MutableState3, null)
                (state as CoroutineScope).launch(block = setter)
            }
        }
    }
}
