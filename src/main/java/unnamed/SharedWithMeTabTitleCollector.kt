/*
 * While the fragment is at least STARTED, collects its localization state and sets the title of
 * adapter item 2. The title is the shared-with-me label formatted with the number of shared
 * conversations, after which that item and the tab margins are refreshed. collect suspends until
 * the lifecycle is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.checkIns.participantDetail.ParticipantDetailFragment
import kotlinx.coroutines.flow.collectLatest

class SharedWithMeTabTitleCollector(
	private val fragment: ParticipantDetailFragment
) {
	suspend fun collect() {
		fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
			// collectLatest cancels an unfinished update when a newer state arrives.
			fragment.viewModel.localizationState.collectLatest { uiState ->
				val item = this@SharedWithMeTabTitleCollector.fragment.adapter.items[2]
				val localization = uiState.localization
				val label =
					localization?.items?.get("Perf.Check-Ins.CurrentConversation.sideNav.sharedWithMeLabel")
				// With no localization or no label, formatted is null, and orEmpty turns a null
				// title into an empty one.
				val formatted = label?.let { String.format(it, *arrayOf(uiState.sharedConversationList.size)) }
				item.title = with(TextFormatUtils) { formatted.toTitleCaseForLocale() }.orEmpty()
				this@SharedWithMeTabTitleCollector.fragment.adapter.notifyItemChanged(2)
				adjustTabMargins(
					this@SharedWithMeTabTitleCollector.fragment.requireContext(),
					this@SharedWithMeTabTitleCollector.fragment.binding!!.tabsForCheckins
				)
			}
		}
	}
}
