/*
 * Rebuilds the player screen's navigation arguments from a Bundle, checking each key in turn. Two
 * ids must be present and non-null, trainingType must be present but may be null, and the three
 * flags and the metadata fall back to false or null when absent. A broken rule throws before the
 * data class is built.
 */
package unnamed

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.zalnovik.learning.models.CurriculumEventMetaData
import java.io.Serializable

data class ExoPlayerFragmentArgs(
    val trainingLoId: String,
    val videoId: String,
    val trainingType: String?,
    val isInUserTranscript: Boolean,
    val curriculumMetadata: CurriculumEventMetaData?,
    val isSimpleLaunch: Boolean,
    val isLocalVideo: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExoPlayerFragmentArgs {
            // Set before reading so the Bundle can unparcel the metadata class with this class's
            // loader.
            bundle.setClassLoader(ExoPlayerFragmentArgs::class.java.classLoader)
            val __trainingLoId : String?
            if (bundle.containsKey("trainingLoId")) {
                __trainingLoId = bundle.getString("trainingLoId")
                // A key present with a null value is rejected just like a missing key, but with a
                // different message.
                if (__trainingLoId == null) {
                    throw IllegalArgumentException("Argument \"trainingLoId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trainingLoId\" is missing and does not have an android:defaultValue")
            }
            val __videoId : String?
            if (bundle.containsKey("videoId")) {
                __videoId = bundle.getString("videoId")
                if (__videoId == null) {
                    throw IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"videoId\" is missing and does not have an android:defaultValue")
            }
            val __trainingType : String?
            if (bundle.containsKey("trainingType")) {
                // Unlike the two ids, a null value here is kept; only the key's absence is an
                // error.
                __trainingType = bundle.getString("trainingType")
            } else {
                throw IllegalArgumentException("Required argument \"trainingType\" is missing and does not have an android:defaultValue")
            }
            val __isInUserTranscript : Boolean
            if (bundle.containsKey("isInUserTranscript")) {
                __isInUserTranscript = bundle.getBoolean("isInUserTranscript")
            } else {
                // Missing flags default to false, so a bundle holding only the three string keys
                // still builds.
                __isInUserTranscript = false
            }
            val __curriculumMetadata : CurriculumEventMetaData?
            if (bundle.containsKey("curriculumMetadata")) {
                // The type check is constant for this class, so the throw only fires if
                // CurriculumEventMetaData is neither Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(CurriculumEventMetaData::class.java) ||
                        Serializable::class.java.isAssignableFrom(CurriculumEventMetaData::class.java)) {
                    // A stored null stays null; a value of another type makes the cast throw
                    // ClassCastException.
                    __curriculumMetadata =
                            bundle.get("curriculumMetadata") as CurriculumEventMetaData?
                } else {
                    throw UnsupportedOperationException(CurriculumEventMetaData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __curriculumMetadata = null
            }
            val __isSimpleLaunch : Boolean
            if (bundle.containsKey("isSimpleLaunch")) {
                __isSimpleLaunch = bundle.getBoolean("isSimpleLaunch")
            } else {
                __isSimpleLaunch = false
            }
            val __isLocalVideo : Boolean
            if (bundle.containsKey("isLocalVideo")) {
                __isLocalVideo = bundle.getBoolean("isLocalVideo")
            } else {
                __isLocalVideo = false
            }
            // Arguments follow constructor order; the null checks above let both ids smart-cast to
            // String.
            return ExoPlayerFragmentArgs(__trainingLoId, __videoId, __trainingType,
                    __isInUserTranscript, __curriculumMetadata, __isSimpleLaunch, __isLocalVideo)
        }
    }
}
