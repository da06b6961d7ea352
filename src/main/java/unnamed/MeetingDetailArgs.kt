/*
 * Rebuilds the meeting options sheet's arguments from a navigation Bundle in fromBundle. Every key
 * must be present, or IllegalArgumentException is thrown, and only meeting must also be non-null.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import com.zalnovik.learning.models.checkIns.Meeting

/**
 * Arguments of the meeting's options sheet (MeetingDetailMoreOptionsBottomSheetFragment): the meeting, the
 * check-ins texts, and whether the meeting may be marked complete yet.
 */
data class MeetingDetailArgs(
    val meeting: Meeting,
    val localization: CheckInsLocalization?,
    val isMarkCompleteAllowed: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MeetingDetailArgs {
            // The Bundle needs the app's class loader to unparcel Meeting and
            // CheckInsLocalization, which the system class loader cannot see.
            bundle.classLoader = MeetingDetailArgs::class.java.classLoader
            if (!bundle.containsKey("meeting")) {
                throw IllegalArgumentException("Required argument \"meeting\" is missing and does not have an android:defaultValue")
            }
            @Suppress("DEPRECATION")
            val meeting = bundle.getParcelable<Meeting>("meeting")
                ?: throw IllegalArgumentException("Argument \"meeting\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("localization")) {
                throw IllegalArgumentException("Required argument \"localization\" is missing and does not have an android:defaultValue")
            }
            // The key must exist, but its value may be null, which gives a null localization.
            @Suppress("DEPRECATION")
            val localization = bundle.getParcelable<CheckInsLocalization>("localization")
            if (!bundle.containsKey("isMarkCompleteAllowed")) {
                throw IllegalArgumentException("Required argument \"isMarkCompleteAllowed\" is missing and does not have an android:defaultValue")
            }
            // getBoolean would give false for a missing key, so the presence check above is what
            // makes this argument required.
            return MeetingDetailArgs(meeting, localization, bundle.getBoolean("isMarkCompleteAllowed"))
        }
    }
}
