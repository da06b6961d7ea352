/*
 * Shows the task and target list from a parent-scoped AttachmentViewModel in a recycler, trimmed
 * to a size that depends on device mode. It also builds empty-state texts from the goal preference
 * passed in arguments. The factory is injected in onAttach, the view model is resolved lazily
 * against the parent fragment, and the binding lives from onCreateView to onDestroyView. In
 * onViewCreated, loading shows until the taskTargetsState observer reports a result; on success
 * the observer submits the trimmed list.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.goals.GoalPreferenceResponse
import javax.inject.Inject

class GoalTaskTargetListFragment: Fragment()
{
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var binding: GoalTaskTargetBinding? = null

    /** The goal of the details this tab belongs to (GoalTaskClickHandler hands it on). */
    val goalId: Int?
        get() = viewModel.goalIdState.value

    val goalSourceId: Int?
        get() = viewModel.goalDetailsState.value?.sourceTypeId

    val goalViewModel: AttachmentViewModel
        get() = viewModel

    private lateinit var goalTaskTargetListAdapter: TaskTargetAdapter

    /**
     * Scoped to the parent fragment, so fragments under the same parent share one instance. It
     * needs viewModelFactory to be set first, so it must not be touched before onAttach.
     */
    private val viewModel: AttachmentViewModel by lazy {
        ViewModelProvider(requireParentFragment(), viewModelFactory)[AttachmentViewModel::class.java]
    }

    /**
     * Screen height divided by one item dimension. For example, 2000 px over 100 px allows 20
     * items. In tabletMode there is no cap.
     */
    private val maxVisibleItems by lazy {
        if (tabletMode)
            Int.MAX_VALUE
        else
            requireContext().screenDimensions().height / requireContext().resources.getDimensionPixelSize(
                R.dimen.spacing_financial_expense_amount_large
            )
    }

    private val preferenceData by lazy {
        arguments?.getParcelable<GoalPreferenceResponse.Data>(Constants.Bundle.GOAL_PREFERENCE)
    }

    /**
     * A null limit means the whole list is shown. Under isTablet without tabletMode the limit is
     * the screen-based count; otherwise it is a fixed 4.
     */
    private val itemLimit by lazy {
        if (tabletMode)
            null
        else if (isTablet)
            maxVisibleItems
        else
            4
    }

    private val lazyAction by lazy {
        View.OnClickListener { findNavController().navigate(GoalListFragmentDirections.actionToTaskTargetList(it.id)) }
    }

    private val lazyFormatter by lazy {
        if (isTablet) SimpleDecorationFormatter()
        else GoalOverviewTaskTargetFormatter()
    }

    private val lazyTitle by lazy {
        // Any value other than true, including missing preference data, falls back to the resource
        // string, which is null if the fragment has no context.
        when(preferenceData?.localizations?.taskTarget?.included) {
            true -> preferenceData?.localizations?.taskTarget?.name
            else -> context?.string(R.string.res_tasks_targets)
        }
    }

    /**
     * The factory is assigned before super.onAttach. If the component is null it stays unset, and
     * the first viewModel access then throws UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        LearningApp.component?.let {
            viewModelFactory = it.viewModelFactory.get()
        }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        binding = GoalTaskTargetBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not held; the observer uses binding? and skips work
        // when it is null.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        with(binding!!)
        {
            isLoading = true
            val goalSummary = preferenceData
            goalTaskTargetListAdapter = TaskTargetAdapter(GoalTaskClickHandler(this@GoalTaskTargetListFragment), null, goalSummary?.localizations)
            taskTargetRecycler.adapter = goalTaskTargetListAdapter
            viewModel.taskTargetsState.observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    ResultStatus.LOADING -> binding?.isLoading = true
                    ResultStatus.SUCCESS -> {
                        binding?.isLoading = false
                        // On a phone a 10-item list is cut to the first 4. A null limit submits
                        // the list unchanged, and missing data submits null.
                        goalTaskTargetListAdapter.submitList(resource.data?.list?.let { list -> itemLimit?.let { list.take(it) } ?: list })
                    }
                    ResultStatus.ERROR -> binding?.isLoading = false
                }
            }

            // Only an explicit true counts. Null localizations or flags count as not included.
            val hasTask = goalSummary?.localizations?.tasks?.included == true
            val hasTarget = goalSummary?.localizations?.targets?.included == true
            val taskTargetName = AttachmentViewModel.resolveTaskTargetMessage(hasTask, hasTarget, getString(R.string.res_task), getString(R.string.res_target), goalSummary)
            noTaskTargetText = String.format(getString(R.string.res_no_task_target), taskTargetName)
            noGenericText = String.format(getString(R.string.res_there_are_no_generic), taskTargetName.lowercase())
        }
    }
}
