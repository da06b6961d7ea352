/*
 * Holds the data and callbacks for a smart-card pager and renders one page of it. It finds the tab
 * whose tabIndex equals the page number and picks a composable from that tab's key. Each tab type
 * gets its own subset of the stored fields. A page with no matching tab, or with another key,
 * renders nothing. Content is an extension on PagerScope, so it can be called only inside a
 * pager's page content.
 */
package unnamed

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.common.LXPTabItem
import com.zalnovik.learning.models.lxp.common.TabKey
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.journey.JourneySection
import kotlinx.coroutines.flow.StateFlow

internal class SmartCardPagerContent(
    private val tabItems: List<LXPTabItem>,
    private val smartCard: SmartCardModel,
    private val onCardClick: (CourseAction) -> Unit,
    private val sectionTitle: String,
    private val sectionSubtitle: String,
    private val user: User,
    private val onPackItemClick: (String) -> Unit,
    private val onJourneySelected: (JourneySection) -> Unit,
    private val actions: SmartCardTabActions,
    private val detailState: StateFlow<SmartCardDetailState>,
    private val onRetry: () -> Unit,
    private val progressState: StateFlow<SmartCardProgressState>,
    private val onSubmit: (Boolean, String?) -> Unit,
) {
    @Composable
    fun PagerScope.Content(page: Int) {
        // Tabs are matched by tabIndex, not by list position, so page 2 shows the tab with
        // tabIndex 2 wherever it sits in the list. If two tabs share an index, the first one wins.
        val actionKey = tabItems.firstOrNull { it.tabIndex == page }?.tabKey
        when (actionKey) {
            TabKey.TAB_DETAILS -> {
                aboutSection(
                    smartCard,
                    onCardClick,
                    sectionTitle,
                    sectionSubtitle
                )
            }

            TabKey.TAB_PATHWAY_SMART_CARD -> {
                // A null packSmartCards list is shown as an empty list.
                SmartCardList(
                    smartCard.packSmartCards.orEmpty(),
                    user,
                    onPackItemClick
                )
            }

            TabKey.TAB_JOURNEY_SMART_CARD -> {
                // Keyed on onJourneySelected, the wrapper lambda stays the same instance across
                // recompositions until the callback itself changes.
                val journeyCallback = remember(onJourneySelected) {
                    { section: JourneySection -> onJourneySelected(section) }
                }
                renderJourneySections(
                    null,
                    smartCard = smartCard,
                    sectionTitle = sectionTitle,
                    sectionSubtitle = sectionSubtitle,
                    onJourneySelected = journeyCallback
                )
            }

            TabKey.TAB_SUBMISSIONS -> {
                // onCardClick is passed for all four course-action callbacks, so it must tell them
                // apart by the CourseAction it receives. Both state flows are passed as flows
                // rather than as their current values.
                renderSubmissionCard(
                    smartCard = smartCard,
                    onReadMore = onCardClick,
                    onCollapsedChanged = onCardClick,
                    onRequestReviewLoad = onCardClick,
                    onRequestMinimize = onCardClick,
                    onCompleteButtonClick = actions,
                    courseName = null,
                    launchState = detailState,
                    onRetry = onRetry,
                    getProgressState = progressState,
                    onSubmit = onSubmit
                )
            }

            else -> Unit
        }
    }
}
