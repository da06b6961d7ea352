/*
 * Renders one page of an attendee approval pager. By page index it picks the button labels and
 * callbacks, the enrollment filter, the total count and the paged list from the view model. It
 * then lays out a select-all chip, the attendee list, a footer of action buttons, a loading
 * overlay and an empty-state message. Selection comes from the view model's selected-ids flow and
 * drives both the chip label and whether the buttons are enabled. Every action calls
 * onActionSelected with a CourseAction and an empty string.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.attendeesModel.AttendeeUIModel

/**
 * The constructor holds the mode flags, the action callback and the view model, so an instance can
 * be called like a composable function with a pager scope and a page index.
 */
class ApprovalPagerContent(
    private val isApprovalMode: Boolean,
    private val isMarkCompleteEnabled: Boolean,
    private val onActionSelected: (CourseAction, String) -> Unit,
    private val viewModel: AttendeesViewModel,
    private val itemModifier: AuthCookieRequestBuilder,
) {

    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {

// --- Local state setup ---
        var firstButtonText: String
        var secondButtonText: String
        var firstButtonAction: () -> Unit
        var secondButtonAction: () -> Unit
        var listSize: Int
        var lazyPagingItems: LazyPagingItems<AttendeeUIModel>
        var statusType: EnrollmentStatusFilter


        // Each branch assigns all seven locals, so the layout below reads them the same way
        // whatever page is shown.
        if (page == ApprovalStatus.APPROVED.value) {
            // On the approved page, outside approval mode the first button is Decline. In approval
            // mode it is Mark Complete only when isMarkCompleteEnabled; otherwise the label is
            // empty, which makes isButtonVisible true below.
            firstButtonText = if (!isApprovalMode)
                stringResource(R.string.res_Decline)
            else
                if (isMarkCompleteEnabled)
                    stringResource(R.string.mark_complete_text)
                else
                    ""
            // isApprovalMode is a remember key, so the lambda is rebuilt when the mode flips and
            // always sends the same action that the label above names.
            firstButtonAction = remember(onActionSelected, isApprovalMode) { { onActionSelected(if (!isApprovalMode) CourseAction.REJECT else CourseAction.MARK_COMPLETE, "") } }
            secondButtonAction = remember { { } }
            secondButtonText = ""
            statusType = EnrollmentStatusFilter.approved
            // listSize is the server-side total shown in the chip label, not the number of items
            // the pager has loaded.
            listSize = viewModel.approvedCountFlow.collectAsState().value
            lazyPagingItems = viewModel.approvedPager.value.collectAsLazyPagingItems()
        } else if (page == ApprovalStatus.PENDING.value) {
            firstButtonText = stringResource(R.string.approve_action)
            secondButtonText = stringResource(R.string.res_Decline)
            firstButtonAction = remember(onActionSelected) { { onActionSelected(CourseAction.APPROVE, "") } }
            secondButtonAction = remember(onActionSelected) { { onActionSelected(CourseAction.REJECT, "") } }
            statusType = EnrollmentStatusFilter.pending
            listSize = viewModel.pendingCountFlow.collectAsState().value
            lazyPagingItems = viewModel.pendingPager.value.collectAsLazyPagingItems()
        } else if (page == ApprovalStatus.DECLINED.value) {
            firstButtonText = stringResource(R.string.approve_action)
            firstButtonAction = remember(onActionSelected) { { onActionSelected(CourseAction.APPROVE, "") } }
            secondButtonAction = remember { { } }
            secondButtonText = ""
            statusType = EnrollmentStatusFilter.rejected
            listSize = viewModel.rejectedCountFlow.collectAsState().value
            lazyPagingItems = viewModel.rejectedPager.value.collectAsLazyPagingItems()
        } else if (page == ApprovalStatus.UNREGISTERED.value) {
            firstButtonText = ""
            secondButtonText = ""
            firstButtonAction = remember { { } }
            secondButtonAction = remember { { } }
            statusType = EnrollmentStatusFilter.unregistered
            listSize = viewModel.unregisteredCountFlow.collectAsState().value
            lazyPagingItems = viewModel.unregisteredPager.value.collectAsLazyPagingItems()
        } else {
            firstButtonText = ""
            secondButtonText = ""
            firstButtonAction = remember { { } }
            secondButtonAction = remember { { } }
            statusType = EnrollmentStatusFilter.completed
            listSize = viewModel.completedCountFlow.collectAsState().value
            lazyPagingItems = viewModel.completedPager.value.collectAsLazyPagingItems()
        }


        // --- Selected attendees state ---
        val selectedAttendees = viewModel.selectedAttendeeIdsFlow.collectAsState().value
        // Despite its name, this is true when the page offers no actions: unregistered, completed,
        // or both labels empty. When it is true, the select-all chip is hidden and the flag is
        // passed on to AttendeeList.
        val isButtonVisible =
            page == ApprovalStatus.UNREGISTERED.value || page == ApprovalStatus.COMPLETED.value || (firstButtonText.isEmpty() && secondButtonText.isEmpty())


        // --- Root container box with background ---
        Box(
            modifier = Modifier.fillMaxSize().background(
                colorResource(id = R.color.gray_background),
                shape = RectangleShape
            )
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 8.dp)
            ) {
                // The chip needs at least one loaded item and a page that has actions.
                if (lazyPagingItems.itemCount > 0 && !isButtonVisible) {
                    val isRefreshing = viewModel.isRefreshingFlow.collectAsState().value
                    // The label is formatted with the selected count and the total, for example 2
                    // and 15 when two of fifteen attendees are ticked.
                    val label =
                        stringResource(R.string.res_select_attendees, selectedAttendees.size, listSize)

                    SelectedAttendeeChip(
                        null,
                        label,
                        isRefreshing,
                        remember(viewModel, lazyPagingItems, statusType) {
                            { isSelected ->
                                viewModel.selectAll(isSelected, lazyPagingItems, statusType)
                            }
                        }
                    )

                }

                Column(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // --- Attendee List (acts as the main scrollable content area) ---
                    Row(
                        modifier = Modifier.weight(1f).fillMaxSize(),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        AttendeeList(
                            null,
                            isButtonVisible,
                            lazyPagingItems,
                            selectedAttendees,
                            remember(viewModel, statusType) {
                                { attendee, isSelected ->
                                    viewModel.onAttendeeSelected(attendee, isSelected, statusType)
                                }
                            },
                            itemModifier,
                        )
                    }

                    // --- Footer with action buttons (First & Second) ---
                    if (lazyPagingItems.itemCount > 0 && page != 3) {
                        // Both buttons are enabled together, and only when at least one attendee
                        // is selected. The footer above is never drawn for page index 3.
                        val enable = selectedAttendees.isNotEmpty()
                        VisibilityFlags(
                            buttonFirstText = firstButtonText,
                            buttonSecondText = secondButtonText,
                            onFirstClicked = firstButtonAction,
                            onSecondClicked = secondButtonAction,
                            isFirstEnable = enable,
                            isSecondEnable = enable
                        )
                    }
                }
            }

            // --- Loading state (spinner while fetching data) ---
            val resultState = viewModel.resultStateFlow.collectAsState().value
            // A null result state counts as not loading.
            val isApiLoading = resultState?.status == ResultStatus.LOADING
            val isDataLoading = lazyPagingItems.loadState.refresh is LoadState.Loading


            // The spinner is drawn last inside the Box, so it overlays the list while either the
            // view model's request or the pager's refresh is loading.
            if (isDataLoading || isApiLoading) {
                LoadingIndicator(
                    color = colorResource(id = R.color.gray_background)
                )
            }


            // --- Empty state display (when no data available) ---
            if (lazyPagingItems.itemCount == 0 && lazyPagingItems.loadState.refresh !is LoadState.Loading) {

                // The empty message waits until the refresh finishes, so it does not flash during
                // the first load. The else branch covers the approved page and any unmatched
                // index.
                val emptyStateText = when (page) {
                    ApprovalStatus.PENDING.value -> stringResource(R.string.res_pending_user_empty)
                    ApprovalStatus.DECLINED.value -> stringResource(R.string.res_declined_user_empty)
                    ApprovalStatus.UNREGISTERED.value -> stringResource(R.string.res_un_reg_user_empty)
                    ApprovalStatus.COMPLETED.value -> stringResource(R.string.res_completed_user_empty)
                    else -> stringResource(R.string.res_approved_user_empty)
                }

                OfflineEmptyStateComposables.OfflineContent(
                    image = painterResource(R.drawable.ic_shared_with_me_empty_state),
                    description = emptyStateText
                )
            }
        }
    }
}
