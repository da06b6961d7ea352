package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalnovik.learning.R

/**
 * The way on from one observee's observations: an observation opens its details with its local and LMS ids and
 * what the observer may do with it.
 */
object ObservationListFragmentDirections {
    fun actionObservationListFragmentToCreateObservationFragment(
        observationObId: Long,
        observationId: Int,
        canAddNote: Boolean,
        canEdit: Boolean,
        canAddAttachment: Boolean
    ): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_observationListFragment_to_createObservationFragment
        override val arguments: Bundle = Bundle().apply {
            putLong("observationObId", observationObId)
            putInt("observationId", observationId)
            putBoolean("canAddNote", canAddNote)
            putBoolean("canEdit", canEdit)
            putBoolean("canAddAttachment", canAddAttachment)
        }
    }
}
