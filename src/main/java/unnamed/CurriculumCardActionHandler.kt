/*
 * Turns a card action on the curriculum detail screen into a view-model call, a navigation or a
 * toast. It reads the current smart card from `curriculumViewModel` and the card's like, bookmark
 * and count state from `detailsViewModel.loading`. Because it is a function from `LxpAction` to
 * `Unit`, it can be passed where a click callback is expected. Liking, commenting and bookmarking
 * run only when the network is available.
 */
package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.unified.curriculum.UnifiedCurriculumDetailFragment
import com.zalnovik.learning.models.lxp.common.LXPUserListType
import kotlinx.coroutines.launch

class CurriculumCardActionHandler(
    private val fragment: UnifiedCurriculumDetailFragment,
) : (LxpAction) -> Unit {
    override fun invoke(lxpAction: LxpAction) {
        val smartCard = fragment.curriculumViewModel.smartCards.value.smartCard
        // Nothing happens until a smart card is loaded. Every action, including the ones that do
        // not read `smartCard`, is ignored while it is null.
        if (smartCard != null) {
            when (lxpAction) {
                LxpAction.LIKE_CARD -> {
                    if (fragment.requireContext().isNetworkAvailable()) {
                        // The request sends the opposite of the current flag. A liked card
                        // (`isLiked` true) sends false, which unlikes it.
                        fragment.detailsViewModel.likeCard(
                            eventType = EventType.Card,
                            cardId = fragment.detailsViewModel.loading.value.cardId,
                            isLiked = !fragment.detailsViewModel.loading.value.isLiked
                        )
                    } else {
                        fragment.showToastRes(R.string.you_re_currently_offline)
                    }
                }
                
                LxpAction.COMMENT -> {
                    // When offline, this branch does nothing and shows no toast, unlike the like
                    // and bookmark branches.
                    if (fragment.requireContext().isNetworkAvailable()) {
                        fragment.findNavController().navigate(
                            R.id.lxpComments,
                            Bundle().apply {
                                putString("cardId", fragment.detailsViewModel.loading.value.cardId)
                                putString("fragmentHash", fragment.hashCode().toString())
                                putBoolean("canLike", fragment.detailsViewModel.loading.value.canLike)
                                putInt("detailGraphId", fragment.graphId)
                            }
                        )
                    }
                }
                
                LxpAction.MORE_DESCRIPTION -> {
                    // A null description becomes an empty string, so the web view still opens.
                    val description = smartCard.cardDescription.orEmpty()
                    val destination =
                        fragment.findNavController().currentDestination
                    // The web view opens only from these two destinations. A tap made while the
                    // nav controller is on any other destination is ignored.
                    if (destination?.id == R.id.navUnifiedEventDetail || destination?.id == R.id.smartCardNavigationFragment) {
                        fragment.findNavController()
                            .navigate(
                                R.id.showWebView,
                                bundleOf(
                                    "webViewData" to description,
                                    "title" to fragment.getString(R.string.playlist_description),
                                    "loadWithUrl" to true
                                )
                            )
                    }
                }
                
                LxpAction.PRIVATE_TAG_CLICK -> {
                    // Runs in the fragment's lifecycle scope, so the work is cancelled once the
                    // fragment's lifecycle is destroyed.
                    fragment.lifecycleScope.launch { ShowPrivateTagToast(fragment = fragment) }
                }
                
                LxpAction.IMAGE_EXPAND_ICON_CLICK -> {
                    // Reads the smart card again and opens the viewer only when an image URL
                    // exists. Otherwise the tap does nothing.
                    val smartCard = fragment.curriculumViewModel.smartCards.value.smartCard
                    if (smartCard?.cardImageURL != null) {
                        fragment.findNavController()
                            .navigate(
                                R.id.lxpImageViewer,
                                Bundle().apply {
                                    putString("imageUrl", smartCard.cardImageURL)
                                })
                    }
                }
                
                LxpAction.VIEW_LIKED_USERS -> {
                    val smartCard = fragment.curriculumViewModel.smartCards.value.smartCard
                    
                    // `likesCount` is passed twice: once to pick the plural form and once as the
                    // format argument. For example, 1 selects the singular title and 3 selects the
                    // plural title containing 3.
                    val title = fragment.resources.getQuantityString(
                        R.plurals.title_liked_user,
                        fragment.detailsViewModel.loading.value.likesCount,
                        fragment.detailsViewModel.loading.value.likesCount
                    )
                    val listType = LXPUserListType.LIKED_USERS
                    // A null card id becomes an empty entity id, and navigation still happens.
                    val overviewId = smartCard?.smartCardId.orEmpty()
                    
                    fragment.findNavController()
                        .navigate(
                            R.id.lxpUserListFragment,
                            bundleOf(
                                "title" to title,
                                "entityId" to overviewId,
                                "listType" to listType
                            )
                        )
                }
                
                LxpAction.BOOKMARK -> {
                    if (fragment.requireContext().isNetworkAvailable()) {
                        // `saveForLater` is the negation of `isBookmarked`, so tapping a
                        // bookmarked card unsaves it.
                        fragment.detailsViewModel.bookmarkCard(
                            cardId = fragment.detailsViewModel.loading.value.cardId,
                            saveForLater = !fragment.detailsViewModel.loading.value.isBookmarked
                        )
                    } else {
                        fragment.showToastRes(R.string.you_re_currently_offline)
                    }
                }
                
                else -> {}
            }
        }
    }
}
