/*
 * Shows the user's checklist as a paged list with a load-state footer and a sort button. Setup in
 * onViewCreated runs only if injection in onAttach happened. Paging data comes from the view
 * model's checklistFlow, and the list scrolls to the top when loading reaches the presented stage.
 * The sort choice comes back as a fragment result under "selectedSortKey" and goes to setSortKey,
 * and each new sort key refreshes the adapter.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.Theme
import com.zalnovik.learning.models.getThemeColors
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import timber.log.Timber
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.launch

@Suppress("SameParameterValue")
class MyChecklistFragment : Fragment(), View.OnClickListener {
  /**
   * Filled in onAttach by the app component; if the component is null, these fields stay unset and
   * onViewCreated skips all its setup.
   */
  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory
  @Inject
  lateinit var networkConnectivityLiveData: NetworkConnectivityLiveData
  private var binding: ChecklistBinding? = null
  /**
   * Scoped to the graphObservationChecklist navigation graph, so this instance is shared by the
   * destinations in that graph.
   */
  internal val checklistViewModel: MyChecklistViewModel by navGraphViewModels(R.id.graphObservationChecklist, factoryProducer = ViewModelFactoryGetter(this))
  private val userViewModel by navGraphViewModels<UserViewModel>(R.id.graphObservationChecklist) {
    viewModelFactory
  }

  private val colorStateList by lazy {
    ColorStateList.valueOf(getThemeColorPair().first)
  }
  /**
   * Created once per fragment rather than once per view, so a recreated view reuses the same
   * adapter and its loaded pages.
   */
  internal val checklistAdapter by lazy {
    MyChecklistAdapter(getThemeColorPair())
  }
  private val logTag = "MyChecklistFragment"
  private val scrollListener = ChecklistScrollListener(this)

  override fun onAttach(context: Context) {
    LearningApp.component?.inject(this)
    super.onAttach(context)
  }

  override fun onClick(view: View?) {
    if (view != null) {
      when (view.id) {
        R.id.imageViewSort -> {
          // Reset to the default option, then preselect the current sort key.
          userViewModel.pendingSortOption.value = MyChecklistSortOption(itemStringResourceId = R.string.my_checklist_sort_due_date_desc, myChecklistSortByEnum = TaskSortOrder.DUE_DATE_DESC)
          userViewModel.pendingSortOption.value = checklistViewModel.sortKey.value
          Timber.v("MyChecklistTag, MyChecklistFragment -> (showMyChecklistSortOptions) ${userViewModel.pendingSortOption.value}")
          // The requestType value matches the result key that receiveCallbackOnSortOptionSelected
          // listens for.
          val options = bundleOf(
            "requestType" to "selectedSortKey",
            "title" to getString(R.string.res_sort_by)
          )
          findNavController().navigate(R.id.showMyChecklistSortingOptions, options)
        }
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    binding = ChecklistBinding.inflate(inflater, container, false)
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    if (::viewModelFactory.isInitialized) {
      binding!!.setTabTextColor(colorStateList)
      binding!!.recyclerView.let { recyclerView ->
        recyclerView.adapter = checklistAdapter.run {
          // withLoadStateFooter returns a combined adapter, and that combined adapter is what the
          // RecyclerView holds.
          withLoadStateFooter(
            footer = LoadStateFooterAdapter(getThemeColorPair(), ChecklistRetryListener(this@MyChecklistFragment))
          )
        }
      }
      binding!!.contentLayout.addOnCheckedStateChangedListener(scrollListener)
      binding!!.imageViewSort.setOnClickListener(this)
      networkConnectivityLiveData.observe(viewLifecycleOwner, ::networkObserver)
      bindList(
        adapter = checklistAdapter,
        uiActions = checklistViewModel.checklistFlow,
      )
      receiveCallbackOnSortOptionSelected()
    }
  }

  private fun networkObserver(isConnected: Boolean) {
    if (isConnected) {
      checklistAdapter.retry()
    }
  }

  private fun <T : Any> bindList(
    adapter: PagingDataAdapter<T, *>,
    uiActions: Flow<PagingData<T>>
  ) {
    Timber.v("$logTag, MyChecklistFragment -> (bindList) called")
    // Each load state is folded through StateTransition starting from INITIAL, then mapped to a
    // Boolean, and only changes pass on. A run such as INITIAL, INITIAL, PRESENTED, PRESENTED
    // emits just false, then true.
    val isPresented = adapter.loadStateFlow
      .scan(LoadingStage.INITIAL) { state, loadState -> StateTransition()(state, loadState) }
      .distinctUntilChanged()
      .map { it == LoadingStage.PRESENTED }
      .distinctUntilChanged()
    viewLifecycleOwner.lifecycleScope.launch {
      // Submission runs in a child coroutine so the isPresented collection below runs alongside
      // it; collectLatest drops an unfinished submission when newer data arrives.
      launch { uiActions.collectLatest(adapter::submitData) }
      isPresented.collect { presented ->
        if (presented) binding?.recyclerView?.scrollToPosition(0)
      }
    }
    viewLifecycleOwner.lifecycleScope.launch {
      // Each value emitted by sortKey triggers a refresh, so the list reloads under the new order.
      checklistViewModel.sortKey.collectLatest { checklistAdapter.refresh() }
    }
  }

  private fun receiveCallbackOnSortOptionSelected() {
    Timber.v("$logTag, MyChecklistFragment -> (receiveCallbackOnSortOptionSelected) called")
    // Bound to viewLifecycleOwner, so the listener is removed with the view and registered again
    // on each onViewCreated.
    activity?.supportFragmentManager?.setFragmentResultListener(
      "selectedSortKey",
      viewLifecycleOwner
    ) { _, bundle ->
      val sortOption: MyChecklistSortOption = bundle.getParcelable(OPTION)!!
      Timber.v("MyChecklistTag, MyChecklistFragment -> (setFragmentResultListener) key = $sortOption")
      checklistViewModel.setSortKey(
        key = sortOption,
        userId = userViewModel.getDashboardGoalsUserId().orZero()
      )
    }
  }

  /**
   * Returns the cached pair when ThemeColorCache has one. Otherwise it derives colors from the
   * user's theme and keeps the first and third values, which needs an attached context because of
   * requireContext.
   */
  fun getThemeColorPair(): Pair<Int, Int> {
    ThemeColorCache.colors?.let {
      return it
    } ?: run {
      return (checklistViewModel.user.theme.target as Theme?).getThemeColors(
        requireContext()
      ).let {
        Pair(
          it.first, it.third
        )
      }
    }
  }
}
