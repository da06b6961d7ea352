/*
 * Holds the two navigation arguments for a meeting detail screen and rebuilds them from a Bundle.
 * fromBundle needs both keys present with non-null String values. A missing key and a null value
 * each raise IllegalArgumentException, with different messages.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class MeetingDetailFragmentArgs(
    val conversationId: String,
    val meetingId: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MeetingDetailFragmentArgs {
            // Sets the class loader before reading, which Bundle uses when it unparcels its
            // contents.
            bundle.classLoader = MeetingDetailFragmentArgs::class.java.classLoader
            val __conversationId : String?
            if (bundle.containsKey("conversationId")) {
                // containsKey tells an absent key apart from one stored as null, so each case gets
                // its own message.
                __conversationId = bundle.getString("conversationId")
                        ?: throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
            }
            val __meetingId : String?
            if (bundle.containsKey("meetingId")) {
                __meetingId = bundle.getString("meetingId")
                        ?: throw IllegalArgumentException("Argument \"meetingId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"meetingId\" is missing and does not have an android:defaultValue")
            }
            return MeetingDetailFragmentArgs(__conversationId, __meetingId)
        }
    }
}
