/*
 * Supplies a lazily created value chosen by kind. Kinds 0 and 2 build view models through a
 * ViewModelProvider with the fragment's factory. Kind 1 returns the factory itself. Any other kind
 * computes a scroll ratio. target must match the type cast for its kind, or a ClassCastException
 * is thrown.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.goals.DeleteTaskTargetBottomSheetDialogFragment
import com.zalnovik.learning.lxp.unified.eventDetail.UnifiedEventDetailFragment
import com.zalnovik.learning.transcript.transcriptMetrics.PastDueFragment
import kotlin.math.abs

class ViewModelSupplier7(
    val target: Any?,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val fragment = target as DeleteTaskTargetBottomSheetDialogFragment
                // Scoped to the activity, so fragments of the same activity get the same
                // MainActivityViewModel.
                return ViewModelProvider(
                    fragment.requireActivity(),
                    fragment.viewModelFactory,
                ).get(MainActivityViewModel::class.java)
            }
            1 -> {
                val fragment = target as PastDueFragment
                return fragment.viewModelFactory
            }
            2 -> {
                val fragment = target as UnifiedEventDetailFragment
                // The owner is what f returns on the fragment's nav controller for getGraphId().
                return ViewModelProvider(
                    NavigationUtils.findNavController(fragment).f(fragment.getGraphId()),
                    fragment.viewModelFactory,
                ).get(TrainingDetailViewModel::class.java)
            }
            else -> {
                val state = target as ScrollState2
                // The low 32 bits of the packed size hold the height.
                val size = state.getLayoutSize().toInt().toFloat()
                // The offset is measured in quarter heights, with a zero height returning 0 rather
                // than dividing. For example, height 400 and offset -50 give 50 / 100 = 0.5.
                return (if (size == 0f) 0f else (abs(state.getOffset()) / (size * 0.25f)))
            }
        }
    }
}
