/*
 * Holds the three navigation arguments for the meeting more-options sheet, compares them by value,
 * and rebuilds them from a Bundle. fromBundle requires every key to be present. It casts the two
 * object arguments only after checking that their classes can be stored in a bundle. A null
 * meeting is rejected, but a null localization is allowed. A missing key or an unstorable type
 * throws rather than falling back to a default.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import com.zalnovik.learning.models.checkIns.Meeting
import java.io.Serializable

class MeetingDetailMoreOptionsBottomSheetFragmentArgs(
    val meeting: Meeting,
    val localization: CheckInsLocalization?,
    val isMarkCompleteAllowed: Boolean
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MeetingDetailMoreOptionsBottomSheetFragmentArgs) return false
        if (meeting != other.meeting) return false
        if (localization != other.localization) return false
        if (isMarkCompleteAllowed != other.isMarkCompleteAllowed) return false
        return true
    }

    override fun hashCode(): Int {
        var result = meeting.hashCode()
        // A null localization hashes as 0 through Kotlin's nullable hashCode, so this line never
        // throws.
        result = 31 * result + localization.hashCode()
        result = 31 * result + isMarkCompleteAllowed.hashCode()
        return result
    }

    override fun toString(): String {
        return "MeetingDetailMoreOptionsBottomSheetFragmentArgs(meeting=$meeting, localization=$localization, isMarkCompleteAllowed=$isMarkCompleteAllowed)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MeetingDetailMoreOptionsBottomSheetFragmentArgs {
            // Set before any read so that parcelled Meeting and CheckInsLocalization values can be
            // instantiated with this class's loader when the bundle unparcels them.
            bundle.classLoader = MeetingDetailMoreOptionsBottomSheetFragmentArgs::class.java.classLoader
            val __meeting: Meeting?
            if (!bundle.containsKey("meeting")) {
                throw IllegalArgumentException("Required argument \"meeting\" is missing and does not have an android:defaultValue")
            } else {
                // The check runs against the declared class, not the stored value. If Meeting
                // implements neither interface, every bundle fails here the same way.
                if (Parcelable::class.java.isAssignableFrom(Meeting::class.java) ||
                    Serializable::class.java.isAssignableFrom(Meeting::class.java)
                ) {
                    // A present key that holds null is rejected below, because the constructor's
                    // meeting is non-null.
                    __meeting = bundle.get("meeting") as Meeting?
                    if (__meeting == null) {
                        throw IllegalArgumentException("Argument \"meeting\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException("${Meeting::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            val __localization: CheckInsLocalization?
            if (!bundle.containsKey("localization")) {
                throw IllegalArgumentException("Required argument \"localization\" is missing and does not have an android:defaultValue")
            } else {
                if (Parcelable::class.java.isAssignableFrom(CheckInsLocalization::class.java) ||
                    Serializable::class.java.isAssignableFrom(CheckInsLocalization::class.java)
                ) {
                    // Unlike meeting, a stored null is accepted here, but the key itself must
                    // still be present.
                    __localization = bundle.get("localization") as CheckInsLocalization?
                } else {
                    throw UnsupportedOperationException("${CheckInsLocalization::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            if (!bundle.containsKey("isMarkCompleteAllowed")) {
                throw IllegalArgumentException("Required argument \"isMarkCompleteAllowed\" is missing and does not have an android:defaultValue")
            }
            // getBoolean would quietly return false for a missing key, which is why presence is
            // checked first.
            val __isMarkCompleteAllowed = bundle.getBoolean("isMarkCompleteAllowed")
            return MeetingDetailMoreOptionsBottomSheetFragmentArgs(
                meeting = __meeting,
                localization = __localization,
                isMarkCompleteAllowed = __isMarkCompleteAllowed
            )
        }
    }
}
