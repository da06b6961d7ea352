/*
 * Maps each CourseAction from the journey detail screen to a fragment-side effect: back
 * navigation, an error snackbar, navigation to the description, comments, image viewer or user
 * lists, like and bookmark toggles, marking complete or incomplete, starting or resuming learning,
 * and copying the course code. Network-dependent actions proceed only when the connectivity check
 * passes. Actions not listed fall into the else branch and do nothing.
 */
package unnamed

import timber.log.Timber

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.journey.LXPJourneyDetailFragment
import com.zalnovik.learning.models.lxp.common.LXPUserListType
import com.zalnovik.learning.models.lxp.journey.JourneySection
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.isCompleted
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class LxpDetailActionHandler(
  private val fragment: LXPJourneyDetailFragment,
  private val scope: SingleFlightLock
) : (CourseAction) -> Unit {

  override fun invoke(lxpAction: CourseAction) {
    when (lxpAction) {
      CourseAction.POP_BACK -> {
        // This pops the activity's fragment back stack, not a nested navigation controller.
        fragment.requireActivity().supportFragmentManager.popBackStack()
      }

      CourseAction.GEN_ERROR -> {
        val msg = fragment.getString(R.string.login_something_went_wrong)

        // A null composeView skips the snackbar; any exception while showing it is logged and
        // swallowed.
        try {
          fragment.composeView?.let { v -> showSnackbar(fragment, v, msg) }
        } catch (ignored: Exception) {
          // Compose view might be destroyed
          val forest = Timber.Forest
          // Timber's tag applies only to the next log call on this thread, so it must stay
          // directly before v.
          forest.tag("LXPDetails")
          forest.v("Compose view destroyed")
        }
      }

      CourseAction.MORE_DESCRIPTION -> {
        // A missing description becomes an empty string, so the web view still opens.
        val desc = fragment.viewModel.smartCard.value.data?.cardDescription ?: ""
        val navController = findNavController(fragment)
        // Navigating only while the journey detail is the current destination keeps a repeated
        // tap, made after navigation already happened, from navigating again.
        if (navController.currentDestination?.id == R.id.lxpJourneyDetail) {
          navController.navigate(
            R.id.showWebView, createBundle(
              "webViewData" to desc, "title" to fragment.getString(
                R.string.playlist_description
              ), "loadWithUrl" to true
            )
          )
        }
      }

      CourseAction.LIKE_CARD -> {
        if (checkNetworkOrToast(fragment.requireContext())) {
          // The new like state is the negation of the current userLiked, so each tap flips it.
          fragment.detailViewModel.toggleLike(
            FeedItemType.Card,
            fragment.detailViewModel.journeyData.value.cardId,
            !fragment.detailViewModel.journeyData.value.userLiked,
          )
        }
      }

      CourseAction.COMMENT -> {
        if (checkNetworkOrToast(fragment.requireContext())) {
          findNavController(fragment).navigate(
            R.id.lxpComments, args = Bundle().apply {
              this.putString("cardId", fragment.detailViewModel.journeyData.value.cardId)
              this.putBoolean("canLike", fragment.detailViewModel.journeyData.value.canLike)
              this.putInt("detailGraphId", R.id.navLxpJourney)
            })
        }
      }

      CourseAction.VIEW_LIKED_USERS -> {
        val s0 = fragment.viewModel.smartCard.value.data
        // likesCount is passed twice, once to pick the plural form and once as the format
        // argument.
        fragment.navigateToUserList(
          LXPUserListType.LIKED_USERS, fragment.resources.getQuantityString(
            R.plurals.title_liked_user,
            fragment.detailViewModel.journeyData.value.likesCount,
            fragment.detailViewModel.journeyData.value.likesCount
          ), s0?.smartCardId.orEmpty()
        )
      }

      CourseAction.PRIVATE_TAG_CLICK -> {
        // lifecycleScope cancels this coroutine when the fragment's lifecycle is destroyed.
        fragment.lifecycleScope.launch(block = ToastCoroutine(scope, fragment, null))
      }

      CourseAction.BOOKMARK -> {
        if (checkNetworkOrToast(fragment.requireContext())) {
          fragment.detailViewModel.updateBookmark(
            fragment.detailViewModel.journeyData.value.cardId,
            !fragment.detailViewModel.journeyData.value.bookmarked,
          )
        }
      }

      CourseAction.IMAGE_EXPAND_ICON_CLICK -> {
        val smartCardData = fragment.viewModel.smartCard.value.data
        // The image viewer opens only when an image URL exists; a missing URL does nothing.
        if (smartCardData?.cardImageURL != null) {
          val navController = findNavController(fragment)

          navController.navigate(
            R.id.lxpImageViewer,
            args = Bundle().apply {
              putString("imageUrl", smartCardData.cardImageURL)
            })
        }
      }

      CourseAction.START_LEARNING -> {
        fragment.refreshDetail()
      }

      CourseAction.RESUME_LEARNING -> {
        val s0 = fragment.viewModel.smartCard.value.data
        val s: List<JourneySection> = s0?.journeySectionList ?: emptyList()
        // Picks the first section that is not locked and not COMPLETED, case-insensitive; a null
        // lock flag counts as unlocked and a null state as not completed. Example: sections
        // locked, completed, in progress give the third, whose first non-null incomplete card is
        // resumed.
        val sec =
          s.firstOrNull { it.isJourneySectionLocked != true && !it.completionState.equals("COMPLETED", ignoreCase = true) }
        val cardId = sec?.packCards?.firstOrNull { it != null && !it.isCompleted }?.id
        // When no such section or card exists, the action does nothing.
        if (cardId != null) {
          fragment.refreshDetail(cardId, sec)
        }
      }

      CourseAction.CHANNEL_TAP -> {
        // When the fragment has no context, the action returns without doing anything.
        val context = fragment.context ?: return

        if (checkNetworkOrToast(context)) {
          val smartCardData = fragment.viewModel.smartCard.value.data
          fragment.navigateToUserList(
            LXPUserListType.CHANNELS, fragment.resources.getQuantityString(
              R.plurals.title_shared_channel,
              smartCardData?.channels?.size ?: 0, smartCardData?.channels?.size ?: 0
            ), smartCardData?.smartCardId.orEmpty()
          )
        }
      }

      CourseAction.COLLABORATOR_TAP -> {
        val context = fragment.context ?: return
        if (checkNetworkOrToast(context)) {
          val smartCardData = fragment.viewModel.smartCard.value.data
          fragment.navigateToUserList(
            LXPUserListType.COLLABORATORS, fragment.resources.getQuantityString(
              R.plurals.title_collaborator,
              smartCardData?.contributors?.size ?: 0, smartCardData?.contributors?.size ?: 0
            ), smartCardData?.smartCardId.orEmpty()
          )
        }
      }

      CourseAction.GROUP_TAP -> {
        val context = fragment.context ?: return
        if (checkNetworkOrToast(context)) {
          val smartCardData = fragment.viewModel.smartCard.value.data
          fragment.navigateToUserList(
            LXPUserListType.GROUPS,
            fragment.resources.getQuantityString(
              R.plurals.title_shared_group,
              smartCardData?.teams?.size ?: 0,
              smartCardData?.teams?.size ?: 0
            ),
            smartCardData?.smartCardId.orEmpty()
          )
        }
      }
      CourseAction.MARK_INCOMPLETE -> if (checkNetworkForFragment(fragment)) {
        val bm = fragment.viewModel
        val playlistId = fragment.viewModel.getJourneyId()
        // The work runs on Dispatchers.IO in the view model's scope, using the journey id and null
        // for the other three arguments.
        viewModelScope(bm).launch(Dispatchers.IO, block = MarkCompleteCoroutine(bm, playlistId, null, null, null))
      }
      CourseAction.MARK_COMPLETE -> {
        if (checkNetworkForFragment(fragment)) {
          // Without a slug, nothing is launched.
          fragment.viewModel.smartCard.value.data?.slug?.let { s1 ->
            fragment.viewModel.launchCard(
              fragment.viewModel.getJourneyId(),
              s1
            )
          }
        }
      }
      CourseAction.COPY_CLIPBOARD -> {
        val clipboard: ClipboardManager = fragment.clipboardManager
        val clip: ClipData =
          ClipData.newPlainText(fragment.getString(R.string.res_course_code), fragment.viewModel.smartCard.value.data?.uniqueCode)
        clipboard.setPrimaryClip(clip)
      }
      else -> {}
    }
    }
}
