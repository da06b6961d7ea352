package com.zalnovik.learning.search.modern

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.common.LearningRecyclerView
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.RecentlySearched
import com.zalnovik.learning.models.RecentlySearched_
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingIdList
import com.zalnovik.learning.models.TrainingSearchCriteria
import unnamed.AmplitudeEventTracker
import unnamed.RecentSearchAdapter
import unnamed.RecentSearchStore
import unnamed.RecommendationType
import unnamed.ResultStatus
import unnamed.SpaceItemDecoration
import unnamed.TrainingDataHolder
import unnamed.TrainingDataLoader
import unnamed.TrainingSearchViewModel2
import unnamed.TextFormatUtils.buildDefaultTitledMessage

/**
 * The LMS catalog search (navSearchModern's searchModernFragment, job H2): the query typed in the search field runs
 * (the keyboard's search / done key) through TrainingSearchViewModel2 (its criteria, the repository's search); the
 * found trainings show as training rows with their count, or the no-result message. A row opens the training's
 * details as its card routes them. With the field empty, the recent searches show (RecentSearchAdapter, newest first; a tap
 * searches again, the arrow puts the text in the field); Filters opens the search's filters (SearchFilterModernFragment).
 */
class SearchModernFragment : Fragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** The user's recent searches (RecentlySearched, newest last in the box). */
    lateinit var recentSearchStore: RecentSearchStore

    /** One for navSearchModern, shared with its filters (SearchFilterModernFragment). */
    val viewModel: TrainingSearchViewModel2 by lazy {
        ViewModelProvider(findNavController().getBackStackEntry(R.id.navSearchModern), viewModelFactory)[TrainingSearchViewModel2::class.java]
    }

    override fun onAttach(context: Context) {
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    /** A recent search's row: it is searched again. */
    fun onRecentlySearchItemClicked(recentlySearched: RecentlySearched) {
        val input = view?.findViewById<EditText>(R.id.searchInput) ?: return
        input.setText(recentlySearched.searchText)
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** A recent search's arrow: its text goes into the field to refine, not searched yet. */
    fun onRecentlyIconClicked(recentlySearched: RecentlySearched) {
        val input = view?.findViewById<EditText>(R.id.searchInput) ?: return
        input.setText(recentlySearched.searchText)
        input.setSelection(input.text.length)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_search_modern, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activityViewModel = (requireActivity() as MainActivity).viewModel
        val results = view.findViewById<LearningRecyclerView>(R.id.searchResults)
        LearningRecyclerView.setup(
            results, activityViewModel.appAnalytics, AmplitudeEventTracker.ScreenName.SEARCH_RESULTS.value,
            SpaceItemDecoration(resources.getDimension(R.dimen.list_padding_12).toInt()),
            // A row's "more" opens the more-actions sheet on it; the rows hand no curriculum metadata (null).
            @Suppress("UNCHECKED_CAST") (LearningRecyclerView.moreActionsCallback(this, R.id.navSearchModern, viewModelFactory) as (Training, List<TrainingAction>, CurriculumEventMetaData, String) -> Unit),
            RecommendationType.CONTINUE_LEARNING
        )
        val count = view.findViewById<TextView>(R.id.resultCount)
        val empty = view.findViewById<TextView>(R.id.emptyView)
        val input = view.findViewById<EditText>(R.id.searchInput)
        view.findViewById<View>(R.id.filterButton).setOnClickListener {
            findNavController().navigate(R.id.searchFiltersFragmentModern)
        }
        val recent = view.findViewById<RecyclerView>(R.id.recentSearches)
        val recentTitle = view.findViewById<TextView>(R.id.recentSearchesTitle)
        val recentAdapter = RecentSearchAdapter(this)
        recent.adapter = recentAdapter
        fun showRecent() {
            // Newest first, each text once.
            val items = recentSearchStore.recentlySearchedBox.all.reversed().distinctBy { it.searchText }
            recentAdapter.submitList(items)
            val shown = input.text.isNullOrBlank() && items.isNotEmpty()
            recent.visibility = if (shown) View.VISIBLE else View.GONE
            recentTitle.visibility = recent.visibility
        }
        input.doAfterTextChanged { showRecent() }
        showRecent()
        input.setOnEditorActionListener { field, _, _ ->
            val query = field.text.toString().trim()
            if (query.isNotEmpty()) {
                // A text searched again moves to the top of the recent searches.
                recentSearchStore.recentlySearchedBox.query(RecentlySearched_.searchText.equal(query)).build().remove()
                recentSearchStore.recentlySearchedBox.put(RecentlySearched(query))
                val previous = viewModel.criteria.value
                viewModel.criteria.value = previous?.copy(query = query, pageNumber = 1)
                    ?: TrainingSearchCriteria(key = activityViewModel.user.id.toString(), query = query)
            }
            true
        }
        viewModel.searchResults.observe(viewLifecycleOwner) { resource ->
            viewModel.loadingState.value = resource.status == ResultStatus.LOADING
            if (resource.status == ResultStatus.LOADING) return@observe
            val result = resource.data
            viewModel.hasLoaded = true
            viewModel.resultCount.value = result?.totalRecords ?: 0
            TrainingDataLoader.loadTrainings(activityViewModel, TrainingIdList(trainingIds = result?.trainingIds.orEmpty()),
                object : TrainingDataLoader.OnTrainingDataAvailableListener {
                    override fun onTrainingsLoaded(trainingData: ArrayList<TrainingDataHolder>) {
                        results.submitTrainingsData(trainingData)
                        empty.visibility = if (trainingData.isEmpty()) View.VISIBLE else View.GONE
                    }
                })
        }
        viewModel.resultCount.observe(viewLifecycleOwner) {
            count.text = resources.getQuantityString(R.plurals.search_result_count, it, it)
        }
        empty.text = buildDefaultTitledMessage(
            getString(R.string.search_no_result_found_title), getString(R.string.search_no_result_found_description)
        )
    }
}
