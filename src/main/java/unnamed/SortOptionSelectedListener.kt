/*
 * Handles a sort choice in the learning options sheet. A choice that differs from the current one
 * is written into the options filter, and a fragment result is posted under the request type. Then
 * the sheet closes after a short delay.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.zalnovik.learning.common.LearningOptionsFragment
import com.zalnovik.learning.models.common.SortingOption

class SortOptionSelectedListener(val fragment: LearningOptionsFragment) : OptionSelectionListener<SortingOption> {

    override fun onOptionSelected(data: SortingOption) {
        val option = data

        if (!LearningOptionsFragment.isCurrentSortOption(fragment, fragment.optionsViewModel.filterLiveData, option)) {
            fragment.optionsViewModel.filterLiveData.value =
                fragment.optionsViewModel.filterLiveData.value?.copy(
                    trainingSortCriteria = option.itemSortCriteria,
                    trainingSortDirection = option.itemSortDirection
                )
            fragment.activity?.supportFragmentManager?.setFragmentResult(
                fragment.args.requestType, Bundle().apply {
                    putSerializable("key_content_filter", 0)
                    putSerializable("filterType", fragment.args.filterType)
                }
            )
        }
        // The close runs 400 ms later on the main thread, even when the chosen option was already
        // current.
        Handler(Looper.getMainLooper()).postDelayed({
            fragment.closeOptions()
        }, 400)
    }

}
