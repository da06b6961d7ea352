/*
 * Handles a training type picked in the options sheet. When it differs from the current filter's
 * type, it stores the type in the view model's filter and posts a fragment result under the
 * fragment's request key. In every case the sheet closes 400 ms later on the main thread.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.zalnovik.learning.common.LearningOptionsFragment
import com.zalnovik.learning.models.FilterTrainingType

class TrainingTypeFilterListener(private val fragment: LearningOptionsFragment) :
    OptionSelectionListener {
    override fun onSelected(data: Any) {
        val type = data as FilterTrainingType
        val filter = fragment.optionsViewModel.filterLiveData.value
        val oldFilter = filter?.trainingType
        // A missing filter or missing type counts as a change, so that pick is always sent on; an
        // equal typeId skips straight to the delayed close.
        if (filter == null || oldFilter == null || oldFilter.typeId != type.typeId) {
            fragment.optionsViewModel.filterLiveData.value = filter?.copy(trainingType = type)
            val activity = fragment.activity
            if (activity != null)
                activity.supportFragmentManager?.setFragmentResult(
                    fragment.args.requestKey,
                    Bundle().apply {
                        putSerializable("key_content_filter", 0)
                        putSerializable("filterType", fragment.args.filterType)
                    }
                )
        }
        Handler(Looper.getMainLooper()).postDelayed({
            fragment.closeOptions()
        }, 400)
    }
}
