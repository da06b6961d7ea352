/*
 * Builds the rows of a lazy list for a smart card detail screen as a LazyListScope extension
 * function, so a lazy column can take the instance as its content. The rows are a smart card item,
 * an optional quiz results section, an optional sticky tab header and the journey content. The
 * quiz check decides the journey row's padding, so it has to run before that row is emitted.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.common.LXPTabItem
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardType
import kotlinx.coroutines.flow.StateFlow

@OptIn(ExperimentalFoundationApi::class)
class SmartCardLazyColumnContent(private val smartCard: SmartCardModel,
                                 private val tabItems: List<LXPTabItem>,
                                 private val cardActions: VideoPlayerViewModel.SmarCardListener,
                                 private val onCardClick: (SmartCardModel) -> Unit,
                                 private val triple: Triple<Float, Float, Float>?,
                                 private val title: String?,
                                 private val subtitle: String?,
                                 private val onTabChange: (Int) -> Unit,
                                 private val isEnabled: Boolean,
                                 private val stateFlow: StateFlow<SecondaryActionModel?>?,
                                 private val secondarySmartCard: SmartCardModel?,
                                 private val isLoadingFlow: State<Boolean>,
                                 private val tabSelection: CarouselItemState,
                                 private val onSelectTab: (LoDetailsJourneyItem) -> Unit,
                                 private val detailState: DetailState,
                                 private val stateFlowB: StateFlow<Boolean>?,
                                 private val onRetry: () -> Unit,
                                 private val stateFlowD: StateFlow<Resource<Unit>?>?,
                                 private val onAction: (Int, MilestoneData) -> Unit,
                                 private val onOpen: (Int?) -> Unit,
                                 private val user: User?

) : LazyListScope.() -> Unit {

    // Rows are emitted in a fixed order, each as its own item, so the sticky header sits between
    // the card rows and the journey row.
    override fun invoke(listscope: LazyListScope) {

        listscope.item {
            SmartCardItem(
                smartCard = smartCard,
                smarCardListener = cardActions,
                onCardClick = onCardClick,
                triple = triple,
                title = title,
                subtitle = subtitle,
                onTabChange = onTabChange,
                isEnabled = isEnabled,
                stateFlow = stateFlow,
                secondarySmartCard = secondarySmartCard,
                isLoadingFlow = isLoadingFlow
            )
        }
        // The journey row's padding defaults to 16dp top and bottom, and the quiz banner branch
        // below replaces it.
        var modifier = Modifier.padding(top = 16.dp, bottom = 16.dp)
        if (smartCard.smartCardType == SmartCardType.QuizCard) {
            val isCreatorOrAdmin =
                UserRoleUtils.isCurrentUser(smartCard.authorID) || UserRoleUtils.isAdmin()
            // && binds tighter than ||. The banner shows when a creator or admin views a quiz with
            // at least one attempt, or whenever quizDetails says the user has attempted. For
            // example, an admin with 3 attempts sees it, and an admin with 0 attempts and no own
            // attempt does not. A null quizDetails counts as 0 attempts and not attempted, so it
            // gives no banner.
            val showBanner = isCreatorOrAdmin && (smartCard.quizDetails?.quizAttemptsCount ?: 0) > 0 || smartCard.quizDetails?.hasAttempted == true
            if (showBanner) {
                // With the banner above it, the journey row keeps only its 16dp bottom padding.
                modifier = Modifier.padding(bottom = 16.dp)
                listscope.item {
                    QuizResultsSectionItem(
                        smartCard = smartCard,
                        onCardClick,
                        isCreatorOrAdmin,

                    )
                }
            }
        }

        // The header is emitted only while isLoadingFlow holds true, the same State that is passed
        // to SmartCardItem. Its labels are the tab names in tabItems order.
        if (isLoadingFlow.value) {
            listscope.stickyHeader {
                StickyHeaderContent(tabItems = tabItems.map { it.tabName }, tabSelection)
            }
        }

        // Parameter mapping: subtitle feeds syllabusCompletionGuid, stateFlowB goes to stateFlow
        // and stateFlowD goes to stateFlowB.
        listscope.item {
            JourneyItemContent(
                modifier = modifier,
                onCardClick = onCardClick,
                smartCard = smartCard,
                title = title,
                syllabusCompletionGuid = subtitle,
                tabSelection = tabSelection,
                tabItems = tabItems,
                onSelectTab = onSelectTab,
                detailState = detailState,
                stateFlow = stateFlowB,
                onRetry = onRetry,
                stateFlowB = stateFlowD,
                onAction = onAction,
                onOpen = onOpen,
                user = user
            )
        }
    }
}
