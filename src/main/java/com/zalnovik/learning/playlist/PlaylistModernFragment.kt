package com.zalnovik.learning.playlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.common.LearningRecyclerView
import unnamed.AmplitudeEventTracker
import unnamed.BaseTrainingViewModel
import unnamed.RecommendationType
import unnamed.ResultStatus
import unnamed.SpaceItemDecoration
import unnamed.TrainingDataHolder
import unnamed.TrainingPlaylistViewModel

/**
 * The user's playlists (navPlaylistModern; the LMS home's Playlists row opens it): two tabs, the playlists the
 * user created and the ones the user follows (their training lists PLAYLIST_CREATED / PLAYLIST_FOLLOWED, read again
 * from the LMS each time a tab shows, their playlists loaded through [TrainingPlaylistViewModel]), as playlist rows; a row
 * opens the playlist's details.
 */
class PlaylistModernFragment : Fragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: TrainingPlaylistViewModel by viewModels { viewModelFactory }

    private val actionsFetch = Observer<Any?> {}

    /** The tab shown last: back from a playlist's details the same tab shows again (it fell back to Created). */
    private var selectedTab = 0

    override fun onAttach(context: Context) {
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_playlist_modern, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<LearningRecyclerView>(R.id.playlistRecyclerView)
        LearningRecyclerView.setup(
            list, viewModel.appAnalytics, AmplitudeEventTracker.ScreenName.PLAYLIST.value,
            SpaceItemDecoration(resources.getDimension(R.dimen.list_padding_12).toInt()),
            { _, _, _, _ -> }, RecommendationType.PLAYLIST_CREATED
        )
        val empty = view.findViewById<TextView>(R.id.emptyView)
        val tabs = view.findViewById<TabLayout>(R.id.tabLayout)
        tabs.addTab(tabs.newTab().setText(R.string.playlist_tab_created))
        tabs.addTab(tabs.newTab().setText(R.string.playlist_tab_following))

        fun show(created: Boolean) {
            val type = if (created) RecommendationType.PLAYLIST_CREATED else RecommendationType.PLAYLIST_FOLLOWED
            viewModel.trainingIdListRepository.fetch(viewModel.user, type).observe(viewLifecycleOwner) { resource ->
                if (resource == null || resource.status == ResultStatus.LOADING) return@observe
                if (tabs.selectedTabPosition != (if (created) 0 else 1)) return@observe
                viewModel.loadTrainings(resource.data?.firstOrNull(), object : BaseTrainingViewModel.OnTrainingDataAvailableListener {
                    override fun onTrainingsLoaded(trainingData: ArrayList<TrainingDataHolder>) {
                        // Each playlist's live actions fetch (FetchLoTask's) runs while the list shows: it stores the
                        // actions (Follow / Unfollow) that the playlist's details show.
                        trainingData.forEach { it.trainingActionLiveData?.observe(viewLifecycleOwner, actionsFetch) }
                        list.submitTrainingsData(trainingData)
                        empty.visibility = if (trainingData.isEmpty()) View.VISIBLE else View.GONE
                        empty.setText(if (created) R.string.playlist_empty_create_tab_message else R.string.playlist_empty_following_tab_message)
                    }
                })
            }
        }
        tabs.getTabAt(selectedTab)?.select()
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = show(tab.position == 0).also { selectedTab = tab.position }
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        show(tabs.selectedTabPosition <= 0)
    }
}
