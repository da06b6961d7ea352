/*
 * Collects the fragment's view-model state with collectLatest, passing each state to
 * ProgressBarCollectLambda. A newer state cancels the previous handling if it is still suspended.
 */
package unnamed

import com.zalnovik.learning.checkIns.meetingDetail.AddEditMeetingDetailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class StateFlowCollectLambda(
    val fragment: AddEditMeetingDetailFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val stateFlow = fragment.viewModel.state
        stateFlow.collectLatest(ProgressBarCollectLambda(fragment))
    }
}
