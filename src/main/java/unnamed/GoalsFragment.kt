/*
 * Shows a goal list screen. It inflates a data-bound layout, feeds the list adapter from the view
 * model's goals flow, and keeps the sort and filter choices in sync with the view model's
 * goalFilterState. The view model, adapter, preference data, colours and titles come from lazy
 * values that are built on first use. binding is non-null only between onCreateView and
 * onDestroyView, and methods that use it throw outside that window.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.goals.GenericChooserBean
import com.zalnovik.learning.models.goals.GoalMoreFilterSelectedBean
import com.zalnovik.learning.models.goals.GoalPreferenceResponse
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject
import kotlinx.coroutines.launch

class GoalsFragment : Fragment() {
    /**
     * Filled in onAttach from the app component. It stays null when that component is absent, and
     * onViewCreated then shows an error instead of building the list.
     */
    @Inject
    @JvmField
    var viewModelFactory: ViewModelFactory? = null

    /**
     * Cleared in onDestroyView so the fragment does not keep the old view after it is gone.
     */
    var binding: DetailViewHolder? = null

    /**
     * Indexes both chooserItems and the sort bean's list; it starts at the first entry.
     */
    var selectedChooserIndex = 0

    /**
     * Read only by updateFilterIcon to choose which icon to show.
     */
    var filterApplied = false

    private val viewModel: Lazy<Any?> = lazy(GoalListViewModelLambda(this))

    private val listAdapter: Lazy<Any?> = lazy(GoalListAdapterLambda(this, 0))

    private val goalPreferences: Lazy<Any?> = lazy(GoalPreferencesLambda(this, 2))

    private val chooserAdapter: Lazy<Any?> = lazy(ChooserAdapterLambda(this, 2))

    private val indicatorColor: Lazy<Any?> = lazy(IndicatorColorLambda(this, 0))

    private val chooserItems: Lazy<Any?> = lazy(ChooserItemsLambda(this, 1))

    private val defaultSortTitle: Lazy<Any?> = lazy(SortTitleLambda(this, 1))

    private val progressTitles: Lazy<Any?> = lazy(ProgressTitlesLambda(this, 1))

    /**
     * Default sort values. applySortChooser overwrites them, and applyMoreFilter copies them into
     * every filter bean it publishes.
     */
    var sortOrderId = 1L

    var sortColumn = "title"

    /**
     * Registered on goalProgressData only when the progress localization is included.
     */
    val progressObserver = ProgressObserver(this, 1)

    fun getViewModel(): TeamMemberGoalListViewModel {
        return this.viewModel.value as TeamMemberGoalListViewModel
    }

    fun getGoalPreferenceData(): GoalPreferenceResponse.Data? {
        return this.goalPreferences.value as GoalPreferenceResponse.Data?
    }

    fun updateFilterIcon() {
        if (this.filterApplied) {
            val detailViewHolder = this.binding
            detailViewHolder!!.heroImage.setImageResource(R.drawable.goal_filter_menu_applied)
            return
        }
        val detailViewHolder2 = this.binding
        detailViewHolder2!!.heroImage.setImageResource(R.drawable.goal_filter_menu)
    }

    /**
     * Given a bean, it stamps the current sort onto it and publishes it. Given null, it builds a
     * default bean from the preference data's current period, and does nothing when there is no
     * preference data.
     */
    fun applyMoreFilter(moreFilter: GoalMoreFilterSelectedBean?) {
        if (moreFilter != null) {
            val goalFilterState = getViewModel().goalFilterState
            val sortOrderId = this.sortOrderId
            // Narrows the Long only when it fits in an Int. For example, 5L becomes 5, while
            // 3_000_000_000L does not fit, so the sort order falls back to 1.
            val sortOrder: Int? = if (sortOrderId in Int.MIN_VALUE..Int.MAX_VALUE) sortOrderId.toInt() else null
            moreFilter.sortOrderIdStr = sortOrder ?: 1
            moreFilter.sortColumnStr = this.sortColumn
            goalFilterState.value = moreFilter
            return
        }
        val goalPreferenceData = getGoalPreferenceData()
        if (goalPreferenceData != null) {
            val goalFilterState2 = getViewModel().goalFilterState
            // A missing period or date becomes an empty string in the bean.
            val startDate = goalPreferenceData.currentPeriod?.startDate ?: ""
            val endDate = goalPreferenceData.currentPeriod?.endDate ?: ""
            val viewModel = getViewModel()
            val startDate2 = goalPreferenceData.currentPeriod?.startDate
            // Receives the raw nullable dates, not the empty-string fallbacks above.
            val isDateFilterChanged = viewModel.isDateFilterChanged(startDate2, goalPreferenceData.currentPeriod?.endDate, false)
            val sortTitle = this.defaultSortTitle.value as String
            // The request key matches the result key that onViewCreated listens on.
            goalFilterState2.value = GoalMoreFilterSelectedBean(
                0, startDate, endDate, false, false, isDateFilterChanged, sortTitle,
                requestKey = "moreFilterRequest"
            )
        }
    }

    /**
     * Without a bean, it re-shows the title at the current index. With one, it takes selectedPos
     * (0 if null) and reads the title, sort order and column from that index. For example,
     * selectedPos 2 uses chooserItems[2] and list[2].
     */
    fun applySortChooser(sortChooserBean: GenericChooserBean?) {
        val chooserItems = this.chooserItems
        var title = (chooserItems.value as List<*>)[this.selectedChooserIndex]
        if (sortChooserBean != null) {
            val selectedPos = sortChooserBean.selectedPos
            this.selectedChooserIndex = selectedPos ?: 0
            title = (chooserItems.value as List<*>)[this.selectedChooserIndex]
            val genericList = sortChooserBean.list[this.selectedChooserIndex] as GenericChooserBean.GenericList
            this.sortOrderId = genericList.sortOrderId
            this.sortColumn = genericList.sortColumn
        }
        val detailViewHolder = this.binding
        detailViewHolder!!.setImageUrl(title as String)
    }

    /**
     * Fetches the factory before super.onAttach runs.
     */
    override fun onAttach(context: Context) {
        val appComponent = LearningApp.component
        if (appComponent != null) {
            viewModelFactory = appComponent.viewModelFactoryProvider.get()
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_goal_list, container, false, null)
        // Binds to the view's lifecycle, so updates stop when the view is destroyed rather than
        // the fragment.
        this.binding!!.lifecycleOwner = viewLifecycleOwner
        val detailViewHolder = this.binding
        return detailViewHolder!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (viewModelFactory != null) {
            getViewModel().trackEvent(Analytics.Event.VIEW_GOAL_LIST, "My Goals")
            // Both result listeners are tied to viewLifecycleOwner and are dropped when the view
            // is destroyed.
            activity?.supportFragmentManager?.setFragmentResultListener("sortFilterRequest", viewLifecycleOwner, SortFilterResultListener(this, 0))
            activity?.supportFragmentManager?.setFragmentResultListener("moreFilterRequest", viewLifecycleOwner, MoreFilterResultListener(this))
            binding!!.recyclerView.adapter = listAdapter.value as GoalListAdapter
            // Collection runs in the view's lifecycle scope and is cancelled along with the view.
            viewLifecycleOwner.lifecycleScope.launch {
                getViewModel().goals.collect { (listAdapter.value as GoalListAdapter).submitList(it) }
            }
            // Builds the default filter only when no filter state exists yet, so an existing
            // filter survives view recreation.
            if (getViewModel().goalFilterState.value == null) {
                applyMoreFilter(null)
            }
            applySortChooser(null)
            // The progress section shows only when its included flag is true. A missing flag hides
            // it, and observation and loading start only in the shown case.
            val progress = getGoalPreferenceData()?.localizations?.progress
            if (progress != null) {
                binding!!.goalProgress.visibility = if (progress.included) View.VISIBLE else View.GONE
                if (progress.included) {
                    getViewModel().goalProgressData.observe(viewLifecycleOwner, progressObserver)
                    getViewModel().loadGoalProgress()
                }
            } else {
                binding!!.goalProgress.visibility = View.GONE
            }
            val appBar: AppBarLayout = binding!!.appBar
            appBar.setKeyboardNavigationCluster(false)
            appBar.setTouchscreenBlocksFocus(false)
            binding!!.sortTitle.setOnClickListener(SortChooserClickListener(this, 2))
            binding!!.heroImage.setOnClickListener(FilterClickListener(this, 2))
            // One colour tints all three loading indicators.
            val color = (indicatorColor.value as Number).toInt()
            val colorStateList = ColorStateList.valueOf(color)
            binding!!.pageProgress.indeterminateTintList = colorStateList
            binding!!.loadingProgress.indeterminateTintList = colorStateList
            binding!!.progressIndicator.setIndicatorColor(color)
        } else {
            FragmentMessages.showError(this, R.string.login_something_went_wrong)
        }
        // Runs on both branches, so the icon is set even when the factory is missing.
        updateFilterIcon()
    }
}
