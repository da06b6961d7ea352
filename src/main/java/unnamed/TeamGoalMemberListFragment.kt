package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.goals.GoalMoreFilterSelectedBean
import com.zalnovik.learning.models.goals.GoalPreferenceResponse
import com.zalnovik.learning.models.getThemeColors
import kotlinx.coroutines.launch

/**
 * The team's goals tab of the goals home: the user's team members, each with the progress and weight
 * of the member's goals in the current period; a member's button opens the member's goals
 * (TeamMemberGoalListFragment, through TeamGoalMemberSelectionCallback and TeamGoalMemberAction). The list's load states
 * (ViewModelStateCollector, LoadingStateUpdater) show its spinners and its empty or offline state; its pages reach the
 * adapter while it is started (RepeatOnLifecycleCollector).
 */
class TeamGoalMemberListFragment : Fragment() {

    /** The tab's views that the load states change. */
    class Binding(root: View) {
        val loadingCenter: ProgressBar = root.findViewById(R.id.loadingTeamList)
        val loadingBottom: ProgressBar = root.findViewById(R.id.loadingBottomTeamList)
        val noTitle: TextView = root.findViewById(R.id.noTeamMembers)

        /** The empty state shows unless the list has members to show (hasItems). */
        fun setEmptyState(hasItems: Boolean) = noTitle.setVisible(!hasItems)
    }

    lateinit var viewModel: TeamMemberGoalListViewModel

    lateinit var binding: Binding

    val teamMemberAdapterLazy: Lazy<TeamGoalMemberAdapter> = lazy {
        TeamGoalMemberAdapter(TeamGoalMemberSelectionCallback(1, this), goalPreferenceDataLazy.value as GoalPreferenceResponse.Data?,
            PrimaryColorProvider(this).invoke() as Int)
    }

    /** The user's theme colours (primary, dark, light), for the members' progress (PrimaryColorProvider). */
    @JvmField
    val departmentFilterLazy: Lazy<Triple<Int, Int, Int>?> = lazy {
        LearningApp.component?.viewModelFactory?.get()?.let {
            getThemeColors(ViewModelProvider(requireActivity(), it)[MainActivityViewModel::class.java].user.theme.target, requireContext())
        }
    }

    val goalPreferenceDataLazy: Lazy<Any?> = lazy {
        LearningApp.component?.viewModelFactory?.get()?.let {
            ViewModelProvider(requireActivity(), it)[MainActivityViewModel::class.java].goalPreferenceResponse?.list?.firstOrNull()
        }
    }

    /** The goals' name ("Goals" or the portal's own), after the member's first name in the member's list title. */
    val goalFilterLazy: Lazy<Any?> = lazy { GoalTitleProvider(this).invoke() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_team_goal_member_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = LearningApp.component?.viewModelFactory?.get() ?: return
        viewModel = ViewModelProvider(this, factory)[TeamMemberGoalListViewModel::class.java]
        val preference = goalPreferenceDataLazy.value as GoalPreferenceResponse.Data?
        if (viewModel.selectedFilter.value == null) {
            viewModel.selectedFilter.value = GoalMoreFilterSelectedBean(
                0, preference?.currentPeriod?.startDate ?: "", preference?.currentPeriod?.endDate ?: "",
                false, false, false, preference?.dateFormat ?: "MM/dd/yyyy"
            )
        }
        binding = Binding(view)
        val list = view.findViewById<RecyclerView>(R.id.teamList)
        val adapter = teamMemberAdapterLazy.value
        list.adapter = adapter
        // While started: the load states (ViewModelStateCollector) and the pages (WhileSubscribedStateCollector).
        viewLifecycleOwner.lifecycleScope.launch { RepeatOnLifecycleCollector(this@TeamGoalMemberListFragment).collect() }
    }

    fun showToastRes(id: Int) = with(FragmentUtils) { (this@TeamGoalMemberListFragment as Fragment).showToastRes(id) }
}
