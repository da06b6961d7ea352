package com.zalnovik.learning.ilt

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnovik.learning.models.CurriculumEventMetaData

/**
 * The event details' arguments (graphEventDetails, EventDetailsFragment's navArgs). The cards, the more-actions sheet
 * and a session's "view event" open the graph with the event's id as trainingLoId (read here as [loId]); the other
 * arguments are optional: [alternateLoId] (tried first on a first load), the [sessionId] it was opened for, and where
 * it was opened from ([callerScreen], [callerId]) for the view event. Written from its callers.
 */
data class FragmentArgumentsGetter(
    val loId: String,
    val alternateLoId: String? = null,
    val sessionId: String? = null,
    val callerScreen: String? = null,
    val callerId: String? = null,
    val curriculumMetadata: CurriculumEventMetaData? = null,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentArgumentsGetter {
            bundle.classLoader = FragmentArgumentsGetter::class.java.classLoader
            return FragmentArgumentsGetter(
                loId = requireNotNull(bundle.getString("trainingLoId")) { "Argument \"trainingLoId\" is missing" },
                alternateLoId = bundle.getString("alternateLoId"),
                sessionId = bundle.getString("sessionId"),
                callerScreen = bundle.getString("callerScreen"),
                callerId = bundle.getString("callerId"),
                curriculumMetadata = @Suppress("DEPRECATION") (bundle.get("curriculumMetadata") as? CurriculumEventMetaData),
            )
        }
    }
}
