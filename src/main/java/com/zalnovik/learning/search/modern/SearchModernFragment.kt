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
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.RecentlySearched
import com.zalnovik.learning.models.TrainingIdList
import com.zalnovik.learning.models.TrainingSearchCriteria
import io.objectbox.android.ObjectBoxLiveData
import unnamed.ClearRecentlyOpenedClickListener
import unnamed.BundleBuilder
import unnamed.DashboardClickListener
import unnamed.ProgressVisibilityObserver
import unnamed.RecentlyOpenedBinding
import unnamed.SearchListFragmentBinding
import unnamed.FragmentItems
import unnamed.BaseTrainingViewModel
import unnamed.RecentSearchAdapter
import unnamed.RecentlyOpenedSearchAdapter
import unnamed.ResultStatus
import unnamed.SaveRecentSearchAction
import unnamed.SearchListFragment
import unnamed.SearchModernViewModel
import unnamed.SearchModernTrainingListObserver
import unnamed.SearchTabConfigurator
import unnamed.TabPagerAdapter
import unnamed.TrainingDataHolder
import unnamed.TrainingSuggestionAdapter
import unnamed.TextFormatUtils.buildDefaultTitledMessage
import unnamed.hide
import unnamed.show
import kotlinx.coroutines.launch

/**
 * The LMS catalog search (navSearchModern's searchModernFragment): while a text is typed, the trainings whose
 * names go with it are suggested under the field (TrainingSuggestionAdapter; a tap opens the training, which goes into
 * the recently opened); the query typed in the search field runs
 * (the keyboard's search / done key) through SearchModernViewModel (its criteria, the repository's search; the found
 * trainings loaded by its loadTrainings, BaseTrainingViewModel's); the
 * found trainings show with their count in two result tabs (SearchListFragment: those on the user's transcript and
 * the others, each tab titled with its count; SearchModernTrainingListObserver), or the no-result message. A row
 * opens the training's details as its card routes them, and goes into the recently opened. With the field empty, the
 * recent searches show (RecentSearchAdapter, newest first; a tap searches again, the arrow puts the text in the field)
 * and the recently opened trainings (RecentlyOpenedSearchAdapter, the last opened first; a tap opens it again), each
 * with a Clear that empties it; the views come through the layout's binding (SearchListFragmentBinding), a search
 * under way shows the progress bar (ProgressVisibilityObserver);
 * Filters opens the search's filters (SearchFilterModernFragment).
 */
class SearchModernFragment : Fragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** The screen's views (fragment_search_modern.xml), while its view stands. */
    var binding: RecentlyOpenedBinding? = null

    val logTag = "SearchModernFragment"

    lateinit var recentlyOpenAdapter: RecentlyOpenedSearchAdapter

    /** The result tabs and their pages. */
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager2

    /** The result tabs' area, shown once trainings are found. */
    lateinit var linearLaySearchList: View

    /** The message that nothing was found. */
    lateinit var emptyViewSearchList: TextView

    /** The filters' control, enabled while there are results. */
    var menuItem: View? = null

    /** Whether the user picked a result tab (then the tabs stay where the user put them). */
    private var userSelectedTab = false

    fun hasUserSelectedTab(): Boolean = userSelectedTab

    /** Results reach the screen while its view stands. */
    fun shouldUpdateResults(): Boolean = view != null

    fun hideLoading() {
        viewModel.loadingState.value = false
    }

    /** The activity's, as its result tabs (SearchListFragment) and its filters (SearchFilterModernFragment) ask for it. */
    val viewModel: SearchModernViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[SearchModernViewModel::class.java]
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
        SearchListFragmentBinding(null, inflater.inflate(R.layout.fragment_search_modern, container, false)).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activityViewModel = (requireActivity() as MainActivity).viewModel
        val binding = this.binding!!
        tabLayout = binding.tabsForSearchList
        viewPager = binding.searchListTabViewPager
        linearLaySearchList = binding.linearLaySearchList
        emptyViewSearchList = view.findViewById(R.id.emptyViewSearchList)
        // The tabs: the found trainings on the user's transcript, then the others (a page's isInTranscript).
        viewPager.adapter = TabPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, listOf(true, false).map { inTranscript ->
            val title = getString(
                if (inTranscript) R.string.training_is_in_your_transcript_with_count else R.string.training_is_not_in_your_transcript_with_count,
                if (inTranscript) viewModel.pagination.first else viewModel.pagination.second
            )
            FragmentItems(SearchListFragment().apply { arguments = BundleBuilder.createBundle("isInTranscript" to inTranscript) }, title)
        })
        TabLayoutMediator(tabLayout, viewPager, SearchTabConfigurator(this)).attach()
        for (i in 0 until tabLayout.tabCount) tabLayout.getTabAt(i)?.view?.setOnClickListener { userSelectedTab = true }
        val count = view.findViewById<TextView>(R.id.resultCount)
        val empty = emptyViewSearchList
        val input = view.findViewById<EditText>(R.id.searchInput)
        menuItem = view.findViewById<View>(R.id.filterButton)
        menuItem?.setOnClickListener {
            findNavController().navigate(R.id.searchFiltersFragmentModern)
        }
        val recentAdapter = RecentSearchAdapter(this)
        binding.recyclerViewRecentlySearched.adapter = recentAdapter
        recentlyOpenAdapter = RecentlyOpenedSearchAdapter(this)
        binding.recyclerViewRecentlyOpened.adapter = recentlyOpenAdapter
        fun showRecent() {
            // Newest first, each text once.
            val items = viewModel.recentlySearchedRepository.recentlySearched()
            recentAdapter.submitList(items)
            binding.groupRecentlySearched.visibility = if (input.text.isNullOrBlank() && items.isNotEmpty()) View.VISIBLE else View.GONE
            val openedItems = viewModel.recentlyOpenedRepository.recentlyOpened()
            recentlyOpenAdapter.submitList(openedItems)
            binding.groupRecentlyOpened.visibility = if (input.text.isNullOrBlank() && openedItems.isNotEmpty()) View.VISIBLE else View.GONE
        }
        // Each Clear empties its list (the recent searches through the view model's clearCache, the recently opened
        // through SearchClickTask); the lists show again as their stores change.
        binding.textViewClearRecentlySearched.setOnClickListener(DashboardClickListener(this, 1))
        binding.textViewClearRecentlyOpened.setOnClickListener(ClearRecentlyOpenedClickListener(this, 1))
        ObjectBoxLiveData(viewModel.recentlySearchedRepository.recentlySearchedBox.query().build()).observe(viewLifecycleOwner) { showRecent() }
        ObjectBoxLiveData(viewModel.recentlyOpenedRepository.recentlyOpenedBox.query().build()).observe(viewLifecycleOwner) { showRecent() }
        viewModel.loadingState.observe(viewLifecycleOwner, ProgressVisibilityObserver(this))
        // The field's suggestions: the trainings whose names go with the text typed so far, until it is searched.
        val suggestionsList = binding.autoSuggestionRecyclerView
        val suggestionsAdapter = TrainingSuggestionAdapter(this)
        suggestionsList.adapter = suggestionsAdapter
        input.doAfterTextChanged { text ->
            showRecent()
            val typed = text?.toString()?.trim().orEmpty()
            // An emptied field leaves the recent lists, not the last search's results.
            if (typed.isEmpty()) { linearLaySearchList.hide(); empty.hide(); count.text = "" }
            if (typed.isEmpty() || typed == viewModel.currentCriteria?.query) suggestionsList.hide()
            else viewModel.suggestionQuery.value = typed
        }
        showRecent()
        viewModel.suggestions.observe(viewLifecycleOwner) { resource ->
            if (resource.status != ResultStatus.SUCCESS) return@observe
            val typed = input.text.toString().trim()
            val shown = typed.isNotEmpty() && typed != viewModel.currentCriteria?.query && !resource.data.isNullOrEmpty()
            suggestionsAdapter.submitList(if (shown) resource.data else emptyList())
            if (shown) suggestionsList.show() else suggestionsList.hide()
        }
        input.setOnEditorActionListener { field, _, _ ->
            val query = field.text.toString().trim()
            if (query.isNotEmpty()) {
                suggestionsList.hide()
                viewModel.loadingState.value = true
                // A text searched again moves to the top of the recent searches.
                viewModel.viewModelScope.launch { SaveRecentSearchAction(query, viewModel)() }
                val previous = viewModel.currentCriteria
                viewModel.suggestionQuery.value = ""
                viewModel.resetSearch()
                viewModel.currentCriteria = previous?.copy(query = query, pageNumber = 1)
                    ?: TrainingSearchCriteria(key = activityViewModel.user.id.toString(), query = query)
                viewModel.searchCriteria.value = viewModel.currentCriteria
                viewModel.onFiltersApplied()
            }
            true
        }
        viewModel.searchResultsState.observe(viewLifecycleOwner) { resource ->
            viewModel.loadingState.value = false
            val result = resource.data
            viewModel.hasSearched = true
            val found = result?.totalCount ?: 0
            count.text = resources.getQuantityString(R.plurals.search_result_count, found, found)
            viewModel.loadTrainings(TrainingIdList(trainingIds = result?.trainingIds.orEmpty()),
                object : BaseTrainingViewModel.OnTrainingDataAvailableListener {
                    override fun onTrainingsLoaded(trainingData: ArrayList<TrainingDataHolder>) {
                        // The tabs take them (SearchModernTrainingListObserver); nothing found shows the message.
                        viewModel.filterItems.value = trainingData
                        if (trainingData.isEmpty()) {
                            linearLaySearchList.hide()
                            empty.show()
                        }
                    }
                })
        }
        viewModel.filterItems.observe(viewLifecycleOwner, SearchModernTrainingListObserver(this))
        empty.text = buildDefaultTitledMessage(
            getString(R.string.search_no_result_found_title), getString(R.string.search_no_result_found_description)
        )
    }
}
