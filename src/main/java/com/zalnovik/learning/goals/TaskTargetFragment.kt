package com.zalnovik.learning.goals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import kotlinx.coroutines.launch
import unnamed.FragmentUtils
import android.widget.Button
import java.util.Locale
import unnamed.ColorUtils
import unnamed.GoalProgressViewModel
import unnamed.NumberUtils
import unnamed.ResultStatus
import unnamed.setVisible
import unnamed.TaskTargetFragmentArgs
import unnamed.ToggleReadMoreClick
import unnamed.loadGoalTargetDetailsCoroutine

/**
 * A goal's task or target (taskTargetFragment: goalId, taskOrTargetId, sourceId, allowProgressUpdate,
 * hasChildGoal, isFromCheckIn), opened from the details' tasks and targets: its title, description, dates,
 * weight and progress, and for a target its start, target (in its format) and actual values. GoalProgressViewModel loads it
 * (loadGoalTargetDetailsCoroutine into progressResult) and saves a task's progress (progressInput, saveResult).
 */
class TaskTargetFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_task_target, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = TaskTargetFragmentArgs.fromBundle(requireArguments())
        val goalId = args.goalId
        val id = args.taskOrTargetId
        val factory = LearningApp.component?.viewModelFactory?.get() ?: return
        val viewModel = ViewModelProvider(this, factory)[GoalProgressViewModel::class.java]
        viewModel.goalId.value = goalId
        viewModel.targetId.value = id.toString()
        val load = { viewLifecycleOwner.lifecycleScope.launch { loadGoalTargetDetailsCoroutine(viewModel, goalId, id.toString()) } }
        // A saved progress shows once the task is loaded again, and on the goal's details when they show again; a
        // failed save says so.
        viewModel.saveResult.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                ResultStatus.SUCCESS -> {
                    load()
                    parentFragmentManager.setFragmentResult("SHOULD_REFRESH_GOAL_DETAILS", Bundle())
                }
                ResultStatus.ERROR -> with(FragmentUtils) { this@TaskTargetFragment.showToastRes(R.string.login_something_went_wrong) }
                ResultStatus.LOADING -> {}
            }
        }
        viewModel.progressResult.observe(viewLifecycleOwner) { resource ->
            val item = resource.data?.list?.firstOrNull()
            if (item == null) {
                with(FragmentUtils) { this@TaskTargetFragment.showToastRes(R.string.login_something_went_wrong) }
                return@observe
            }
            (activity as? MainActivity)?.setToolbarTitle(item.title ?: "")
            val lines = listOfNotNull(
                item.startDate?.let { getString(R.string.res_goal_field, getString(R.string.res_start_date), it) },
                item.dueDate?.let { getString(R.string.res_goal_field, getString(R.string.details_dueDate), it) },
                item.weight?.let { getString(R.string.res_goal_field, getString(R.string.res_weight).trimEnd(':'), String.format("%.2f%%", it)) },
                item.progress?.let { getString(R.string.res_goal_field, getString(R.string.res_goal_progress), String.format("%.2f%%", it)) },
                item.target?.startValue?.let { getString(R.string.res_goal_field, getString(R.string.res_target_start), it.toString()) },
                item.target?.targetValue?.let { getString(R.string.res_goal_field, getString(R.string.res_target), GoalProgressViewModel.formatTargetValue(item.target)) },
                item.target?.actualValue?.let { getString(R.string.res_goal_field, getString(R.string.res_target_actual), it.toString()) }
            )
            view.findViewById<TextView>(R.id.taskTargetTitle).text = item.title
            // The description within READ_MORE_LINES lines, Read more showing the rest (ToggleReadMoreClick).
            val description = view.findViewById<TextView>(R.id.taskTargetDescriptionText)
            // A task saved with only a title carries that title as its description (GoalFormViewModel.requestItem): shown once.
            description.setVisible(!item.description.isNullOrBlank() && item.description != item.title)
            description.text = item.description
            description.tag = item.description
            setupReadMore(description, READ_MORE_LINES, getString(R.string.res_read_more), true, 0)
            view.findViewById<TextView>(R.id.taskTargetDetails).text = lines.joinToString("\n")
            // A task's progress can be updated while its goal is in progress (allowProgressUpdate): the goal-progress
            // dialog (DialogLauncher.showInput) takes the new value, which is saved and the task shown again.
            val isTask = item.type.equals("task", true)
            val update = view.findViewById<Button>(R.id.updateTaskProgressButton)
            update.setVisible(isTask && args.allowProgressUpdate)
            update.setOnClickListener {
                if (!with(FragmentUtils) { this@TaskTargetFragment.checkNetworkOrToast() }) return@setOnClickListener
                val app = LearningApp.component ?: return@setOnClickListener
                val color = com.google.android.material.color.MaterialColors.getColor(view, androidx.appcompat.R.attr.colorPrimary)
                app.dialogLauncher.get().showInput(requireContext(), getString(R.string.res_goal_progress),
                    NumberUtils.formatFloat(item.progress ?: 0f, 2), 2, ColorUtils(), color) { progress ->
                    viewModel.progressInput.value =
                        Pair(true, NumberUtils.formatFloatLocale(NumberUtils.parseFloatOrZero(progress), 2, Locale.ENGLISH))
                }
            }
        }
        load()
    }

    /**
     * Shows [textView]'s full text (its tag) within [maxLines] lines followed by [label], or all of it (maxLines -1)
     * followed by [label]; tapping the label switches between the two (ToggleReadMoreClick, [isExpanded]: it expands).
     * A text within [maxLines] lines shows as it is.
     */
    fun setupReadMore(textView: TextView, maxLines: Int, label: String, isExpanded: Boolean, index: Int) {
        textView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val layout = textView.layout ?: return
                val full = textView.tag?.toString() ?: return
                if (maxLines >= 0 && layout.lineCount <= maxLines) return
                val shown = if (maxLines < 0) full else full.take(maxOf(0, layout.getLineEnd(maxLines - 1) - label.length - 1)).trimEnd()
                val text = SpannableStringBuilder(shown).append(" ")
                val start = text.length
                text.append(label)
                val toggle = ToggleReadMoreClick(isExpanded, textView, this@TaskTargetFragment, index, READ_MORE_LINES)
                text.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) = toggle(widget)
                }, start, text.length, 0)
                textView.setText(text, TextView.BufferType.SPANNABLE)
                textView.movementMethod = LinkMovementMethod.getInstance()
            }
        })
    }

    companion object {
        const val READ_MORE_LINES = 3
    }
}
