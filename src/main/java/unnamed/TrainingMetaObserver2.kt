/*
 * For non-null training metadata, disables the fragment's secondary button and shows the progress
 * view while training is in progress, and reverses both otherwise; null data changes nothing.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.lxp.unified.curriculum.UnifiedCurriculumDetailFragment
import com.zalnovik.learning.models.TrainingMeta

class TrainingMetaObserver2(private val fragment: UnifiedCurriculumDetailFragment) :
    (TrainingMeta?) -> Unit {

    override fun invoke(data: TrainingMeta?) {
        data?.let {
            val binding = fragment.binding
            binding.secondaryButton.isEnabled = !it.isInProgress
            binding.viewModel.progressView.visibility =
                if (it.isInProgress) View.VISIBLE else View.GONE
        }
    }
}
