/*
 * Holds the navigation arguments of the video player fragment and rebuilds them from a Bundle.
 * fromBundle reads each key in turn. It throws IllegalArgumentException when a required key is
 * absent or a non-null string is null, and falls back to false or null for the optional keys.
 */
package unnamed

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.zalnovik.learning.models.CurriculumEventMetaData

data class VideoPlayerBaseFragmentArgs(
    val trainingLoId: String,
    val videoId: String,
    val trainingType: String?,
    val isInUserTranscript: Boolean,
    val curriculumMetadata: CurriculumEventMetaData?,
    val isSimpleLaunch: Boolean,
    val isYoutube: Boolean,
    val isLocalVideo: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoPlayerBaseFragmentArgs {
            // The class loader is set before any value is read, so the Bundle can find the app's
            // own class when it unparcels CurriculumEventMetaData.
            bundle.classLoader = VideoPlayerBaseFragmentArgs::class.java.classLoader
            val __trainingLoId: String?
            if (bundle.containsKey("trainingLoId")) {
                __trainingLoId = bundle.getString("trainingLoId")
                // A key that is present but holds null is rejected, not only a missing key.
                if (__trainingLoId == null) {
                    throw IllegalArgumentException("Argument \"trainingLoId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trainingLoId\" is missing and does not have an android:defaultValue")
            }
            val __videoId: String?
            if (bundle.containsKey("videoId")) {
                __videoId = bundle.getString("videoId")
                if (__videoId == null) {
                    throw IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"videoId\" is missing and does not have an android:defaultValue")
            }
            val __trainingType: String?
            if (bundle.containsKey("trainingType")) {
                // trainingType must be present as a key, but its value may be null, unlike
                // trainingLoId and videoId.
                __trainingType = bundle.getString("trainingType")
            } else {
                throw IllegalArgumentException("Required argument \"trainingType\" is missing and does not have an android:defaultValue")
            }
            val __isInUserTranscript: Boolean
            // The boolean flags are optional: a missing key gives false, so a bundle holding only
            // the three strings yields all four flags false.
            if (bundle.containsKey("isInUserTranscript")) {
                __isInUserTranscript = bundle.getBoolean("isInUserTranscript")
            } else {
                __isInUserTranscript = false
            }
            val __curriculumMetadata: CurriculumEventMetaData?
            if (bundle.containsKey("curriculumMetadata")) {
                // The check looks at the declared class rather than the stored value, so it gives
                // the same answer on every call. It throws only if CurriculumEventMetaData is
                // neither Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(CurriculumEventMetaData::class.java) || java.io.Serializable::class.java.isAssignableFrom(CurriculumEventMetaData::class.java)) {
                    __curriculumMetadata = bundle.get("curriculumMetadata") as CurriculumEventMetaData?
                } else {
                    throw UnsupportedOperationException(CurriculumEventMetaData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Unlike trainingType, a missing curriculumMetadata key is allowed and gives null.
                __curriculumMetadata = null
            }
            val __isSimpleLaunch: Boolean
            if (bundle.containsKey("isSimpleLaunch")) {
                __isSimpleLaunch = bundle.getBoolean("isSimpleLaunch")
            } else {
                __isSimpleLaunch = false
            }
            val __isYoutube: Boolean
            if (bundle.containsKey("isYoutube")) {
                __isYoutube = bundle.getBoolean("isYoutube")
            } else {
                __isYoutube = false
            }
            val __isLocalVideo: Boolean
            if (bundle.containsKey("isLocalVideo")) {
                __isLocalVideo = bundle.getBoolean("isLocalVideo")
            } else {
                __isLocalVideo = false
            }
            return VideoPlayerBaseFragmentArgs(__trainingLoId, __videoId,
                    __trainingType, __isInUserTranscript, __curriculumMetadata,
                    __isSimpleLaunch, __isYoutube, __isLocalVideo)
        }
    }
}
