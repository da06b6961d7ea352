/*
 * Fills the playlist detail fragment's bound views from each resource that carries data. It sets
 * the last-updated text, a one-line plain description with an expandable HTML version, the
 * thumbnail and default images, the follower count, and the curator name and image. It stores the
 * share action on the view model and then invalidates the toolbar menu.
 */
package unnamed

import timber.log.Timber

import android.text.Html
import android.view.View
import androidx.core.text.HtmlCompat
import com.zalnovik.learning.R
import com.zalnovik.learning.models.LearningObject
import com.zalnovik.learning.models.PlaylistDetails
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.playlist.modern.PlaylistDetailsModernFragment

class PlaylistDetailsObserver(
  private val PlaylistDetailsModernFragment: PlaylistDetailsModernFragment,
  private val learningObject: LearningObject?
) : (Resource<PlaylistDetails>?) -> Unit {

  override fun invoke(it: Resource<PlaylistDetails>?) {
    val details = it?.data ?: return

    Timber.v("PlaylistDetailsModernFragment -> (observePlayListDetails) called")
    // Throws NullPointerException when the fragment's binding is null.
    val binding = PlaylistDetailsModernFragment.binding!!

    binding.messageText.text = details.lastUpdated
    if (details.description.isNotBlank()) {
      val htmlNewDesc = details.description
      binding.contentLayout.visibility = View.VISIBLE
      // The HTML is flattened to plain text, and object-replacement characters left by embedded
      // images are removed.
      val withDesc = Html.fromHtml(
        htmlNewDesc,
        Html.FROM_HTML_MODE_LEGACY or HtmlCompat.FROM_HTML_MODE_COMPACT
      ).toString().replace("\uFFFC", "")

      // Runs of two or more whitespace characters, newlines included, collapse to one space, so
      // only a lone newline cuts the text. For example, "A  B\nC" becomes "A B", while "A \nC"
      // stays whole as "A C".
      var description = withDesc.replace("\\s{2,}".toRegex(), " ")
      if (description.indexOf("\n") != -1) {
        description = description.substring(0, description.indexOf("\n"))
      }
      binding.playlistDetailsContentDescription.text = description
      setButtonRole(binding.playlistDetailsContentDescription)
      // The expandable text gets the raw HTML rather than the shortened line and is limited by the
      // first of the fragment's line limits. Its view-full label calls the fragment's action
      // handler.
      SummaryTextHelper.setExpandableText(
        binding.playlistDetailsContentDescription,
        htmlNewDesc,
        PlaylistDetailsModernFragment.descriptionLineLimits().first,
        PlaylistDetailsModernFragment.getString(R.string.lo_details_view_full_description)
      ) {
        PlaylistDetailsModernFragment.onActionSelected()
      }
    } else {
      binding.contentLayout.visibility = View.GONE
    }

    // With a thumbnail URL, the default URL, if there is one, becomes that request's thumbnail.
    // With only a default URL, that image loads directly. With neither, the image view is left as
    // it was.
    if (!details.thumbnailUrl.isNullOrEmpty()) {
      val request = PlaylistDetailsModernFragment.viewModel.imageRequestFactory.loadDrawable(
        PlaylistDetailsModernFragment.requireContext(),
        details.thumbnailUrl!!
      )
      if (!details.defaultThumbnailUrl.isNullOrEmpty()) {
        val defaultRequest = PlaylistDetailsModernFragment.viewModel.imageRequestFactory.loadDrawable(
          PlaylistDetailsModernFragment.requireContext(),
          details.defaultThumbnailUrl!!
        )

        request?.thumbnail(defaultRequest)?.into(binding.iconRight)
      } else {
        request?.into(binding.iconRight)
      }
    } else {
      if (!details.defaultThumbnailUrl.isNullOrEmpty()) {
        val defaultRequest = PlaylistDetailsModernFragment.viewModel.imageRequestFactory.loadDrawable(
          PlaylistDetailsModernFragment.requireContext(),
          details.defaultThumbnailUrl!!
        )

        defaultRequest?.into(binding.iconRight)
      }
    }

    binding.subtitleView.text = "${details.followerCount}"
    // The same count both fills the phrase and chooses its plural form.
    binding.titleView.text = PlaylistDetailsModernFragment.resources.getQuantityString(
      R.plurals.numberOfPlaylistFollowers,
      details.followerCount,
      details.followerCount
    )
    details.curatorInfo?.userName?.also { curatorName ->
      Timber.v("PlaylistDetailsModernFragment -> (observePlayListDetails) $curatorName")
      binding.emptyText.text = curatorName
    }

    // The curator image loads only when no learning object was given. It is circle-cropped, with
    // the default profile image as placeholder, error and fallback.
    if (null == learningObject) {
      details.curatorInfo?.userImageUrl?.also { image ->
        PlaylistDetailsModernFragment.viewModel.imageRequestFactory.loadDrawable(
          PlaylistDetailsModernFragment.requireContext(),
          image
        )?.apply(
          ImageRequestOptions.circleCrop()
            .placeholder(R.drawable.ic_default_profile_image_round_modern)
            .error(R.drawable.ic_default_profile_image_round_modern)
            .fallback(R.drawable.ic_default_profile_image_round_modern)
        )?.into(binding.curatorImage)
      }
    }

    // Takes the first action whose id equals the share value, or null if none matches; the menu is
    // invalidated afterwards so it can reflect this.
    PlaylistDetailsModernFragment.viewModel.shareAction = details.playlistDetailsActions.trainingActions.find { item ->
      item.actionId == NonTranscriptActionType.Share.value
    }
    PlaylistDetailsModernFragment.binding!!.toolbar.invalidateMenu()
  }
}
