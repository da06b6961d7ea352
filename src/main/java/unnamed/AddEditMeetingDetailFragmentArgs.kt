/*
 * Holds the meetingId and conversationId arguments for the add/edit meeting detail destination,
 * rebuilt from a Bundle by fromBundle. Both keys must be present, but either may map to null.
 * equals and hashCode compare and combine only these two strings.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

class AddEditMeetingDetailFragmentArgs(
    val meetingId: String?,
    val conversationId: String?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddEditMeetingDetailFragmentArgs {
            // Sets the Bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = AddEditMeetingDetailFragmentArgs::class.java.classLoader
            val __meetingId : String?
            if (bundle.containsKey("meetingId")) {
                __meetingId = bundle.getString("meetingId")
            } else {
                throw IllegalArgumentException("Required argument \"meetingId\" is missing and does not have an android:defaultValue")
            }
            val __conversationId : String?
            if (bundle.containsKey("conversationId")) {
                __conversationId = bundle.getString("conversationId")
            } else {
                throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
            }
            return AddEditMeetingDetailFragmentArgs(__meetingId, __conversationId)
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || this::class != other::class) {
            return false
        }
        val l = other as AddEditMeetingDetailFragmentArgs
        if (meetingId != l.meetingId) {
            return false
        }
        if (conversationId != l.conversationId) {
            return false
        }
        return true
    }
    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable String gives 0 for null, so two null ids hash to 31 * 0
        // + 0 = 0 without throwing.
        var result = meetingId.hashCode()
        result = 31 * result + conversationId.hashCode()
        return result
    }
    override fun toString(): String {
        return "AddEditMeetingDetailFragmentArgs(meetingId=" + meetingId +
                ", conversationId=" + conversationId + ")"
    }
}
