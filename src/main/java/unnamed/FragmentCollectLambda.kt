/*
 * Runs StateFlowCollectLambda through LifecycleRepeater, so the meeting-detail state is collected
 * while the fragment is at least STARTED and stopped below that.
 */
package unnamed

import com.zalnovik.learning.checkIns.meetingDetail.AddEditMeetingDetailFragment
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.Lifecycle

class FragmentCollectLambda(
    val fragment: AddEditMeetingDetailFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        LifecycleRepeater.repeatOnLifecycle(fragment, Lifecycle.State.STARTED, StateFlowCollectLambda(fragment))
    }
}
