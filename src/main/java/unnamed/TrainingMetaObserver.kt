/*
 * Observes training meta. It shows the progress bar while training is in progress and pops the
 * back stack once it is not. A null value only logs.
 */
package unnamed

import androidx.navigation.fragment.findNavController

import timber.log.Timber

import android.view.View
import android.widget.LinearLayout
import com.zalnovik.learning.common.TrainingActionsWithReasonsFragment
import com.zalnovik.learning.models.TrainingMeta

class TrainingMetaObserver(private val fragment: TrainingActionsWithReasonsFragment) :
    (TrainingMeta?) -> Unit {

    override fun invoke(trainingMeta: TrainingMeta?) {
        if (trainingMeta != null) {
            (fragment.binding.itemContent.progressBar as LinearLayout).visibility =
                if (trainingMeta.isInProgress) View.VISIBLE else View.GONE
            Timber.v("ILT trainingMeta progress is ${trainingMeta.isInProgress}")
            // Any non-null value that is not in progress closes the screen, including the first
            // one delivered.
            if (!trainingMeta.isInProgress) {
                fragment.findNavController().popBackStack()
            }
        } else {
            Timber.v("ILT trainingMeta is null")
        }
    }

}
