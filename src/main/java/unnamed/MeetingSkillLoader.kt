/*
 * Archives the meeting view model's active check-ins, passing the label taken from the fragment's
 * navigation arguments.
 */
package unnamed

import com.zalnovik.learning.checkIns.meetingDetail.MeetingDetailFragment

class MeetingSkillLoader(private val fragment: MeetingDetailFragment) {

    suspend fun load() {
        val viewModel = fragment.meetingViewModel
        val label = fragment.navArgs.label
        viewModel.archiveActiveCheckIns(label)
    }
}
