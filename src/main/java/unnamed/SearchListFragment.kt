/*
 * Shows one tab of search results in a list backed by TrainingAdapter. It shares
 * SearchModernViewModel with its activity and observes filterItems through SearchResultObserver.
 * The factory is injected in onAttach and must be present by onViewCreated; without it, no view
 * model, adapter or observer is set up. Row clicks save the training as a recent suggestion. The
 * more-actions view model is scoped to the navSearchModern back-stack entry.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.common.LearningRecyclerView
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAutoSuggestion
import unnamed.TextFormatUtils.buildDefaultTitledMessage
import javax.inject.Inject
import unnamed.AmplitudeEventTracker

class SearchListFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned only in onViewCreated, and only when the factory was injected.
     */
    lateinit var viewModel: SearchModernViewModel
    private var binding: RecyclerBindingBase? = null
    private lateinit var emptyViewBinding: EmptyViewBinding
    /**
     * Assigned in onViewCreated, so onDestroyView checks isInitialized before using it.
     */
    lateinit var searchListAdapter: TrainingAdapter
    /** This tab's part of the found trainings: those on the user's transcript, or the others. */
    val navigationLazy = lazy { ThemeValueProvider(this, 2)() as Boolean }

    /** A found training opened from this tab goes into the search's recently opened. */
    private val itemClickListener: (Training) -> Unit = { viewModel.saveRecentSuggestion(TrainingAutoSuggestion(it)) }

    override fun onAttach(context: Context) {
        // The factory is set before super.onAttach; if the app component is null it stays
        // uninitialized and onViewCreated skips all setup.
        LearningApp.component?.let { viewModelFactory = it.viewModelFactory.get() }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Not attached to the container, since the fragment attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_list_modern, container, false)
        // The empty-view binding is bound on the same root, so both bindings refer to one view
        // tree.
        emptyViewBinding = EmptyViewBinding.bind(binding!!.root)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without a context the list is always cleared.
        val isNetworkAvailable = context?.let { isNetworkAvailable(it) } ?: false
        // While online the adapter keeps its current list; the isInitialized check covers the case
        // where onViewCreated skipped setup.
        if (!isNetworkAvailable && ::searchListAdapter.isInitialized) {
            searchListAdapter.submitList(emptyList())
        }
        // Releases the destroyed view; any binding!! after this point would throw.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity scope lets every owner in the same activity that requests
        // SearchModernViewModel get this instance and its filterItems.
        if (::viewModelFactory.isInitialized) {
            // initialize view model
            viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(SearchModernViewModel::class.java)
            // Setup the RecyclerView
            binding!!.recyclerView.setEmptyView(emptyViewBinding.emptyView)
            // set recyclerView
            // A row's "more" opens the more-actions sheet on it (ShowMoreActionsNavigator, on the search's back-stack entry).
            searchListAdapter = LearningRecyclerView.setup(
                recyclerView = binding!!.recyclerView,
                appAnalytics = viewModel.appAnalytics,
                parentLocation = AmplitudeEventTracker.ScreenName.SEARCH_RESULTS.value,
                spaceItemDecoration = SpaceItemDecoration(resources.getDimension(R.dimen.list_padding_12).toInt()),
                callback = ShowMoreActionsNavigator(this),
                recommendationType = RecommendationType.CONTINUE_LEARNING,
                onItemClicked = itemClickListener,
                pagingListener = pagingListener
            )
            // Observing with viewLifecycleOwner stops updates once the view is destroyed and
            // avoids stacked observers when the view is recreated.
            viewModel.filterItems.observe(viewLifecycleOwner, SearchResultObserver(this))
        }
    }

    /**
     * Only sets the empty view's text and drawable; its visibility is not changed here.
     */
    fun showEmptyView(){
        emptyViewBinding.emptyView.text = buildDefaultTitledMessage(
            getString(R.string.search_no_result_found_title),
            getString(R.string.search_no_result_found_description)
        )
        // The drawable goes in the top slot, above the text, at its intrinsic size.
        emptyViewBinding.emptyView.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(resources,
            R.drawable.ic_empty_recent_history, null), null, null)
    }

    /**
     * As a property initializer, this runs at construction, so it already exists when
     * onViewCreated passes it to the adapter setup.
     */
    private val pagingListener = BasicPagingListener(this)

    /**
     * Lazy because the nav controller is only available after the fragment is attached;
     * getBackStackEntry throws if navSearchModern is not on the back stack.
     */
    private val navBackStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.navSearchModern)
    }
    /**
     * Each lambda runs on first access of the value, so the factory and back-stack entry are read
     * then, not when the fragment is constructed.
     */
    val actionsViewModel = ViewModelLazy(TrainingViewModel::class, {
        navBackStackEntry.viewModelStore
    }, { viewModelFactory }, {
        navBackStackEntry.defaultViewModelCreationExtras
    })
}
