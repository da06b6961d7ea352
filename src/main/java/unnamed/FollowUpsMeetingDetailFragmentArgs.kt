/*
 * Carries the two required string navigation arguments and rebuilds them from a Bundle. fromBundle
 * reads conversationId and then meetingId, and throws IllegalArgumentException when either key is
 * absent or maps to null, so a returned object always holds both values.
 */
package unnamed

import androidx.navigation.NavArgs
import android.os.Bundle

data class FollowUpsMeetingDetailFragmentArgs(
        val conversationId: String,
        val meetingId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FollowUpsMeetingDetailFragmentArgs {
            // Gives the bundle this class's loader before any value is read from it.
            bundle.setClassLoader(FollowUpsMeetingDetailFragmentArgs::class.java.classLoader)
            val __conversationId : String?
            if (bundle.containsKey("conversationId")) {
                // getString returns null both for a stored null and for a value of another type
                // under this key, so the check below rejects both.
                __conversationId = bundle.getString("conversationId")
                if (__conversationId == null) {
                    throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
            }
            val __meetingId : String?
            if (bundle.containsKey("meetingId")) {
                __meetingId = bundle.getString("meetingId")
                if (__meetingId == null) {
                    throw IllegalArgumentException("Argument \"meetingId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"meetingId\" is missing and does not have an android:defaultValue")
            }
            return FollowUpsMeetingDetailFragmentArgs(__conversationId, __meetingId)
        }
    }
}
