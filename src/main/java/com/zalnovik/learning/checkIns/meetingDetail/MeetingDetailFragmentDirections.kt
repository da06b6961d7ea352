package com.zalnovik.learning.checkIns.meetingDetail

import androidx.navigation.NavDirections
import unnamed.ActionMeetingDetailToFollowUpsArgs
import unnamed.ActionMeetingDetailToPersonalNotes
import unnamed.MeetingToTopicDetailAction

/**
 * Directions from the meeting detail screen: the meeting's follow-ups, its personal notes and one
 * of its topics.
 */
class MeetingDetailFragmentDirections private constructor() {
    companion object {
        fun actionMeetingDetailFragmentToFollowUpsFragment(conversationId: String, MeetingId: String): NavDirections =
            ActionMeetingDetailToFollowUpsArgs(conversationId, MeetingId)

        fun actionMeetingDetailToPersonalNotes(conversationId: String, meetingId: String): NavDirections =
            ActionMeetingDetailToPersonalNotes(conversationId, meetingId)

        fun actionMeetingDetailFragmentToTopicDetailFragment(conversationId: String, topicId: String, meetingId: String): NavDirections =
            MeetingToTopicDetailAction(conversationId, meetingId, topicId, false)
    }
}
