package com.zalnovik.learning.goals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalnovik.learning.R
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse
import unnamed.setVisible

/**
 * The goal form's delete sheet for its tasks and targets (deleteTaskTargetBottomSheetDialogFragment, "items"): each
 * with a check box, Select all / Clear and the count selected. Done hands the picked ones back to the goal form under
 * "DELETE_TASK_TARGET" / "DELETE_ITEMS_LIST" (DeletedTaskResultHandler takes them out of the form); the goal form
 * saves the goal without them.
 */
class DeleteTaskTargetBottomSheetDialogFragment : BottomSheetDialogFragment() {

    val selectedItems: MutableList<GoalTaskTargetResponse.Data> = mutableListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_delete_task_target, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val items = BundleCompat.getParcelableArray(requireArguments(), "items", GoalTaskTargetResponse.Data::class.java)
            .orEmpty().map { it as GoalTaskTargetResponse.Data }
        view.findViewById<TextView>(R.id.textTitle).text =
            getString(R.string.res_delete_task_target_title, getString(R.string.res_tasks_targets))
        val count = view.findViewById<TextView>(R.id.selectedCount)
        val selectAll = view.findViewById<Button>(R.id.buttonSelectAll)
        val clear = view.findViewById<Button>(R.id.buttonClear)
        val done = view.findViewById<Button>(R.id.buttonDone)
        val list = view.findViewById<LinearLayout>(R.id.taskTargetItems)
        selectedItems.clear()

        // The count, Select all / Clear (Clear once every one is picked) and Done (once any is) follow each pick.
        val update = {
            count.text = "${resources.getQuantityString(R.plurals.numberOfItems, selectedItems.size, selectedItems.size)} ${getString(R.string.selected)}"
            val all = items.isNotEmpty() && selectedItems.size == items.size
            clear.setVisible(all)
            selectAll.setVisible(!all)
            done.isEnabled = selectedItems.isNotEmpty()
        }
        val boxes = items.map { item ->
            CheckBox(requireContext()).apply {
                text = item.title
                setOnCheckedChangeListener { _, checked ->
                    if (checked) { if (item !in selectedItems) selectedItems.add(item) } else selectedItems.remove(item)
                    update()
                }
                list.addView(this)
            }
        }
        selectAll.setOnClickListener { boxes.forEach { it.isChecked = true } }
        clear.setOnClickListener { boxes.forEach { it.isChecked = false } }
        done.setOnClickListener {
            parentFragmentManager.setFragmentResult(
                "DELETE_TASK_TARGET",
                Bundle().apply { putParcelable("DELETE_ITEMS_LIST", GoalTaskTargetResponse(selectedItems.toList())) },
            )
            dismiss()
        }
        update()
    }
}
