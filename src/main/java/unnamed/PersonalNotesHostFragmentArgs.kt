/*
 * Rebuilds both ids from a navigation Bundle, so the fragment either gets both ids or fails at
 * once with IllegalArgumentException.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the personal notes (PersonalNotesHostFragment), as ActionMeetingDetailToPersonalNotes
 * sends them: the check-in and its meeting.
 */
data class PersonalNotesHostFragmentArgs(
    val conversationId: String,
    val meetingId: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PersonalNotesHostFragmentArgs {
            // Bundle.getString returns null both for an absent key and for a stored null, so one
            // message covers both cases.
            val conversationId = bundle.getString("conversationId")
                ?: throw IllegalArgumentException("Required argument \"conversationId\" is missing or null")
            val meetingId = bundle.getString("meetingId")
                ?: throw IllegalArgumentException("Required argument \"meetingId\" is missing or null")
            return PersonalNotesHostFragmentArgs(conversationId, meetingId)
        }
    }
}
