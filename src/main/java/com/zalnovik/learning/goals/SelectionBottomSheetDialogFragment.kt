package com.zalnovik.learning.goals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalnovik.learning.models.goals.SelectionModel
import unnamed.FragmentSelectionBottomSheetBinding
import unnamed.SelectionBottomSheetDialogFragmentArgs
import unnamed.GoalSelectionCallback
import unnamed.SelectAllClickListener
import unnamed.SelectionAdapter
import unnamed.SelectionItemChangeListener
import unnamed.SelectionSheetClickListener
import unnamed.SheetClickListener
import unnamed.SingleSelectionAdapter

/**
 * The shared selection sheet (graphSelection / showSelection): a list of [SelectionModel] items,
 * picked one at a time (isSingleMode, radio buttons) or several at once (check boxes with select
 * all / clear). Done posts the choice to the parent fragment manager, under customRequestKey or
 * "SINGLE_SELECTED_ITEM" for one item, under "MULTIPLE_SELECTED_ITEM" for several, with
 * additionalInfo as "REQUEST_CODE" (see [SheetClickListener]).
 */
class SelectionBottomSheetDialogFragment : BottomSheetDialogFragment() {

    var binding: FragmentSelectionBottomSheetBinding? = null

    private val navArgs: SelectionBottomSheetDialogFragmentArgs by navArgs()

    /**
     * The items picked so far; for one-at-a-time picking it holds at most one.
     */
    val selectedItems: MutableSet<SelectionModel.Item> = LinkedHashSet()

    fun getArgs(): SelectionBottomSheetDialogFragmentArgs = navArgs

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSelectionBottomSheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = getArgs()
        val items = args.selectionModel.items
        val preselected = args.selectedItems?.toSet() ?: emptySet()
        selectedItems.clear()
        selectedItems.addAll(items.filter { preselected.contains(it.title) })

        val binding = binding!!
        binding.textTitle.text = args.title
        binding.buttonClose.setOnClickListener(SelectionSheetClickListener(this))
        binding.buttonDone.setOnClickListener(SheetClickListener(this, 1))
        binding.buttonDone.setBackgroundColor(args.themeColor)

        if (args.isSingleMode) {
            binding.recyclerView.adapter = SingleSelectionAdapter(
                GoalSelectionCallback(this, 1),
                items,
                args.themeColor,
                args.selectedItems?.firstOrNull()
            )
            binding.buttonSelectAll.hide()
            binding.buttonClear.hide()
        } else {
            val adapter = SelectionAdapter(
                SelectionItemChangeListener(this, items),
                items,
                args.themeColor,
                selectedItems.mapTo(LinkedHashSet()) { it.title }
            )
            binding.recyclerView.adapter = adapter
            binding.buttonSelectAll.setOnClickListener(SelectAllClickListener(this, items, adapter))
            binding.buttonClear.setOnClickListener {
                selectedItems.clear()
                adapter.selectedItems.clear()
                adapter.notifyItemRangeChanged(0, adapter.items.size)
                binding.buttonClear.hide()
                binding.buttonSelectAll.show()
            }
            // Everything already picked offers Clear; anything less offers Select all.
            if (items.isNotEmpty() && selectedItems.size == items.size) {
                binding.buttonSelectAll.hide()
                binding.buttonClear.show()
            } else {
                binding.buttonClear.hide()
                binding.buttonSelectAll.show()
            }
            if (args.shouldHideSelectAllButton) binding.buttonSelectAll.visibility = View.GONE
            if (args.shouldHideClearButton) binding.buttonClear.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Orders picked items by their id, numerically where both ids are numbers (e.g. "2" before
     * "10"), so the result does not depend on the order they were picked in.
     */
    class ItemComparator<T> : Comparator<T> {
        override fun compare(first: T, second: T): Int {
            val a = (first as SelectionModel.Item).id
            val b = (second as SelectionModel.Item).id
            val numberA = a.toLongOrNull()
            val numberB = b.toLongOrNull()
            return if (numberA != null && numberB != null) numberA.compareTo(numberB) else a.compareTo(b)
        }
    }
}
