package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The sign and approval history's arguments: the observation's local id and its LMS id, which the history's
 * loader hands the repository (it calls the LMS id pageSize).
 */
data class ObservationHistoryFragmentArgs(val observationId: Long, val pageSize: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ObservationHistoryFragmentArgs(bundle.getLong("observationId"), bundle.getInt("pageSize"))
    }
}

/** The details' way to the sign and approval history (the menu's actionSignAndApprovalHistory). */
fun ObservationHistoryDirection(observationObId: Long, observationApiId: Int): androidx.navigation.NavDirections =
    object : androidx.navigation.NavDirections {
        override val actionId: Int = com.zalnovik.learning.R.id.action_observationDetailsFragment_to_observationHistoryFragment
        override val arguments: Bundle = Bundle().apply {
            putLong("observationId", observationObId)
            putInt("pageSize", observationApiId)
        }
    }
