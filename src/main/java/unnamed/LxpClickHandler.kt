/*
 * Dispatches one click callback by kind: it forwards a read-more tracking event, forwards a
 * clicked user item, or runs a course action against a detail fragment's state, view models and
 * navigation controller. Course actions read current values from record.detailState and
 * detailModel.uiState at click time rather than capturing them earlier.
 */
package unnamed

import android.os.Bundle
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.unified.eventDetail.UnifiedEventDetailFragment
import com.zalnovik.learning.models.lxp.common.LXPUserListType
import com.zalnovik.learning.models.lxp.common.UserItemUiModel
import kotlinx.coroutines.launch

/**
 * Shared LXP callback. [kind] selects what [target] is:
 * 0 - a listener that gets [TrackingEvent.READ_MORE] when invoked with `true`,
 * 1 - a listener for a clicked channel,
 * anything else - the [UnifiedEventDetailFragment] handling a [CourseAction].
 */
class LxpClickHandler(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any {
    /**
     * Every branch returns Unit; the Any return type only satisfies the function signature.
     */
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // These casts are unchecked: a kind that does not match target or p1 throws
                // ClassCastException.
                target as ((TrackingEvent?) -> Unit)
                p1 as Boolean
                if (p1) {
                    target(TrackingEvent.READ_MORE)
                }
            }
            1 -> {
                target as ((UserItemUiModel) -> Unit)
                p1 as UserItemUiModel
                target(p1)
            }
            
            else -> {
                target as com.zalnovik.learning.lxp.unified.eventDetail.UnifiedEventDetailFragment
                p1 as CourseAction

                // Without a loaded smart card every course action is ignored, including bookmark,
                // like and comment, which do not read the card themselves.
                val card = target.record.detailState.value.smartCard ?: return Unit
                when (p1) {
                    CourseAction.BOOKMARK -> {
                        if (target.requireContext().isNetworkAvailable()) {
                            val cardId = target.detailModel.uiState.value.cardId
                            // Passes the negation of the current flag, so a bookmarked card
                            // (isBookmarked true) is sent toggleBookmark(cardId, false).
                            target.detailModel.toggleBookmark(cardId, !target.detailModel.uiState.value.isBookmarked)
                        } else {
                            showToastRes(target,R.string.you_re_currently_offline)
                        }
                    }
                    
                    CourseAction.MORE_DESCRIPTION -> {
                        // A null description is shown as an empty string.
                        val desc = card.cardDescription ?: ""
                        // Navigation runs only while the controller sits on one of these two
                        // detail destinations, so a tap that arrives after leaving them does
                        // nothing.
                        if (target.findNavController().currentDestination?.id == R.id.unifiedEventDetailFragment ||
                            target.findNavController().currentDestination?.id == R.id.smartCardNavigationFragment) {
                            val titleDescription = target.getString(R.string.playlist_description)
                            target.findNavController().navigate(
                                R.id.showWebView,
                                createBundle("webViewData" to desc, "title" to titleDescription, "loadWithUrl" to true),
                                null
                            )
                        }
                    }

                    CourseAction.VIEW_LIKED_USERS -> {
                        val data = target.record.detailState.value.smartCard
                        // likeCount is both the plural selector and the format argument; for
                        // example, 1 picks the singular title with 1 inserted.
                        val count = target.detailModel.uiState.value.likeCount
                        target.findNavController().navigate(
                            R.id.lxpUserListFragment, createBundle(
                                "title" to target.resources.getQuantityString(R.plurals.title_liked_user, count, count),
                                "entityId" to (data?.smartCardId ?: ""),
                                "listType" to LXPUserListType.LIKED_USERS,
                            ),
                            null
                        )
                    }

                    CourseAction.PRIVATE_TAG_CLICK -> {
                        // The snackbar runs in the fragment's lifecycleScope, so it is cancelled
                        // when that lifecycle is destroyed.
                        target.lifecycleScope.launch {
                            PrivateTagSnackbarCoroutine(target).show()
                        }
                    }

                    CourseAction.IMAGE_EXPAND_ICON_CLICK -> {
                        val data = target.record.detailState.value.smartCard
                        // A card with no image URL gets no viewer navigation.
                        if (data != null && data.cardImageURL != null) {
                            target.findNavController().navigate(
                                R.id.lxpImageViewer,
                                Bundle().apply {
                                    putString("imageUrl", data.cardImageURL)
                                },
                                null
                            )
                        }
                    }

                    CourseAction.LIKE_CARD -> {
                        if (target.requireContext().isNetworkAvailable()) {
                            // Likes toggle the same way as bookmarks, sending the opposite of
                            // isLiked for the current card id.
                            target.detailModel.toggleLike(FeedItemType.Card, target.detailModel.uiState.value.cardId, !target.detailModel.uiState.value.isLiked)
                        } else {
                            showToastRes(target,R.string.you_re_currently_offline)
                        }
                    }
                    CourseAction.COMMENT -> {
                        // Unlike bookmark and like, an offline comment tap shows no toast and does
                        // nothing.
                        if (target.requireContext().isNetworkAvailable()) {
                            target.findNavController().navigate(
                                R.id.lxpComments, Bundle().apply {
                                    putString("cardId", target.detailModel.uiState.value.cardId)
                                    // Passes this fragment instance's hash code as a string,
                                    // together with its graph id and multi-nav flag.
                                    putString("fragmentHash", target.hashCode().toString())
                                    putBoolean("canLike", target.detailModel.uiState.value.canLike)
                                    putInt("detailGraphId", target.graphId)
                                    putBoolean("isFromMultiNav", target.isFromMultiNav)
                                },
                                null
                            )
                        }
                    }
                    else -> {}
                }
            }
        }
        return Unit
    }
}
