/*
 * Maps each CourseAction raised on the pathway detail screen to a response on the hosting
 * fragment. The responses are toggling likes and bookmarks, opening smart cards, or navigating to
 * comments, user lists, a web view or an image viewer. Others copy the course code, show a
 * snackbar, or mark the pathway complete or incomplete. Each branch reads the current value of the
 * pathway or card-detail UI state at the moment of the action rather than a cached copy. Several
 * branches (comments, the shared lists, completion changes) first check connectivity and do
 * nothing further when it fails.
 */
package unnamed

import android.content.ClipData
import android.os.Bundle
import android.widget.Toast
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.pathway.LxpPathwayDetailFragment
import com.zalnovik.learning.models.lxp.common.LXPUserListType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * Handles the actions raised on the pathway detail screen of [LxpPathwayDetailFragment].
 */
class LxpPathwayActionHandler(
    private val fragment: LxpPathwayDetailFragment,
    private val actionScope: SnackbarHostState,
) : (CourseAction) -> Unit {

    /**
     * The pathway view model supplies the smart card and pathway id, while the card-detail view
     * model supplies the card id, like permission and like count. Action values without a branch
     * fall to the empty else and are ignored.
     */
    override fun invoke(lxpAction: CourseAction) {
        val pathwayVm = fragment.pathwayViewModel
        val cardDetailVm = fragment.pathwayDetailViewModel
        when (lxpAction) {
            CourseAction.LIKE_CARD -> {
                fragment.toggleLike(cardDetailVm)
            }
            CourseAction.BOOKMARK -> {
                fragment.toggleBookmark(cardDetailVm)
            }
            CourseAction.COMMENT -> {
                val context = fragment.requireContext()
                // When offline the comments screen is not opened and a short toast is shown
                // instead.
                if (isNetworkAvailable(context)) {
                    val navController = NavHostFragment.findNavController(fragment)
                    val cardId = cardDetailVm.uiState
                        .value.cardId;
                    // The comments destination receives the card id, whether liking is allowed,
                    // and the id of the pathway detail navigation graph.
                    val args: Bundle? = Bundle().apply {
                        putString("cardId", cardId)
                        putBoolean(
                            "canLike",
                            cardDetailVm.uiState
                                .value.canLike
                        )
                        putInt(
                            "detailGraphId",
                            R.id.navLxpPathwayDetail
                        )
                    };
                    navController.navigate(R.id.lxpComments, args, null)
                } else {
                    Toast.makeText(fragment.requireContext(), R.string.you_re_currently_offline, Toast.LENGTH_SHORT).show()
                }
            }

            CourseAction.VIEW_LIKED_USERS -> {
                // A null smart card still opens the liked-users list, with an empty smart card id.
                val destatusState = pathwayVm.pathwayDetailState
                    .value.smartCard;
                val likeCount = cardDetailVm.uiState
                    .value.likeCount
                // The like count both selects the plural form and fills its placeholder, e.g. a
                // count of 1 picks the singular title containing 1.
                val likedUserTitle = fragment.resources.getQuantityString(
                    R.plurals.title_liked_user, likeCount, likeCount
                );
                fragment.navigateToUserList(
                    listType = LXPUserListType.LIKED_USERS,
                    title = likedUserTitle, smartCardId = destatusState?.smartCardId
                        ?: ""
                );
            }

            CourseAction.START_LEARNING -> {
                // Passes an empty card id with autoStart set to true, unlike the resume branch,
                // which names a card and passes false.
                fragment.openSmartCard("", true);
            }

            CourseAction.RESUME_LEARNING -> {
                val destatusState = pathwayVm.pathwayDetailState
                    .value.smartCard
                // Picks the first card in pack order that is not completed; e.g. for cards [done,
                // done, open, open] the third is chosen. If all are completed, the pack is null or
                // no smart card is loaded, an empty id is passed.
                val firstUnfinishedCard = destatusState?.packSmartCards?.find { item ->
                    !item.isCompleted
                }
                fragment.openSmartCard(
                    smartCardId = firstUnfinishedCard?.smartCardId ?: "", autoStart = false
                );
            }

            CourseAction.MORE_DESCRIPTION -> {
                val destatusState = pathwayVm.pathwayDetailState
                    .value.smartCard
                val description = destatusState?.cardDescription ?: ""
                val navArg = NavHostFragment.findNavController(fragment)
                // Navigates only while the detail screen is the current destination, so a repeated
                // tap after the web view is already shown does nothing instead of navigating from
                // another destination.
                if (navArg.currentDestination?.id == R.id.lxpPathwayDetail) {
                    // The description goes over as the web view data with loadWithUrl set; a
                    // missing smart card gives an empty description.
                    navArg.navigate(
                        R.id.showWebView, BundleBuilder.createBundle(
                            "webViewData" to description,
                            "title" to fragment.getString(R.string.playlist_description),
                            "loadWithUrl" to true
                        ), null
                    )
                }
            }

            CourseAction.IMAGE_EXPAND_ICON_CLICK -> {
                val destatusState = pathwayVm.pathwayDetailState
                    .value.smartCard
                // Without an image URL the tap is ignored.
                if (destatusState?.cardImageURL != null) {
                    NavHostFragment.findNavController(fragment).navigate(
                        R.id.lxpImageViewer,
                        Bundle().apply { putString("imageUrl", destatusState?.cardImageURL) }, null)
                }
            }

            CourseAction.PRIVATE_TAG_CLICK -> {
                // showSnackbar suspends until the snackbar is dismissed, so it runs in a coroutine
                // bound to the fragment's lifecycle.
                fragment.lifecycleScope.launch { actionScope.showSnackbar(fragment.getString(R.string.pathway_private_tag_msg)) }
            }

            CourseAction.CHANNEL_TAP -> {
                val context = fragment.requireContext()
                val destatusState = pathwayVm.pathwayDetailState
                    .value.smartCard;
                // Channel, group and collaborator taps share one pattern. After the connectivity
                // check, the list size selects and fills the plural title; it is 0 when the card
                // or list is null. The user list then opens for the matching list type.
                if (checkNetworkOrToast(context)) {
                    val channelTitle = fragment.resources.getQuantityString(
                        R.plurals.title_shared_channel, destatusState?.channels?.size
                            ?: 0, destatusState?.channels?.size
                            ?: 0
                    );
                    fragment.navigateToUserList(
                        listType = LXPUserListType.CHANNELS,
                        title = channelTitle, smartCardId = destatusState?.smartCardId ?: ""
                    );
                }
            }

            CourseAction.GROUP_TAP -> {
                val context = fragment.requireContext()
                val destatusState = pathwayVm.pathwayDetailState
                    .value.smartCard;
                if (checkNetworkOrToast(context)) {
                    val groupTitle = fragment.resources.getQuantityString(
                        R.plurals.title_shared_group, destatusState?.teams?.size
                            ?: 0, destatusState?.teams?.size
                            ?: 0
                    );
                    fragment.navigateToUserList(
                        listType = LXPUserListType.GROUPS,
                        title = groupTitle, smartCardId = destatusState?.smartCardId ?: ""
                    );
                }
            }

            CourseAction.COLLABORATOR_TAP -> {
                val context = fragment.requireContext()
                val destatusState = pathwayVm.pathwayDetailState
                    .value.smartCard;
                if (checkNetworkOrToast(context)) {
                    val contributorTitle = fragment.resources.getQuantityString(
                        R.plurals.title_collaborator, destatusState?.contributors?.size
                            ?: 0, destatusState?.contributors?.size
                            ?: 0
                    );
                    fragment.navigateToUserList(
                        listType = LXPUserListType.COLLABORATORS,
                        title = contributorTitle,
                        smartCardId = destatusState?.smartCardId ?: ""
                    );
                }
            }

            CourseAction.MARK_COMPLETE -> {
                // Completion is requested only when the connectivity check passes; the pathway id
                // is sent as both the card id and the pathway id.
                if(checkNetworkOrToast(fragment.requireContext())){
                    val pathwayId = pathwayVm.pathwayID
                    pathwayVm.markPathwayComplete(
                        cardId = pathwayId,
                        pathwayId = pathwayId
                    )
                }
            }
            CourseAction.COPY_CLIPBOARD -> {
                // Copies the smart card's unique code as plain text labelled with the course-code
                // string; the text is null when no smart card is loaded.
                fragment.navigationLazy.value.setPrimaryClip(
                    ClipData.newPlainText(
                        fragment.getString(
                            R.string.res_course_code
                        ), fragment.pathwayViewModel.pathwayDetailState
                            .value.smartCard?.uniqueCode
                    )
                )
            }

            CourseAction.MARK_INCOMPLETE -> {
                // As with marking complete, nothing is requested when the connectivity check
                // fails.
                if(checkNetworkOrToast(fragment.requireContext())){
                    val pathwayVM = fragment.pathwayViewModel;
                    val pathwayId = pathwayVM.pathwayID;
                    pathwayVM.markPathwayIncomplete(pathwayId)
                }
            }

            else -> {}
        }
    }
}
