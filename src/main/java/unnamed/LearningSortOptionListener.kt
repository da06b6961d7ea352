/*
 * Applies a chosen sort option to the options fragment's filter, reports it through a fragment
 * result and closes the fragment shortly after.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.zalnovik.learning.common.LearningOptionsFragment
import com.zalnovik.learning.models.common.SortingOption

class LearningSortOptionListener(
    private val fragment: LearningOptionsFragment
) : OptionSelectionListener {
    override fun onSortOptionSelected(sortOption: Any) {
        // Throws ClassCastException if anything other than a SortingOption arrives.
        val sortingOption = sortOption as SortingOption
        // Reselecting the current option skips the update and the result but still dismisses.
        if (!fragment.isOptionSelected(fragment.optionsViewModel.filterLiveData, sortingOption)) {
            fragment.optionsViewModel.filterLiveData.value = fragment.optionsViewModel.filterLiveData.value?.copy(
                sortDirection = sortingOption.itemSortDirection,
                sortCriteria = sortingOption.itemSortCriteria
            )

            // Without an activity, no result is sent.
            fragment.activity?.supportFragmentManager?.also { fragmentManager ->
                val resultKey: String = fragment.requestArgs().requestKey
                val bundle = Bundle().apply {
                    putSerializable("key_content_filter", 0)
                    putSerializable("filterType", fragment.requestArgs().filterType)
                }

                fragmentManager.setFragmentResult(resultKey, bundle)
            }
        }

        // Dismissal waits 400 ms on the main thread whether or not the option changed.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                fragment.dismiss()
            },
            400
        )
    }
}
