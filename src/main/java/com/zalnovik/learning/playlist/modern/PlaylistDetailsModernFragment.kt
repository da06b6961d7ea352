package com.zalnovik.learning.playlist.modern

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.common.LearningRecyclerView
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.PlaylistDetails
import com.zalnovik.learning.models.PlaylistItemsType
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.ui.TrainingActionButton
import unnamed.NonTranscriptActionType
import unnamed.AmplitudeEventTracker
import unnamed.PlaylistDetailsViewModel
import unnamed.PlaylistMenuProvider
import unnamed.RecommendationType
import unnamed.SpaceItemDecoration
import unnamed.TrainingDataLoader

/**
 * A playlist's details (playlistDetailsModern), opened with the playlist training's trainingLoId and
 * trainingKey (a playlist card, the playlists list, the playlist deep link): its title, curator, followers, last
 * update and description, its primary action (Follow / Unfollow) on a [TrainingActionButton], Share in the toolbar
 * (PlaylistMenuProvider) and its items as training rows. The details and items are read again from the LMS when the
 * screen opens and after a follow or unfollow (the command stores the playlist's new actions).
 */
class PlaylistDetailsModernFragment : Fragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: PlaylistDetailsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[PlaylistDetailsViewModel::class.java]
    }

    /** The playlist's id: its training's loId. */
    val playlistId: String by lazy { requireArguments().getString("trainingLoId").orEmpty() }

    private val trainingKey: String by lazy {
        requireArguments().getString("trainingKey")
            ?: Training.makeKey(viewModel.user.portal.portalString, viewModel.user.id, playlistId)
    }

    /** This screen lists the playlist's own items (not the related ones). */
    val isPlaylistDetails = true

    private var lastActions: List<Int>? = null

    override fun onAttach(context: Context) {
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_playlist_details_modern, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().addMenuProvider(PlaylistMenuProvider(this), viewLifecycleOwner, Lifecycle.State.RESUMED)
        val activityViewModel = (requireActivity() as MainActivity).viewModel
        val items = view.findViewById<LearningRecyclerView>(R.id.playlistItems)
        LearningRecyclerView.setup(
            items, viewModel.appAnalytics, AmplitudeEventTracker.ScreenName.PLAYLIST_DETAILS.value,
            SpaceItemDecoration(resources.getDimension(R.dimen.list_padding_12).toInt()),
            // An item's "more" opens the more-actions sheet on it; the rows hand no curriculum metadata (null).
            @Suppress("UNCHECKED_CAST") (LearningRecyclerView.moreActionsCallback(this, R.id.playlistDetailsModern, viewModelFactory)
                as (Training, List<TrainingAction>, CurriculumEventMetaData, String) -> Unit),
            RecommendationType.PLAYLIST_CREATED
        )

        viewModel.fetchDetails(playlistId).observe(viewLifecycleOwner) { resource ->
            resource?.data?.let { showDetails(view, it) }
        }
        viewModel.fetchItems(playlistId, PlaylistItemsType.PLAYLIST_ITEMS).observe(viewLifecycleOwner) { resource ->
            val list = resource?.data ?: return@observe
            val ids = com.zalnovik.learning.models.TrainingIdList(trainingIds = list.trainingIds)
            TrainingDataLoader.loadTrainings(activityViewModel, ids, object : TrainingDataLoader.OnTrainingDataAvailableListener {
                override fun onTrainingsLoaded(trainingData: ArrayList<unnamed.TrainingDataHolder>) {
                    items.submitTrainingsData(trainingData)
                    view.findViewById<TextView>(R.id.playlistEmpty).visibility =
                        if (trainingData.isEmpty()) View.VISIBLE else View.GONE
                }
            })
        }
        var actionsObserved = false
        viewModel.trainingRepository.fetch(trainingKey, true).observe(viewLifecycleOwner) { resource ->
            val training = resource?.data as? Training ?: return@observe
            if (viewModel.training == null) {
                viewModel.training = training
                viewModel.trainingActionsRepository.fetch(training, true, null)
            }
            if (!actionsObserved) {
                actionsObserved = true
                viewModel.trainingActionsRepository.fetchLocal(training.key).observe(viewLifecycleOwner) { actions ->
                    showActions(view, training, actions.orEmpty())
                }
            }
        }
        viewModel.playlistRepository.refreshAsync(viewModel.user, playlistId)
    }

    private fun showDetails(view: View, details: PlaylistDetails) {
        view.findViewById<TextView>(R.id.titleView).text = details.title
        view.findViewById<TextView>(R.id.curatorName).text = details.curatorInfo?.userName
        view.findViewById<TextView>(R.id.followers).text = getString(
            R.string.playlist_follower_count, details.followerCount,
            resources.getQuantityString(R.plurals.numberOfPlaylistFollowers, details.followerCount)
        )
        view.findViewById<TextView>(R.id.messageText).text = details.lastUpdated
        view.findViewById<TextView>(R.id.playlistDetailsContentDescription).text =
            HtmlCompat.fromHtml(details.description.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT).trim()
    }

    /**
     * The playlist's primary action on the button, Share in the toolbar. When the actions change after the first
     * ones (a follow or unfollow ran), the details are read again for the new follower count.
     */
    private fun showActions(view: View, training: Training, actions: List<TrainingAction>) {
        val button = view.findViewById<TrainingActionButton>(R.id.actionButton)
        val primary = actions.firstOrNull { it.isPrimary }
        if (primary == null) button.reset()
        else button.bind(training, primary, null, AmplitudeEventTracker.ScreenName.PLAYLIST_DETAILS.value)
        viewModel.shareTraining = training
        viewModel.shareAction = actions.firstOrNull { it.actionId == NonTranscriptActionType.Share.value }
        requireActivity().invalidateMenu()
        val ids = actions.map { it.actionId }
        if (lastActions != null && lastActions != ids) viewModel.playlistRepository.refreshAsync(viewModel.user, playlistId)
        lastActions = ids
    }
}
