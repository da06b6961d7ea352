package com.zalnovik.learning.goals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import com.google.android.material.color.MaterialColors
import com.zalnovik.learning.models.goals.GoalDetailsResponseBean
import com.zalnovik.learning.models.goals.GoalPreferenceResponse
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse
import com.zalnovik.learning.models.goals.SelectionModel
import unnamed.ActionCreateUpdateGoalFragmentToDeleteTaskTargetBottomSheetDialogFragment
import unnamed.CreateUpdateGoalToTaskTargetArgs
import unnamed.DeletedTaskResultHandler
import unnamed.AmplitudeEventTracker
import unnamed.AppAnalytics
import unnamed.CreateUpdateGoalFragmentArgs
import unnamed.GoalFormViewModel
import unnamed.SuccessDescriptorsObserver
import androidx.lifecycle.Observer
import unnamed.DueDateComparator
import unnamed.GoalTypeComparator
import unnamed.GoalTargetTypeComparator
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.ActionToSelectTeamMemberFragment
import com.zalnovik.learning.models.goals.AssignTeamMembersResponse
import unnamed.CreateUpdateGoalToSuccessDescriptorAction
import unnamed.SuccessDescriptorResultListener
import unnamed.GoalActionLambda
import unnamed.ResultHandler
import unnamed.LazyViewModelProvider
import unnamed.MainActivityViewModel
import com.zalnovik.learning.models.goals.GoalHierarchyList
import com.zalnovik.learning.models.goals.SuccessDescriptorsModel
import unnamed.GoalPerspectiveSelectionCallback
import unnamed.MultipleSelectionResultHandler
import unnamed.SelectionBottomSheetAction
import unnamed.navigateSafely
import unnamed.FragmentUtils
import unnamed.ResultStatus
import unnamed.setVisible
import unnamed.CreateGoalEnabledObserver
import unnamed.CreateUpdateGoalClickListener
import unnamed.FormatStateListener
import unnamed.FragmentAddNewGoalBinding
import unnamed.GoalDatePickerClickListener
import unnamed.GoalAlignLeftClickListener
import unnamed.GoalDescriptionListener
import unnamed.GoalFragmentClickListener
import unnamed.SelectedItemsTextUpdater
import unnamed.StrikeThroughClickListener
import unnamed.SubscriptClickListener
import unnamed.WeightTextWatcher
import unnamed.BulletsClickListener
import unnamed.RichTextFocusListener
import unnamed.ClickHandler
import unnamed.SuccessDescriptorSaveClickListener

/**
 * The goal form (destination createUpdateGoalFragment): a goal's name, description, start and due date and
 * weight, perspective and categories (picked in the shared selection sheet), the goal it is aligned to, under the names the goal preferences give them. From the goals home's create action
 * (GoalParentMenuProvider) it creates a goal; from the details' edit action (GoalDetailsMenuProvider), with
 * [CreateUpdateGoalFragmentArgs.goalModel], it edits that goal.
 * Save stays disabled while the name is empty or the start date is not before the due date; on success the
 * previous screen is told to refresh ("SHOULD_REFRESH_GOAL_DETAILS") and the form closes.
 */
class CreateUpdateGoalFragment : Fragment() {

    val args: CreateUpdateGoalFragmentArgs by lazy { CreateUpdateGoalFragmentArgs.fromBundle(requireArguments()) }

    /** The form's view model (GoalSaveClickListener reads it as getViewModel()). */
    lateinit var viewModel: GoalFormViewModel

    /** The form's views while it shows (its rich-text description, the toolbar's helpers read it). */
    private var _binding: FragmentAddNewGoalBinding? = null
    val binding: FragmentAddNewGoalBinding get() = _binding!!

    /** Enables Save as the form's state is checked again (SelectedItemsTextUpdater, WeightTextWatcher, GoalDescriptionListener). */
    val formStateObserver = Observer<Unit> {
        saveEnabled.onChanged(viewModel.isValid.value == true && viewModel.requiredFieldsValid.value != false)
    }
    val resultObserver get() = formStateObserver

    /** The calendar's tint (DatePickerBean's theme colour, under the name GoalDatePickerClickListener reads). */
    val firstDayOfWeek get() = MaterialColors.getColor(requireView(), androidx.appcompat.R.attr.colorPrimary)

    /** Enables Save as RequiredFieldsValidation answers (also for SuccessDescriptorsObserver, once they are loaded). */
    val observer = Observer<Boolean> { valid -> saveEnabled.onChanged(valid && viewModel.isValid.value == true) }

    /** Turns Save on or off (CreateGoalEnabledObserver) as the form's checks answer. */
    private val saveEnabled by lazy { CreateGoalEnabledObserver(this) }

    /** The app component's view-model factory. */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** MainActivity's view model, which loads the portal's goal preferences at start. */
    @Suppress("UNCHECKED_CAST")
    val trainingViewModel: MainActivityViewModel by lazy(LazyViewModelProvider(this, 0) as () -> MainActivityViewModel)

    /** The portal's goal preferences (MainActivity's view model loads them at start). */
    var goalPreferences: GoalPreferenceResponse.Data? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentAddNewGoalBinding.inflate(inflater, container, false).also { _binding = it }.root

    /** An edited goal's form keeps its title as a picker's sheet closes over it (the graph's label names the create form). */
    private val editTitle = NavController.OnDestinationChangedListener { _, destination, _ ->
        if (destination.id == R.id.createUpdateGoalFragment && ::viewModel.isInitialized && viewModel.goalId != 0L)
            (activity as? MainActivity)?.setToolbarTitle(getString(R.string.res_edit_goal_title))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        findNavController().removeOnDestinationChangedListener(editTitle)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = LearningApp.component?.viewModelFactory?.get()
        if (factory == null) {
            with(FragmentUtils) { showToastRes(R.string.login_something_went_wrong) }
            return
        }
        viewModelFactory = factory
        goalPreferences = trainingViewModel.goalPreferenceResponse?.list?.firstOrNull()
        val viewModel = ViewModelProvider(this, factory)[GoalFormViewModel::class.java]
        this.viewModel = viewModel
        goalPreferences?.dateFormat?.ifBlank { null }?.let { viewModel.dateFormat = it }
        if (savedInstanceState == null) args.goalModel?.let { viewModel.setGoal(it) }
        findNavController().addOnDestinationChangedListener(editTitle)

        val names = goalPreferences?.localizations
        viewModel.setRequiredFields(names)
        // Required success descriptors count once the goal's (a new goal's: the portal's) are loaded.
        if ("SUCCESS_DESCRIPTOR" in viewModel.requiredFieldsSet) viewModel.loadSuccessDescriptors().observe(viewLifecycleOwner) { resource ->
            resource.data?.let { SuccessDescriptorsObserver(this).invoke(it) }
        }
        label(view, R.id.textViewTitle, null, getString(R.string.res_goal_name))
        label(view, R.id.textViewDescription, names?.description, getString(R.string.res_description))
        label(view, R.id.textViewStartDate, names?.startDate, getString(R.string.res_start_date))
        label(view, R.id.textViewDueDate, names?.dueDate, getString(R.string.res_dueDate))
        label(view, R.id.textViewWeight, names?.weight, getString(R.string.res_weight))
        label(view, R.id.textViewPerspective, names?.perspective, getString(R.string.res_perspective))
        val perspective = view.findViewById<TextView>(R.id.selectPerspective)
        perspective.setVisible(names?.perspective?.included != false)
        viewModel.selectedItemTitle.observe(viewLifecycleOwner) { perspective.text = it }
        // The selection sheet hands the picked perspective back under "SINGLE_SELECTED_ITEM".
        parentFragmentManager.setFragmentResultListener("SINGLE_SELECTED_ITEM", viewLifecycleOwner, GoalPerspectiveSelectionCallback(this))
        perspective.setOnClickListener {
            viewModel.loadPerspectives().observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    ResultStatus.SUCCESS -> findNavController().navigateSafely(
                        SelectionBottomSheetAction(
                            SelectionModel(resource.data?.items.orEmpty().map { SelectionModel.Item(it.id.toString(), it.title) }),
                            MaterialColors.getColor(perspective, androidx.appcompat.R.attr.colorPrimary),
                            names?.perspective.nameOr(getString(R.string.res_perspective)),
                            viewModel.selectedItemTitle.value?.let { arrayOf(it) },
                            true
                        )
                    )
                    ResultStatus.ERROR -> with(FragmentUtils) { showToastRes(R.string.login_something_went_wrong) }
                    ResultStatus.LOADING -> {}
                }
            }
        }
        label(view, R.id.textViewCategories, names?.categories, getString(R.string.res_categories))
        val categories = view.findViewById<TextView>(R.id.textViewSelectedItems)
        categories.setVisible(names?.categories?.included != false)
        viewModel.selectedItems.observe(viewLifecycleOwner, Observer(SelectedItemsTextUpdater(this)))
        parentFragmentManager.setFragmentResultListener("MULTIPLE_SELECTED_ITEM", viewLifecycleOwner, MultipleSelectionResultHandler(this))
        categories.setOnClickListener {
            viewModel.loadCategories().observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    ResultStatus.SUCCESS -> findNavController().navigateSafely(
                        SelectionBottomSheetAction(
                            SelectionModel(resource.data?.items.orEmpty().map { SelectionModel.Item(it.id.toString(), it.title) }),
                            MaterialColors.getColor(categories, androidx.appcompat.R.attr.colorPrimary),
                            names?.categories.nameOr(getString(R.string.res_categories)),
                            viewModel.selectedItems.value?.toTypedArray(),
                            false
                        )
                    )
                    ResultStatus.ERROR -> with(FragmentUtils) { showToastRes(R.string.login_something_went_wrong) }
                    ResultStatus.LOADING -> {}
                }
            }
        }
        // The goal's success descriptors: the editor (SuccessDescriptorFragment) opens with the goal's, editable unless
        // the preferences make them read-only for the goal's source; it hands them back as "UPDATED_SUCCESS_DESCRIPTOR".
        val successTitle = names?.success.nameOr(getString(R.string.success_descriptors))
        label(view, R.id.textViewSuccessDescriptors, names?.success, getString(R.string.success_descriptors))
        val successDescriptors = view.findViewById<TextView>(R.id.selectSuccessDescriptors)
        successDescriptors.setVisible(names?.success?.included != false)
        view.findViewById<View>(R.id.textViewSuccessDescriptors).setVisible(names?.success?.included != false)
        parentFragmentManager.setFragmentResultListener("UPDATED_SUCCESS_DESCRIPTOR", viewLifecycleOwner) { key, bundle ->
            SuccessDescriptorResultListener(this).invoke(key, bundle)
        }
        viewModel.updatedSuccessDescriptor.observe(viewLifecycleOwner) { model ->
            successDescriptors.text = model?.items?.joinToString("\n") { "${it.title}: ${it.description.orEmpty()}" }
                ?: getString(R.string.res_edit_success_descriptors)
        }
        successDescriptors.setOnClickListener { clicked ->
            viewModel.loadSuccessDescriptors().observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    // The editor opens with these (those edited before, else the goal's) through the first commit's
                    // listener: editable unless the goal is approved and the preferences keep approved goals' descriptors.
                    ResultStatus.SUCCESS -> {
                        viewModel.successDescriptors = resource.data
                        SuccessDescriptorSaveClickListener(this, successTitle,
                            names?.success ?: GoalPreferenceResponse.Data.Localizations.Attribute(null, null, true, true, null)).onClick(clicked)
                    }
                    ResultStatus.ERROR -> with(FragmentUtils) { showToastRes(R.string.login_something_went_wrong) }
                    ResultStatus.LOADING -> {}
                }
            }
        }
        // The team members the goal is assigned to: the picker (SelectTeamMemberFragment) opens with the user's team;
        // it hands the members back as "UPDATED_ASSIGNED_TEAM_MEMBER_LIST" (ResultHandler).
        val teamMembers = view.findViewById<TextView>(R.id.selectTeamMembers)
        parentFragmentManager.setFragmentResultListener("UPDATED_ASSIGNED_TEAM_MEMBER_LIST", viewLifecycleOwner) { key, bundle ->
            ResultHandler(this, 1).invoke(key, bundle)
        }
        viewModel.assignedTeamMembers.observe(viewLifecycleOwner) { members ->
            teamMembers.text = members?.list?.filter { it.isAssigned }?.ifEmpty { null }?.joinToString(", ") { it.fullName.orEmpty() }
                ?: getString(R.string.res_assign_team_members)
        }
        teamMembers.setOnClickListener {
            viewModel.loadTeamMembers().observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    ResultStatus.SUCCESS -> if (resource.data?.list.isNullOrEmpty()) {
                        with(FragmentUtils) { showToast(0, getString(R.string.item_not_available).format(getString(R.string.res_team_members))) }
                    } else {
                        val color = MaterialColors.getColor(teamMembers, androidx.appcompat.R.attr.colorPrimary)
                        findNavController().navigateSafely(
                            ActionToSelectTeamMemberFragment(resource.data!!, color, androidx.core.graphics.ColorUtils.setAlphaComponent(color, 0x33))
                        )
                    }
                    ResultStatus.ERROR -> with(FragmentUtils) { showToastRes(R.string.login_something_went_wrong) }
                    ResultStatus.LOADING -> {}
                }
            }
        }
        // The goal it is aligned to: Align opens the align screen; once aligned, the options sheet edits or
        // removes the alignment. The align screen hands the picked goal back as "ALIGN_GOAL_DETAIL".
        label(view, R.id.textViewAlign, names?.alignment, getString(R.string.res_aligned_goal))
        val alignGoal = view.findViewById<TextView>(R.id.selectAlignGoal)
        val showAlign = { title: String? ->
            alignGoal.text = title ?: getString(if (viewModel.parentGoalId > 0) R.string.res_aligned_goal else R.string.res_align_to_goal)
        }
        showAlign(viewModel.parentGoalTitle.value)
        viewModel.parentGoalTitle.observe(viewLifecycleOwner) { showAlign(it) }
        viewModel.loadParentTitle().observe(viewLifecycleOwner) {}
        parentFragmentManager.setFragmentResultListener("ALIGN_GOAL_DETAIL", viewLifecycleOwner) { key, bundle ->
            GoalActionLambda(this, 1).invoke(key, bundle)
        }
        parentFragmentManager.setFragmentResultListener("ALIGN_GOAL_OPTION", viewLifecycleOwner) { _, bundle ->
            when (bundle.getString("OPTION")) {
                "EDIT" -> openAlign()
                "REMOVE" -> viewModel.setParentGoal(null)
            }
        }
        alignGoal.setOnClickListener {
            if (viewModel.parentGoalId > 0) findNavController().navigateSafely(ActionCreateUpdateGoalFragmentToAlignGoalOption())
            else openAlign()
        }
        // The goal's tasks and targets: Add and a row open the task-target form, Delete the delete sheet; what
        // they hand back changes the form's list, saved with the goal.
        label(view, R.id.textViewTasksTargets, names?.taskTarget, getString(R.string.res_tasks_targets))
        val taskTargetList = view.findViewById<LinearLayout>(R.id.taskTargetList)
        val deleteTaskTarget = view.findViewById<Button>(R.id.buttonDeleteTaskTarget)
        viewModel.targets.observe(viewLifecycleOwner) { response ->
            taskTargetList.removeAllViews()
            // By type, descending (tasks before targets), then by due date (in the date format, as saved); by type alone when a date does not parse.
            val items = response?.list.orEmpty()
            val sorted = try {
                items.sortedWith(DueDateComparator<Any>(GoalTypeComparator<Any>(), SimpleDateFormat(viewModel.dateFormat, Locale.US)))
            } catch (e: Exception) {
                items.sortedWith(GoalTargetTypeComparator<Any>())
            }
            sorted.forEach { item ->
                taskTargetList.addView(TextView(requireContext()).apply {
                    text = getString(R.string.res_goal_field, getString(if (item.type.equals("target", true)) R.string.res_target else R.string.res_task), item.title)
                    minHeight = resources.getDimensionPixelSize(R.dimen.task_target_row_height)
                    gravity = Gravity.CENTER_VERTICAL
                    setOnClickListener { openTaskTarget(item) }
                })
            }
            deleteTaskTarget.isEnabled = !response?.list.isNullOrEmpty()
            // Their dates against the goal's, now that they are known or changed.
            viewModel.validate()
        }
        viewModel.loadTargets().observe(viewLifecycleOwner) { resource ->
            if (resource.status == ResultStatus.ERROR) with(FragmentUtils) { showToastRes(R.string.login_something_went_wrong) }
        }
        parentFragmentManager.setFragmentResultListener("CREATE_UPDATE_TASK_TARGET_FRAGMENT", viewLifecycleOwner) { _, bundle ->
            BundleCompat.getParcelable(bundle, "TASK_TARGET_OBJECT", GoalTaskTargetResponse.Data::class.java)?.let { viewModel.putTarget(it) }
        }
        parentFragmentManager.setFragmentResultListener("DELETE_TASK_TARGET", viewLifecycleOwner) { key, bundle ->
            DeletedTaskResultHandler(this).invoke(key, bundle)
        }
        view.findViewById<Button>(R.id.buttonAddTaskTarget).setOnClickListener { openTaskTarget(null) }
        deleteTaskTarget.setOnClickListener {
            findNavController().navigateSafely(
                ActionCreateUpdateGoalFragmentToDeleteTaskTargetBottomSheetDialogFragment(viewModel.targets.value?.list.orEmpty().toTypedArray())
            )
        }
        view.findViewById<TextView>(R.id.dateFormatHint).text = getString(R.string.res_goal_date_hint, viewModel.dateFormat)

        bind(view, R.id.editTextTitle, viewModel.title.value) { viewModel.title.value = it }
        // The description as rich text (HTML): the toolbar's formats, the editor's text to the view model.
        viewModel.description.value?.let { binding.richTextEditor.setHtml(it) }
        binding.richTextEditor.setOnTextChangeListener(GoalDescriptionListener(this))
        binding.richTextEditor.setOnDecorationChangeListener(FormatStateListener(this))
        binding.scrollView.setOnClickListener(RichTextFocusListener(this))
        with(binding.formattingToolbar) {
            boldButton.setOnClickListener { binding.richTextEditor.setBold() }
            italicButton.setOnClickListener { binding.richTextEditor.setItalic() }
            underlineButton.setOnClickListener { binding.richTextEditor.setUnderline() }
            strikethroughButton.setOnClickListener(StrikeThroughClickListener(this@CreateUpdateGoalFragment))
            subscriptButton.setOnClickListener(SubscriptClickListener(this@CreateUpdateGoalFragment))
            superscriptButton.setOnClickListener(GoalFragmentClickListener(this@CreateUpdateGoalFragment))
            orderedListButton.setOnClickListener(CreateUpdateGoalClickListener(this@CreateUpdateGoalFragment))
            unorderedListButton.setOnClickListener(BulletsClickListener(this@CreateUpdateGoalFragment))
            justifyLeftButton.setOnClickListener(GoalAlignLeftClickListener(this@CreateUpdateGoalFragment))
            justifyRightButton.setOnClickListener { binding.richTextEditor.setAlignRight() }
        }
        bind(view, R.id.editTextStartDate, viewModel.startDate.value) { viewModel.startDate.value = it }
        bind(view, R.id.editTextDueDate, viewModel.dueDate.value) { viewModel.dueDate.value = it }
        // The due date from the shared calendar (GoalDatePickerClickListener, request 2): the picked day fills its field.
        view.findViewById<EditText>(R.id.editTextDueDate).setOnClickListener(GoalDatePickerClickListener(this))
        parentFragmentManager.setFragmentResultListener("genericDateRequest", viewLifecycleOwner) { _, bundle ->
            if (bundle.getInt("GENERIC_DATE_REQUEST_EXTRA_INFO") == 2) view.findViewById<EditText>(R.id.editTextDueDate).setText(bundle.getString("selectedDate"))
        }
        // The weight within 0 and 100 (WeightTextWatcher), unless the preferences lock it for the goal's source.
        viewModel.isWeightLocked = names?.weight?.isReadOnlyForSourceType(args.goalModel?.sourceTypeId ?: 0) == true
        val weight = view.findViewById<EditText>(R.id.editTextWeight)
        weight.isEnabled = !viewModel.isWeightLocked
        // Filled from the view model (bind, below), not from the view's saved text: that text put back as the form shows
        // again would run the check on an untouched empty weight.
        weight.isSaveEnabled = false
        weight.addTextChangedListener(
            WeightTextWatcher(this, names?.weight.nameOr(getString(R.string.res_weight)).trimEnd(':')))
        bind(view, R.id.editTextWeight, viewModel.weight.value) { viewModel.weight.value = it }

        val submit = view.findViewById<Button>(R.id.submitButton)
        submit.setText(if (viewModel.goalId == 0L) R.string.res_create_goal else R.string.save)
        viewModel.isValid.observe(viewLifecycleOwner) { formStateObserver.onChanged(Unit) }
        viewModel.requiredFieldsValid.observe(viewLifecycleOwner, observer)
        val dateError = view.findViewById<TextView>(R.id.dateError)
        viewModel.dateValidity.observe(viewLifecycleOwner) { dateError.setVisible(it) }
        // A task's or target's dates outside the goal's (ValidateDatesForTasksLambda).
        val taskDateError = view.findViewById<TextView>(R.id.taskDateError)
        viewModel.showDateError.observe(viewLifecycleOwner) { taskDateError.setVisible(it) }
        val loading = view.findViewById<ProgressBar>(R.id.loadingCreateGoal)
        viewModel.isSubmitting.observe(viewLifecycleOwner) { loading.setVisible(it) }
        viewModel.validate()

        // Save runs updateGoal (ClickHandler's kind 0).
        submit.setOnClickListener(ClickHandler(0, this))
    }

    /** Saves the goal (a new one is created), once the network check passes. */
    fun updateGoal() {
        // Nothing is saved unless the network check passes.
        if (!checkNetworkOrToast()) return
        viewModel.saveGoal().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResultStatus.LOADING -> {
                    viewModel.isSubmitting.value = true
                    viewModel.validate()
                }
                ResultStatus.ERROR -> {
                    viewModel.isSubmitting.value = false
                    viewModel.validate()
                    with(FragmentUtils) { showToast(0, resource.message?.ifBlank { null } ?: getString(R.string.unknown_error)) }
                }
                ResultStatus.SUCCESS -> {
                    viewModel.isSubmitting.value = false
                    val created = viewModel.goalId == 0L
                    viewModel.appAnalytics.logOnlineAmplitudeEvent(
                        if (created) AppAnalytics.AmplitudeEventType.CREATE_GOAL else AppAnalytics.AmplitudeEventType.UPDATE_GOAL,
                        AmplitudeEventTracker().apply { putStringProperty(AmplitudeEventTracker.AmplitudeProperty.GOAL_TYPE, "My Goals") })
                    with(FragmentUtils) {
                        showToast(0, getString(if (created) R.string.goal_created_successfully else R.string.goal_updated_successfully))
                    }
                    // The result is posted before popBackStack, so the previous screen can refresh on this key.
                    parentFragmentManager.setFragmentResult("SHOULD_REFRESH_GOAL_DETAILS", Bundle())
                    findNavController().popBackStack()
                }
            }
        }
    }

    // The graph's label names the create form; an edited goal's form says so, also when it shows again (from a task's
    // form: the label is put back after the view is made).
    override fun onResume() {
        super.onResume()
        if (::viewModel.isInitialized && viewModel.goalId != 0L) {
            (activity as? MainActivity)?.setToolbarTitle(getString(R.string.res_edit_goal_title))
        }
    }

    /** With the keyboard closed: the toolbar hides and the bottom layout (Save) shows. */
    fun hideRichTextToolbar() {
        binding.richTextToolbar.richTextEditorButtonLayoutRoot.visibility = View.GONE
        binding.layoutBottom.visibility = View.VISIBLE
    }

    /** The goal picked on the align screen (GoalActionLambda) becomes the parent and its hierarchy is kept; with the
     *  screen's override its success descriptors replace the form's (the form keeps its own tasks). */
    fun handleGoalResult(shouldOverride: Boolean, goal: GoalDetailsResponseBean.Data?, successDescriptors: SuccessDescriptorsModel?, hierarchy: GoalHierarchyList?) {
        viewModel.setParentGoal(goal)
        hierarchy?.let { viewModel.hierarchyLiveData.value = it }
        if (shouldOverride && successDescriptors != null) viewModel.updatedSuccessDescriptor.value = successDescriptors
        viewModel.validate()
    }

    fun checkNetworkOrToast(): Boolean = with(FragmentUtils) { (this@CreateUpdateGoalFragment as Fragment).checkNetworkOrToast() }

    /** The goal being edited (data null for a new goal), as SuccessDescriptorSaveClickListener reads it. */
    fun goalDetails() = GoalDetailsResponseBean(args.goalModel)

    fun goalPreferences() = goalPreferences

    /** The theme colour for the success-descriptor editor (the name SuccessDescriptorSaveClickListener reads). */
    fun goalId(): Int = firstDayOfWeek

    /** The form's view model, as the success descriptors' result listener reads it. */
    fun goalViewModel(): GoalFormViewModel = viewModel

    /** The align screen for this goal ("0": a goal not saved yet). */
    private fun openAlign() {
        findNavController().navigateSafely(ActionCreateUpdateGoalFragmentToAlignGoalFragment(viewModel.goalId.toString()))
    }

    /** The align screen, with the goal being aligned. */
    class ActionCreateUpdateGoalFragmentToAlignGoalFragment(private val childGoalId: String) : NavDirections {
        override val actionId: Int = R.id.action_createUpdateGoalFragment_to_alignGoalFragment
        override val arguments: Bundle get() = Bundle().apply { putString("childGoalId", childGoalId) }
    }

    /** The alignment's options sheet (edit or remove it). */
    class ActionCreateUpdateGoalFragmentToAlignGoalOption : NavDirections {
        override val actionId: Int = R.id.action_createUpdateGoalFragment_to_alignGoalOptionBottomSheetDialogFragment
        override val arguments: Bundle get() = Bundle()
    }

    /** The task-target form for [item], or for a new one (null), within the goal's dates as the form has them. */
    private fun openTaskTarget(item: GoalTaskTargetResponse.Data?) {
        findNavController().navigateSafely(
            CreateUpdateGoalToTaskTargetArgs(
                viewModel.startDate.value,
                viewModel.dueDate.value ?: "",
                item,
                0L,
                item?.sourceTypeId ?: 1,
                viewModel.goalId == 0L,
                false,
                viewModel.targets.value,
            )
        )
    }

    private fun label(view: View, id: Int, attribute: GoalPreferenceResponse.Data.Localizations.Attribute?, default: String) {
        view.findViewById<TextView>(id).text = attribute.nameOr(default)
    }

    private fun bind(view: View, id: Int, value: String?, set: (String) -> Unit) {
        val edit = view.findViewById<EditText>(id)
        if (value != null) edit.setText(value)
        edit.doAfterTextChanged {
            set(it?.toString() ?: "")
            viewModel.validate()
        }
    }
}
