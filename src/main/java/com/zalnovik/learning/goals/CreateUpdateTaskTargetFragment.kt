package com.zalnovik.learning.goals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse
import com.zalnovik.learning.models.goals.SelectionModel
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.ActionToBottomSheetSelection
import unnamed.CreateUpdateTaskTargetFragmentArgs
import unnamed.FragmentUtils
import unnamed.GoalViewModel
import unnamed.SingleSelectionResultHandler
import unnamed.TaskTargetTextWatcher
import unnamed.navigateSafely
import unnamed.setVisible

/**
 * A task's or target's form (createUpdateTaskTargetFragment), from the goal form's tasks and targets: Add opens it
 * empty, a row opens it with [CreateUpdateTaskTargetFragmentArgs.taskTargetModel]. Its title, description, start and
 * due date (in the goal preferences' date format, within the goal's), weight and, for a target, its start and target
 * values. The fields the goal preferences require, and a target's type (the portal's first by default, another picked in the selection sheet), are checked by
 * TaskTargetFieldValidator over the form's view model (GoalViewModel). Save hands the task or target back to the goal form under "CREATE_UPDATE_TASK_TARGET_FRAGMENT" /
 * "TASK_TARGET_OBJECT" (as TaskTargetSaveClickListener does) and goes back; the goal form saves it with the goal.
 */
class CreateUpdateTaskTargetFragment : Fragment() {

    val args: CreateUpdateTaskTargetFragmentArgs by lazy { CreateUpdateTaskTargetFragmentArgs.fromBundle(requireArguments()) }

    private var dateFormat = "MM/dd/yyyy"

    /** The form's view model: its inputs as the required-field check reads them, and the target types. */
    lateinit var viewModel: GoalViewModel

    fun viewModel(): GoalViewModel = viewModel

    /** Validates the form again after an input changed (CallbackLambda's kind 0, TaskTargetTextWatcher). */
    var onInputChanged: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_create_update_task_target, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = LearningApp.component?.viewModelFactory?.get()
        if (factory == null) {
            with(FragmentUtils) { showToastRes(R.string.login_something_went_wrong) }
            return
        }
        val viewModel = ViewModelProvider(this, factory)[GoalViewModel::class.java]
        this.viewModel = viewModel
        val preferences = goalPreferences()
        preferences?.dateFormat?.ifBlank { null }?.let { dateFormat = it }
        val names = preferences?.localizations
        val model = args.taskTargetModel
        // The fields the preferences require (the form has no stretch or threshold input: a target keeps its own).
        listOf("DESCRIPTION" to names?.description, "START_DATE" to names?.startDate, "DUE_DATE" to names?.dueDate, "WEIGHT" to names?.weight)
            .filter { (_, attribute) -> attribute?.included == true && attribute.required }
            .forEach { viewModel.selectedIdsSet.add(it.first) }
        // An edited target keeps its type; a new one gets the portal's first.
        model?.target?.format?.let { if (viewModel.selectedItemLiveData.value == null) viewModel.selectedItemLiveData.value = SelectionModel.Item(it.name, it.name) }
        if (savedInstanceState == null) viewModel.loadGoalTypes()
        view.findViewById<TextView>(R.id.textViewTaskTargetDescription).text = names?.description.nameOr(getString(R.string.res_description))
        view.findViewById<TextView>(R.id.textViewTaskTargetStartDate).text = names?.startDate.nameOr(getString(R.string.res_start_date))
        view.findViewById<TextView>(R.id.textViewTaskTargetDueDate).text = names?.dueDate.nameOr(getString(R.string.details_dueDate))
        view.findViewById<TextView>(R.id.textViewTaskTargetWeight).text = names?.weight.nameOr(getString(R.string.res_weight))
        view.findViewById<TextView>(R.id.taskTargetDateFormatHint).text = getString(R.string.res_goal_date_hint, dateFormat)

        val task = view.findViewById<RadioButton>(R.id.radioTask)
        val target = view.findViewById<RadioButton>(R.id.radioTarget)
        val title = view.findViewById<EditText>(R.id.editTextTaskTargetTitle)
        val description = view.findViewById<EditText>(R.id.editTextTaskTargetDescription)
        val startDate = view.findViewById<EditText>(R.id.editTextTaskTargetStartDate)
        val dueDate = view.findViewById<EditText>(R.id.editTextTaskTargetDueDate)
        val weight = view.findViewById<EditText>(R.id.editTextTaskTargetWeight)
        val startValue = view.findViewById<EditText>(R.id.textInputEditTextStartValue)
        val targetValue = view.findViewById<EditText>(R.id.textInputEditTextTarget)
        val targetValues = view.findViewById<View>(R.id.targetValues)
        val error = view.findViewById<TextView>(R.id.taskTargetError)
        val targetType = view.findViewById<TextView>(R.id.textViewTargetType)
        val save = view.findViewById<Button>(R.id.buttonSaveTaskTarget)

        if (savedInstanceState == null) {
            // A new one starts as a task over the goal's dates (the form's, already in the date format).
            if (model?.type.equals("target", true)) target.isChecked = true else task.isChecked = true
            title.setText(model?.title)
            description.setText(model?.description)
            startDate.setText(model?.startDate ?: args.goalStartDate)
            dueDate.setText(model?.dueDate ?: args.goalDueDate)
            weight.setText(model?.weight?.let { NumberFormat.getInstance().format(it) })
            startValue.setText(model?.target?.startValue?.let { NumberFormat.getInstance().format(it) })
            targetValue.setText(model?.target?.targetValue?.let { NumberFormat.getInstance().format(it) })
        }
        // Either type may be picked while creating; an edited one keeps its own.
        task.isEnabled = model == null
        target.isEnabled = model == null
        save.setText(if (model == null) R.string.res_create_task_target else R.string.save)
        if (model != null) (activity as? MainActivity)?.setToolbarTitle(model.title ?: "")

        // Save needs a title, dates (when given) within the goal's and in order, and for a target its target value.
        val validate = {
            val isTarget = target.isChecked
            targetValues.setVisible(isTarget)
            val start = parse(startDate.text.toString())
            val due = parse(dueDate.text.toString())
            val goalStart = parse(args.goalStartDate)
            val goalDue = parse(args.goalDueDate)
            val datesValid = (startDate.text.isBlank() || start != null) && (dueDate.text.isBlank() || due != null) &&
                (start == null || due == null || start <= due) &&
                (start == null || goalStart == null || start >= goalStart) && (due == null || goalDue == null || due <= goalDue)
            viewModel.descriptionLiveData.value = description.text.toString()
            viewModel.startDateLiveData.value = startDate.text.toString()
            viewModel.dueDateLiveData.value = dueDate.text.toString()
            viewModel.weightLiveData.value = weight.text.toString()
            viewModel.targetLiveData.value = targetValue.text.toString()
            listOf("TARGET", "TARGET_TYPE").forEach { if (isTarget) viewModel.selectedIdsSet.add(it) else viewModel.selectedIdsSet.remove(it) }
            viewModel.refresh()
            val valid = title.text.isNotBlank() && datesValid && (!isTarget || amount(targetValue.text.toString()) != null) &&
                viewModel.showProgressLiveData.value == true
            save.isEnabled = valid
            error.setVisible(!valid && title.text.isNotBlank())
        }
        onInputChanged = { validate() }
        listOf(title, description, startDate, dueDate, weight, targetValue).forEach { it.addTextChangedListener(TaskTargetTextWatcher(this)) }
        viewModel.selectedItemLiveData.observe(viewLifecycleOwner) { targetType.text = it?.title; validate() }
        // A new target's type is picked from the portal's target types in the selection sheet; an edited one keeps its own.
        parentFragmentManager.setFragmentResultListener("SINGLE_SELECTED_ITEM", viewLifecycleOwner, SingleSelectionResultHandler(this))
        targetType.isEnabled = model?.target?.format == null
        targetType.setOnClickListener {
            val types = if (viewModel.isTargetTypeLoaded()) viewModel.targetType.items.orEmpty() else emptyList()
            if (types.isEmpty()) return@setOnClickListener
            val color = com.google.android.material.color.MaterialColors.getColor(view, androidx.appcompat.R.attr.colorPrimary)
            findNavController().navigateSafely(
                ActionToBottomSheetSelection(
                    SelectionModel(types.map { SelectionModel.Item(it.id.toString(), it.title) }),
                    color,
                    getString(R.string.type),
                    viewModel.selectedItemLiveData.value?.title?.let { arrayOf(it) },
                    true,
                ),
            )
        }
        view.findViewById<android.widget.RadioGroup>(R.id.radioGroupType).setOnCheckedChangeListener { _, _ -> validate() }
        validate()

        save.setOnClickListener {
            val isTarget = target.isChecked
            val item = GoalTaskTargetResponse.Data(
                id = model?.id ?: args.taskTargetTempId,
                type = if (isTarget) "target" else "task",
                title = title.text.toString().trim(),
                description = description.text.toString(),
                startDate = startDate.text.toString().ifBlank { null },
                dueDate = dueDate.text.toString().ifBlank { null },
                weight = amount(weight.text.toString()),
                progress = model?.progress ?: 0f,
                sourceTypeId = model?.sourceTypeId ?: args.goalSourceId,
                target = if (isTarget) {
                    GoalTaskTargetResponse.Data.Target(
                        startValue = amount(startValue.text.toString()) ?: 0.0,
                        targetValue = amount(targetValue.text.toString()),
                        actualValue = model?.target?.actualValue,
                        stretch = model?.target?.stretch,
                        threshold = model?.target?.threshold,
                        format = model?.target?.format ?: GoalTaskTargetResponse.Data.Target.Format.entries
                            .firstOrNull { it.name.equals(viewModel.selectedItemLiveData.value?.title, true) },
                    )
                } else null,
            )
            // The result is set before navigateUp, so the goal form has it when it shows again.
            parentFragmentManager.setFragmentResult(
                "CREATE_UPDATE_TASK_TARGET_FRAGMENT",
                Bundle().apply { putParcelable("TASK_TARGET_OBJECT", item) },
            )
            findNavController().navigateUp()
        }
    }

    companion object {
        /** The form validated again (TaskTargetTextWatcher, as an input changes). */
        @JvmStatic
        fun onInputChanged(fragment: CreateUpdateTaskTargetFragment) = fragment.onInputChanged()
    }

    /** Amounts: a plain number parsed directly, else in the default locale's format (as TaskTargetSaveClickListener does). */
    private fun amount(text: String?): Double? {
        if (text.isNullOrBlank()) return null
        return try {
            text.toDoubleOrNull() ?: NumberFormat.getInstance().parse(text)?.toDouble()
        } catch (e: Exception) {
            null
        }
    }

    private fun parse(date: String?): Long? = try {
        date?.ifBlank { null }?.let { SimpleDateFormat(dateFormat, Locale.getDefault()).apply { isLenient = false }.parse(it)?.time }
    } catch (e: Exception) {
        null
    }
}
