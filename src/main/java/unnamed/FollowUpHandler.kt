/*
 * Builds lambdas for a follow-ups screen: one navigates from a follow-up to its topic detail, and
 * one supplies paging list keys.
 */
package unnamed

import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.models.checkIns.FollowUpModel
import com.zalnovik.learning.models.lxp.common.UserItemUiModel
import androidx.paging.compose.LazyPagingItems

/**
 * Null ids become empty strings; isNavigatedFromFollowUps is true when the view model's selected
 * meeting differs from this follow-up's, e.g. selected m1 against follow-up m2.
 */
internal fun FollowUpHandler(
    followUpsFragment: FollowUpsFragment
) = { followUp: FollowUpModel ->
    val action = ActionFollowUpsMeetingDetailToTopicDetail(
        conversationId = followUp.conversation.target.id ?: "",
        topicId = followUp.topicId ?: "",
        meetingId = followUp.meetingId ?: "",
        isNavigatedFromFollowUps = followUpsFragment.viewModel.selectedMeetingId.value != followUp.meetingId
    )
    followUpsFragment.findNavController().navigate(action)
}

// Falls back to the index when the item or its key is missing.
internal fun UserItemKeyProvider(
    items: LazyPagingItems<UserItemUiModel>
) = { index: Int ->
    items.peek(index)?.key ?: index
}
