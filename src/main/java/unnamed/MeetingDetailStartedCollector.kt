/*
 * Keeps the timezone field in step with the selected timezone id while the fragment is at least
 * started; collect must run in a coroutine and suspends until the fragment is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.checkIns.meetingDetail.AddEditMeetingDetailFragment
import kotlinx.coroutines.flow.collectLatest

class MeetingDetailStartedCollector(private val fragment: AddEditMeetingDetailFragment) {
    suspend fun collect() {
        val state = Lifecycle.State.STARTED

        fragment.repeatOnLifecycle(state) {
            // collectLatest cancels an unfinished update when a newer id arrives.
            fragment.viewModel.selectedTimezoneId.collectLatest { selectedTab ->
                // Throws when no timezone has the selected id
                val description = fragment.viewModel.timezones.value.first { tab ->
                    selectedTab == tab.id
                }
                val c = fragment.binding!!
                c.timezoneText.setText(description.description)
            }
        }
    }
}
