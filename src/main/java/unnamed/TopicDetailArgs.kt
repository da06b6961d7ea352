/*
 * Rebuilds the topic detail's navigation arguments from a Bundle. The three string ids are
 * required, and fromBundle throws IllegalArgumentException naming the first one that is missing.
 * Either flag reads as false when absent.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The topic detail's arguments (TopicDetailFragment), as MeetingToTopicDetailAction and
 * MeetingDetailToTopicDetailAction send them; isNewTopic is sent by neither and is false then.
 */
data class TopicDetailArgs(
    val conversationId: String,
    val meetingId: String,
    val topicId: String,
    val isNavigatedFromFollowUps: Boolean = false,
    val isNewTopic: Boolean = false,
) : NavArgs {
    companion object {
        /**
         * JvmStatic, so Java code can call TopicDetailArgs.fromBundle directly.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): TopicDetailArgs {
            // The bundle gets this class's loader before anything is read from it.
            bundle.classLoader = TopicDetailArgs::class.java.classLoader
            return TopicDetailArgs(
                requireNotNull(bundle.getString("conversationId")) { "Required argument \"conversationId\" is missing" },
                requireNotNull(bundle.getString("meetingId")) { "Required argument \"meetingId\" is missing" },
                requireNotNull(bundle.getString("topicId")) { "Required argument \"topicId\" is missing" },
                bundle.getBoolean("isNavigatedFromFollowUps", false),
                bundle.getBoolean("isNewTopic", false),
            )
        }
    }
}
