package com.zalnovik.learning.observationChecklist.myChecklist

import androidx.core.os.bundleOf
import unnamed.MyChecklistSortOption
import unnamed.OPTION
import unnamed.OptionSelectionListener

/**
 * A sort option picked in the my checklist sort sheet: a new option is kept as the sheet's selection and handed to
 * my checklist through the fragment result named by the sheet's requestType (under OPTION); the sheet then closes.
 */
class ChecklistSortOptionSelectedListener(val fragment: MyChecklistSortingOptionsFragment) :
    OptionSelectionListener<MyChecklistSortOption> {

    override fun onOptionSelected(data: MyChecklistSortOption) {
        if (!fragment.isCurrentItemSelected(fragment.viewModel.pendingSortOption, data)) {
            fragment.viewModel.pendingSortOption.value = data
            fragment.activity?.supportFragmentManager?.setFragmentResult(
                fragment.args.requestType, bundleOf(OPTION to data)
            )
        }
        fragment.dismiss()
    }
}
