/*
 * Groups conversation, meeting and topic ids. Each one is optional with a blank default, and
 * equality compares all three.
 */
package unnamed

data class TopicDetailMetaData(
    val conversationId: String = "",
    val meetingId: String = "",
    val topicId: String = ""
)
