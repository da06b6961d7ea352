package com.zalnovik.learning.goals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.MenuHost
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.goals.GoalDetailsResponseBean
import com.zalnovik.learning.models.goals.GoalPreferenceResponse
import unnamed.Constants
import unnamed.FragmentResultListener
import unnamed.FragmentUtils
import unnamed.GoalDetailsMenuProvider
import unnamed.GoalTaskTargetListFragment
import unnamed.CommentsFragment
import unnamed.AttachmentViewModel
import unnamed.GoalAttachmentsFragment
import com.google.android.material.color.MaterialColors
import unnamed.ResultStatus
import unnamed.SuccessDescriptorsFragment
import unnamed.setVisible
import unnamed.GoalProgressValueClickListener
import unnamed.ColorUtils
import unnamed.DialogLauncher
import unnamed.GoalProgressSeekBarListener
import unnamed.NumberUtils

/**
 * A goal's details (destination goalDetails: goalId, isShared, isFromCheckIn, isFromAlign, isReadOnly): the
 * goal with the fields the goal preferences include (their names too), and its tabs, which share the fragment's
 * [goalDetailsViewModel] (AttachmentViewModel): the tasks and targets, the success descriptors, the comments
 * and the attachments. Its menu (GoalDetailsMenuProvider) edits the goal when its actions allow it, unless it
 * is locked or opened read-only. A goal whose progress no task or target makes up takes its progress on the details
 * when its actions allow progress updates and edits: slid on the seek bar (GoalProgressSeekBarListener) or typed in the
 * progress dialog that its value opens (GoalProgressValueClickListener, CallbackLambda kind 1); each is posted to the view
 * model's queryState and sent (its query).
 */
class GoalDetailsFragment : Fragment() {

    class Args(val goalId: Int, val isShared: Boolean, val isReadOnly: Boolean)

    val args: Args by lazy {
        val a = requireArguments()
        Args(a.getInt("goalId"), a.getBoolean("isShared"), a.getBoolean("isReadOnly") || a.getBoolean("isFromCheckIn"))
    }

    /** The details' view model, which the tabs share; it also sends the progress the details post (queryState, query). */
    lateinit var goalDetailsViewModel: AttachmentViewModel

    /** The details' view model under the name the progress pieces read it. */
    val attachmentViewModel: AttachmentViewModel get() = goalDetailsViewModel

    /** The goal's progress views as the progress pieces read them: the seek bar, its value and the progress field. */
    class Binding(view: View, private val progressName: () -> String) {
        val goalProgressEditor: View = view.findViewById(R.id.goalProgressEditor)
        val goalProgressSeekBar: SeekBar = view.findViewById(R.id.goalProgressSeekBar)
        val goalProgressValue: TextView = view.findViewById(R.id.goalProgressValue)
        private val progressField: TextView = view.findViewById(R.id.goalDetailProgressText)

        /** The number beside the seek bar. */
        fun setProgressText(progress: String) {
            goalProgressValue.text = "$progress%"
        }

        /** The goal's progress field: its name and the number. */
        fun setProgressLabel(progress: String) {
            progressField.text = progressField.context.getString(R.string.res_goal_field, progressName(), "$progress%")
        }
    }

    var binding: Binding? = null

    /** The goal's progress as the details show it (put back when a progress sent fails). */
    var progressValue: Float = 0f

    val sysMessageUtil: DialogLauncher get() = LearningApp.component!!.dialogLauncher.get()

    val colorUtils = ColorUtils()

    fun goalPreferenceData(): GoalPreferenceResponse.Data? = preference

    /** The decimals of a progress, as the goal preferences set them. */
    fun decimalPlaces(): Int = preference?.precision ?: 2

    fun progressColor(): Int = MaterialColors.getColor(requireView(), androidx.appcompat.R.attr.colorPrimary)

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
        val attachments = ViewModelProvider(this, factory)[AttachmentViewModel::class.java]
        goalDetailsViewModel = attachments
        preference?.maxAttachmentFileSize?.let { attachments.maxFileSize = it }
        if (attachments.goalIdState.value != args.goalId) attachments.load(args.goalId)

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
        parentFragmentManager.setFragmentResultListener("SHOULD_REFRESH_GOAL_DETAILS", viewLifecycleOwner, FragmentResultListener(this, 0))

        val loading = view.findViewById<ProgressBar>(R.id.loadingGoalDetails)
        goalDetailsViewModel.taskTargetsState.observe(viewLifecycleOwner) {
            loading.setVisible(it.status == ResultStatus.LOADING)
            showProgressEditor()
        }

        val progressViews = Binding(view) { preference?.localizations?.progress.nameOr(getString(R.string.res_goal_progress)).trimEnd(':') }
        binding = progressViews
        progressViews.goalProgressSeekBar.setOnSeekBarChangeListener(GoalProgressSeekBarListener(this))
        progressViews.goalProgressValue.setOnClickListener(GoalProgressValueClickListener(this, 0))
        // Each progress posted is sent: loading shows; once saved the goal loads again; a failure says why and the
        // progress shown before comes back.
        attachments.query.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                ResultStatus.LOADING -> loading.setVisible(true)
                ResultStatus.SUCCESS -> goalDetailsViewModel.load(args.goalId)
                ResultStatus.ERROR -> {
                    loading.setVisible(false)
                    if (checkNetworkOrToast()) {
                        Snackbar.make(progressViews.goalProgressSeekBar, result.message ?: getString(R.string.login_something_went_wrong), Snackbar.LENGTH_SHORT).show()
                    }
                    if (progressViews.goalProgressSeekBar.visibility == View.VISIBLE) progressViews.goalProgressSeekBar.progress = progressValue.toInt()
                    progressViews.setProgressText(NumberUtils.formatFloat(progressValue, decimalPlaces()))
                }
            }
        }
        goalDetailsViewModel.goalDetailsState.observe(viewLifecycleOwner) { it?.let { goal -> show(view, goal) } }
        goalDetailsViewModel.loadError.observe(viewLifecycleOwner) { error ->
            if (error != null) with(FragmentUtils) { this@GoalDetailsFragment.showToastRes(R.string.login_something_went_wrong) }
        }
    }

    fun refreshDetails() {
        goalDetailsViewModel.load(args.goalId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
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
        menuProvider = GoalDetailsMenuProvider(this, goal.actions?.canEdit ?: false, goal.isLocked == true, false).also {
            menuHost.addMenuProvider(it, viewLifecycleOwner, Lifecycle.State.RESUMED)
        }
        view.findViewById<TextView>(R.id.goalDetailTitle).text = goal.title
        field(view, R.id.goalDetailDescription, names?.description, getString(R.string.res_description), goal.description?.let { androidx.core.text.HtmlCompat.fromHtml(it, androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim() })
        field(view, R.id.goalDetailStartDate, names?.startDate, getString(R.string.res_start_date), goal.startDate)
        field(view, R.id.goalDetailDueDate, names?.dueDate, getString(R.string.res_dueDate), goal.dueDate)
        field(view, R.id.goalDetailStatus, names?.status, getString(R.string.assessment_result_status), goal.status)
        val precision = decimalPlaces()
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
        progressValue = NumberUtils.parseFloatOrZero(NumberUtils.formatFloatLocale(goal.progress ?: 0f, precision, java.util.Locale.ENGLISH))
        binding?.goalProgressSeekBar?.progress = progressValue.toInt()
        binding?.setProgressText(NumberUtils.formatFloat(progressValue, precision))
        showProgressEditor()
    }

    /**
     * The seek bar and its value show when the preferences include progress and the goal has no tasks or targets
     * (they make up its progress; the progress bar shows it then); they take a change when the goal's actions allow
     * progress updates and edits (the view model's isRefreshing), unless the goal is opened read-only or its source
     * type's progress is read-only.
     */
    private fun showProgressEditor() {
        val goal = goalDetailsViewModel.goalDetailsState.value ?: return
        val views = binding ?: return
        val progress = preference?.localizations?.progress
        val tasks = goalDetailsViewModel.taskTargetsState.value
        val editable = progress?.included != false && tasks?.status == ResultStatus.SUCCESS && tasks.data?.list.isNullOrEmpty()
        views.goalProgressEditor.setVisible(editable)
        requireView().findViewById<View>(R.id.goalDetailProgress).setVisible(progress?.included != false && !editable)
        val enabled = !args.isReadOnly && goalDetailsViewModel.isRefreshing && progress?.isReadOnlyForSourceType(goal.sourceTypeId ?: -1) != true
        views.goalProgressSeekBar.isEnabled = enabled
        views.goalProgressValue.isEnabled = enabled
    }

    private fun field(view: View, id: Int, attribute: GoalPreferenceResponse.Data.Localizations.Attribute?, default: String, value: String?) {
        val text = view.findViewById<TextView>(id)
        val shown = attribute?.included != false && !value.isNullOrBlank()
        text.setVisible(shown)
        if (shown) text.text = getString(R.string.res_goal_field, attribute.nameOr(default).trimEnd(':'), value)
    }

    fun checkNetworkOrToast(): Boolean = with(FragmentUtils) { (this@GoalDetailsFragment as Fragment).checkNetworkOrToast() }
}
