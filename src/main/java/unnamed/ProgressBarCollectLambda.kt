/*
 * Mirrors each meeting-edit state in the fragment's view: the progress container is shown while
 * loading and hidden otherwise.
 */
package unnamed

import android.widget.FrameLayout
import com.zalnovik.learning.checkIns.meetingDetail.AddEditMeetingDetailFragment

class ProgressBarCollectLambda(
    val fragment: AddEditMeetingDetailFragment,
) : suspend (EditMeetingState) -> Unit {

    override suspend fun invoke(state: EditMeetingState) {
        if (state.loading) {
            val layout: FrameLayout = fragment.binding!!.progressBarContainer
            layout.show()
        } else {
            val layout: FrameLayout = fragment.binding!!.progressBarContainer
            layout.hide()
        }

        // A finished state still updates the progress container first, then leaves the screen
        // through the navigation helper.
        if (state.finished) {
            NavigationProvider.navigationHelper(fragment).navigateUp()
        }
    }
}
