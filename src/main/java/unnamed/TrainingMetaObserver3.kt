/*
 * Updates the curriculum screen when training metadata changes. While training is in progress, it
 * disables the primary action and shows the in-progress layout. Otherwise it enables the action
 * and hides that layout. A null value leaves both views unchanged.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import com.zalnovik.learning.curriculum.modernUI.CurriculumDetailsModernFragment
import com.zalnovik.learning.models.TrainingMeta

class TrainingMetaObserver3(
    private val fragment: CurriculumDetailsModernFragment
) : Function1<TrainingMeta?, Unit> {
    override fun invoke(meta: TrainingMeta?) {
        meta?.let {
            fragment.binding.primaryActionView.apply {
                this.isEnabled = !it.isInProgress
            }
            (fragment.binding.inProgressLayout.root as LinearLayout).visibility =
                if (meta.isInProgress) View.VISIBLE else View.GONE
        }
    }
}
