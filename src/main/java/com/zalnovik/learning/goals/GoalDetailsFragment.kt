package com.zalnovik.learning.goals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.MenuHost
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.goals.GoalDetailsResponseBean
import com.zalnovik.learning.models.goals.GoalPreferenceResponse
import kotlinx.coroutines.launch
import unnamed.Constants
import unnamed.FragmentUtils
import unnamed.GoalDetailsMenuProvider
import unnamed.GoalTaskTargetListFragment
import unnamed.CommentsFragment
import unnamed.AttachmentViewModel
import unnamed.GoalAttachmentsFragment
import com.google.android.material.color.MaterialColors
import unnamed.GoalCommentsViewModel
import unnamed.ResultStatus
import unnamed.SuccessDescriptorsFragment
import unnamed.setVisible

/**
 * A goal's details (M4, destination goalDetails: goalId, isShared, isFromCheckIn, isFromAlign, isReadOnly): the
 * goal with the fields the goal preferences include (their names too), and its tabs, which share the fragment's
 * [goalDetailsViewModel]: the tasks and targets (M5), the success descriptors (M8) and the comments (M6); and the attachments (M7, over AttachmentViewModel). Its menu (GoalDetailsMenuProvider)
 * edits the goal unless it is locked or opened read-only.
 */
class GoalDetailsFragment : Fragment() {

    class Args(val goalId: Int, val isShared: Boolean, val isReadOnly: Boolean)

    val args: Args by lazy {
        val a = requireArguments()
        Args(a.getInt("goalId"), a.getBoolean("isShared"), a.getBoolean("isReadOnly") || a.getBoolean("isFromCheckIn"))
    }

    lateinit var goalDetailsViewModel: GoalCommentsViewModel

    private val preference: GoalPreferenceResponse.Data? by lazy { goalPreferences() }

    val navController: NavController get() = findNavController()

    /** The edit menu, made anew when the goal (its lock) loads. */
    private var menuProvider: GoalDetailsMenuProvider? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_goal_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = LearningApp.component?.viewModelFactory?.get()
        if (factory == null) {
            with(FragmentUtils) { showToastRes(R.string.login_something_went_wrong) }
            return
        }
        goalDetailsViewModel = ViewModelProvider(this, factory)[GoalCommentsViewModel::class.java]
        if (goalDetailsViewModel.goalIdState.value != args.goalId) goalDetailsViewModel.load(args.goalId)
        // The attachments tab's view model (M7), which the tab shares through this fragment: the goal's files.
        val attachments = ViewModelProvider(this, factory)[AttachmentViewModel::class.java]
        preference?.maxAttachmentFileSize?.let { attachments.maxFileSize = it }
        if (attachments.goalIdState.value != args.goalId) attachments.loadAttachments(args.goalId)

        val tabs = view.findViewById<TabLayout>(R.id.goalDetailTabs)
        val tabTitles = listOf(
            preference?.localizations?.taskTarget.nameOr(getString(R.string.res_tasks_targets)),
            preference?.localizations?.success.nameOr(getString(R.string.success_descriptors)),
            preference?.localizations?.comments.nameOr(getString(R.string.res_comments)),
            preference?.localizations?.attachments.nameOr(getString(R.string.res_attachments))
        )
        tabTitles.forEach { tabs.addTab(tabs.newTab().setText(it)) }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        if (childFragmentManager.findFragmentById(R.id.goalDetailTabContent) == null) showTab(0)

        // The goal form posts this when it saved the goal (the edit action): the details load it again.
        parentFragmentManager.setFragmentResultListener("SHOULD_REFRESH_GOAL_DETAILS", viewLifecycleOwner) { _, _ ->
            goalDetailsViewModel.load(args.goalId)
        }

        val loading = view.findViewById<ProgressBar>(R.id.loadingGoalDetails)
        goalDetailsViewModel.taskTargetsState.observe(viewLifecycleOwner) { loading.setVisible(it.status == ResultStatus.LOADING) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { goalDetailsViewModel.goalDetailsState.collect { it?.let { goal -> show(view, goal) } } }
                launch {
                    goalDetailsViewModel.loadError.collect { error ->
                        if (error != null) with(FragmentUtils) { this@GoalDetailsFragment.showToastRes(R.string.login_something_went_wrong) }
                    }
                }
            }
        }
    }

    private fun showTab(position: Int) {
        val tag = "goalDetailTab$position"
        if (childFragmentManager.findFragmentByTag(tag) != null) return
        val fragment: Fragment = if (position == 0) {
            GoalTaskTargetListFragment().apply {
                arguments = Bundle().apply { putParcelable(Constants.Bundle.GOAL_PREFERENCE, preference) }
            }
        } else if (position == 1) {
            SuccessDescriptorsFragment().apply {
                arguments = Bundle().apply {
                    putString("successDescriptorTitle", preference?.localizations?.success?.localization)
                }
            }
        } else if (position == 3) {
            GoalAttachmentsFragment()
        } else {
            CommentsFragment().apply {
                arguments = Bundle().apply {
                    putString("commentTitle", preference?.localizations?.comments?.localization)
                    putInt("userThemeColor", MaterialColors.getColor(this@GoalDetailsFragment.requireView(), androidx.appcompat.R.attr.colorPrimary))
                }
            }
        }
        childFragmentManager.beginTransaction().replace(R.id.goalDetailTabContent, fragment, tag).commit()
    }

    /** The goal's fields that the preferences include, each under its name there. */
    private fun show(view: View, goal: GoalDetailsResponseBean.Data) {
        val names = preference?.localizations
        (activity as? MainActivity)?.setToolbarTitle(goal.title ?: "")
        val menuHost = requireActivity() as MenuHost
        menuProvider?.let { menuHost.removeMenuProvider(it) }
        menuProvider = GoalDetailsMenuProvider(this, true, goal.isLocked == true, false).also {
            menuHost.addMenuProvider(it, viewLifecycleOwner, Lifecycle.State.RESUMED)
        }
        view.findViewById<TextView>(R.id.goalDetailTitle).text = goal.title
        field(view, R.id.goalDetailDescription, names?.description, getString(R.string.res_description), goal.description)
        field(view, R.id.goalDetailStartDate, names?.startDate, getString(R.string.res_start_date), goal.startDate)
        field(view, R.id.goalDetailDueDate, names?.dueDate, getString(R.string.res_dueDate), goal.dueDate)
        field(view, R.id.goalDetailStatus, names?.status, getString(R.string.assessment_result_status), goal.status)
        val precision = preference?.precision ?: 2
        field(view, R.id.goalDetailWeight, names?.weight, getString(R.string.res_weight), goal.weight?.let { String.format("%.${precision}f%%", it) })
        field(view, R.id.goalDetailPerspective, names?.perspective, getString(R.string.res_perspective), goal.perspective?.title)
        field(view, R.id.goalDetailCategories, names?.categories, getString(R.string.res_categories),
            goal.categories?.joinToString(", ") { it.title })
        val progressIncluded = names?.progress?.included != false
        val progress = view.findViewById<LinearProgressIndicator>(R.id.goalDetailProgress)
        progress.setVisible(progressIncluded)
        progress.progress = (goal.progress ?: 0f).toInt()
        field(view, R.id.goalDetailProgressText, names?.progress, getString(R.string.res_goal_progress),
            goal.progress?.let { String.format("%.${precision}f%%", it) })
    }

    private fun field(view: View, id: Int, attribute: GoalPreferenceResponse.Data.Localizations.Attribute?, default: String, value: String?) {
        val text = view.findViewById<TextView>(id)
        val shown = attribute?.included != false && !value.isNullOrBlank()
        text.setVisible(shown)
        if (shown) text.text = getString(R.string.res_goal_field, attribute.nameOr(default).trimEnd(':'), value)
    }

    fun checkNetworkOrToast(): Boolean = with(FragmentUtils) { (this@GoalDetailsFragment as Fragment).checkNetworkOrToast() }
}
