/*
 * Builds the navigation action from the check-in detail screen to a meeting, carrying the
 * conversation id and the meeting id as string arguments.
 */
package com.zalnovik.learning.checkIns.checkInDetail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalnovik.learning.R

/**
 * Directions from the check-in detail screen to one of its meetings (MeetingDetailFragment reads
 * conversationId and meetingId).
 */
class CheckInsFragmentDirections private constructor() {

    /**
     * Kept private, so callers only ever get a plain NavDirections from the companion factory.
     */
    private data class ActionNavigationCheckInsToCheckInsMeetingFragment(
        val conversationId: String,
        val meetingId: String,
    ) : NavDirections {
        override val actionId: Int = R.id.actionNavigationCheckInsToCheckInsMeetingFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // These bundle keys must match the argument names the destination reads, or it
                // finds no ids.
                putString("conversationId", conversationId)
                putString("meetingId", meetingId)
            }
    }

    companion object {
        fun actionNavigationCheckInsToCheckInsMeetingFragment(conversationId: String, meetingId: String): NavDirections =
            ActionNavigationCheckInsToCheckInsMeetingFragment(conversationId, meetingId)
    }
}
