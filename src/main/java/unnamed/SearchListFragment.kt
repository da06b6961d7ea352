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
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.common.LearningRecyclerView
import javax.inject.Inject
import unnamed.AmplitudeEventTracker

class SearchListFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: SearchModernViewModel
    private var binding: RecyclerBindingBase? = null
    private lateinit var emptyViewBinding: EmptyViewBinding
    private lateinit var searchListAdapter: PlayListAdapter
    private val navigationLazy = lazy(ThemeValueProvider(this, 2))

    private val itemClickListener = MediaTypeMap(this, 1)

    override fun onAttach(context: Context) {
        // Set before super.onAttach; if there is no app instance, the factory stays uninitialised
        // and onViewCreated skips all setup.
        LearningApp.component?.let { viewModelFactory = it.viewModelFactory.get() }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_list_modern, container, false)
        // The empty view is bound from the same root as the list.
        emptyViewBinding = EmptyViewBinding.bind(binding!!.root)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val isNetworkAvailable = context?.let { isNetworkAvailable(it) } ?: run {
            // the connectivity value is read, but without a context the list is always cleared
            viewModel.networkConnectivity.value == true
            false
        }
        // Offline, the adapter is emptied before the binding is released.
        if (!isNetworkAvailable) {
            searchListAdapter.submitList(emptyList())
        }
        // Dropping the binding keeps no view reference past the view's lifecycle.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (::viewModelFactory.isInitialized) {
            // initialize view model
            viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(SearchModernViewModel::class.java)
            // Setup the RecyclerView
            binding!!.recyclerView.setEmptyView(emptyViewBinding.emptyView)
            // set recyclerView
            searchListAdapter = LearningRecyclerView.setUp(
                recyclerView = binding!!.recyclerView,
                appAnalytics = viewModel.appAnalytics,
                category = AmplitudeEventTracker.ScreenName.SEARCH_RESULTS.value,
                pagingListener = pagingListener,
                onItemClicked = itemClickListener
            )
            // Tied to viewLifecycleOwner, so observation stops when the view is destroyed.
            viewModel.filterItems.observe(viewLifecycleOwner, SearchResultObserver(this))
        }
    }

    fun showEmptyView(){
        emptyViewBinding.emptyView.text = buildDefaultTitledMessage(
            getString(R.string.search_no_result_found_title),
            getString(R.string.search_no_result_found_description)
        )
        emptyViewBinding.emptyView.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(resources,
            R.drawable.ic_empty_recent_history, null), null, null)
    }

    private val pagingListener = BasicPagingListener(this)

    /**
     * Looked up on first access, not at construction.
     */
    private val navBackStackEntry by lazy {
        NavigationUtils.findNavController(this).getBackStackEntry(R.id.navSearchModern)
    }
    /**
     * Scoped to the navSearchModern back-stack entry, so it is shared within that entry and
     * cleared when the entry is popped.
     */
    private val viewModelProvider = ViewModelLazy(MoreActionsViewModel::class, {
        navBackStackEntry.viewModelStore
    }, ViewModelFactoryProducer(this, 0), {
        navBackStackEntry.defaultViewModelCreationExtras
    })
}
