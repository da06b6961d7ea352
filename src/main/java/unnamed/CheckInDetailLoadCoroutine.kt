/*
 * Suspending extension: the fragment's view model archives check-ins of its navigation-argument
 * conversation id.
 */
package unnamed

import com.zalnovik.learning.checkIns.checkInDetail.CheckInDetailFragment

object CheckInDetailLoadCoroutine {

    suspend fun CheckInDetailFragment.loadCheckInDetail() {
        viewModel.archiveCheckIns(
            navArgs.conversationId
        )
    }

}
