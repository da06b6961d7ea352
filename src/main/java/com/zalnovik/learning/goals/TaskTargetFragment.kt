package com.zalnovik.learning.goals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import kotlinx.coroutines.launch
import unnamed.FragmentUtils
import android.widget.Button
import com.zalnovik.learning.models.goals.GoalDetailsProgressBean
import java.util.Locale
import unnamed.ColorUtils
import unnamed.NumberUtils
import unnamed.ResultStatus
import unnamed.setVisible
import unnamed.TaskTargetFragmentArgs

/**
 * A goal's task or target (M10, taskTargetFragment: goalId, taskOrTargetId, sourceId, allowProgressUpdate,
 * hasChildGoal, isFromCheckIn), opened from the details' tasks and targets: its title, description, dates,
 * weight and progress, and for a target its start, target and actual values.
 */
class TaskTargetFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_task_target, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = TaskTargetFragmentArgs.fromBundle(requireArguments())
        val goalId = args.goalId
        val id = args.taskOrTargetId
        val repository = LearningApp.component?.session?.goalRepository?.get() ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            val item = try {
                repository.fetchTaskOrTargetDetails(goalId, id.toString()).list?.firstOrNull()
            } catch (e: Exception) {
                null
            }
            if (item == null) {
                with(FragmentUtils) { this@TaskTargetFragment.showToastRes(R.string.login_something_went_wrong) }
                return@launch
            }
            (activity as? MainActivity)?.setToolbarTitle(item.title ?: "")
            val lines = listOfNotNull(
                item.description?.takeIf { it.isNotBlank() },
                item.startDate?.let { getString(R.string.res_goal_field, getString(R.string.res_start_date), it) },
                item.dueDate?.let { getString(R.string.res_goal_field, getString(R.string.details_dueDate), it) },
                item.weight?.let { getString(R.string.res_goal_field, getString(R.string.res_weight).trimEnd(':'), String.format("%.2f%%", it)) },
                item.progress?.let { getString(R.string.res_goal_field, getString(R.string.res_goal_progress), String.format("%.2f%%", it)) },
                item.target?.startValue?.let { getString(R.string.res_goal_field, getString(R.string.res_target_start), it.toString()) },
                item.target?.targetValue?.let { getString(R.string.res_goal_field, getString(R.string.res_target), it.toString()) },
                item.target?.actualValue?.let { getString(R.string.res_goal_field, getString(R.string.res_target_actual), it.toString()) }
            )
            view.findViewById<TextView>(R.id.taskTargetTitle).text = item.title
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
                    viewLifecycleOwner.lifecycleScope.launch {
                        val result = repository.updateGoalTaskProgress(goalId, id.toString(),
                            GoalDetailsProgressBean(NumberUtils.formatFloatLocale(NumberUtils.parseFloatOrZero(progress), 2, Locale.ENGLISH)))
                        if (result.status == ResultStatus.SUCCESS) onViewCreated(view, savedInstanceState)
                        else with(FragmentUtils) { this@TaskTargetFragment.showToastRes(R.string.login_something_went_wrong) }
                    }
                }
            }
        }
    }
}
