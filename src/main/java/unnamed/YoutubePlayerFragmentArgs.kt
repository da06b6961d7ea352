/*
 * Holds the navigation arguments of the YouTube player screen and rebuilds them from a Bundle.
 * fromBundle requires the trainingLoId, trainingType and videoId keys, and rejects a null value
 * for trainingLoId and videoId. When they are absent, the two booleans default to false and
 * curriculumMetadata to null. equals, hashCode and toString each use all six properties in the
 * same order.
 */
package unnamed

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.zalnovik.learning.models.CurriculumEventMetaData
import java.io.Serializable

/**
 * trainingLoId and videoId are non-null; trainingType and curriculumMetadata may be null.
 */
class YoutubePlayerFragmentArgs(
    val trainingLoId: String,
    val trainingType: String?,
    val videoId: String,
    val isInUserTranscript: Boolean,
    val curriculumMetadata: CurriculumEventMetaData?,
    val isSimpleLaunch: Boolean,
) : NavArgs {
    /**
     * Two instances are equal only when all six properties are equal, which keeps equals
     * consistent with hashCode.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is YoutubePlayerFragmentArgs) return false
        if (this.trainingLoId != other.trainingLoId) return false
        if (this.trainingType != other.trainingType) return false
        if (this.videoId != other.videoId) return false
        if (this.isInUserTranscript != other.isInUserTranscript) return false
        if (this.curriculumMetadata != other.curriculumMetadata) return false
        if (this.isSimpleLaunch != other.isSimpleLaunch) return false
        return true
    }

    /**
     * Folds each property in with a multiplier of 31, and a null property adds 0. For example,
     * with trainingType null, the second step is just 31 × hash(trainingLoId).
     */
    public override fun hashCode(): Int {
        var result = this.trainingLoId.hashCode()
        result = 31 * result + (this.trainingType?.hashCode() ?: 0)
        result = 31 * result + this.videoId.hashCode()
        result = 31 * result + isInUserTranscript.hashCode()
        result = 31 * result + (this.curriculumMetadata?.hashCode() ?: 0)
        result = 31 * result + isSimpleLaunch.hashCode()
        return result
    }

    public override fun toString(): String =
        "YoutubePlayerFragmentArgs(trainingLoId=${this.trainingLoId}, trainingType=${this.trainingType}, videoId=${this.videoId}, isInUserTranscript=${this.isInUserTranscript}, curriculumMetadata=${this.curriculumMetadata}, isSimpleLaunch=${this.isSimpleLaunch})"

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): YoutubePlayerFragmentArgs {
            // Setting the class loader lets the bundle unmarshal a Parcelable or Serializable
            // CurriculumEventMetaData with the app's classes before it is read.
            bundle.setClassLoader(YoutubePlayerFragmentArgs::class.java.classLoader)
            val __trainingLoId : String?
            if (bundle.containsKey("trainingLoId")) {
                __trainingLoId = bundle.getString("trainingLoId")
                // A present key holding null fails here with a message different from the
                // missing-key case.
                if (__trainingLoId == null) {
                    throw IllegalArgumentException("Argument \"trainingLoId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trainingLoId\" is missing and does not have an android:defaultValue")
            }
            // The trainingType key must be present, but its value may be null.
            val __trainingType : String?
            if (bundle.containsKey("trainingType")) {
                __trainingType = bundle.getString("trainingType")
            } else {
                throw IllegalArgumentException("Required argument \"trainingType\" is missing and does not have an android:defaultValue")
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
            // Absent boolean keys fall back to false, not an exception.
            val __isInUserTranscript : Boolean
            if (bundle.containsKey("isInUserTranscript")) {
                __isInUserTranscript = bundle.getBoolean("isInUserTranscript")
            } else {
                __isInUserTranscript = false
            }
            val __curriculumMetadata : CurriculumEventMetaData?
            if (bundle.containsKey("curriculumMetadata")) {
                // Checks the declared class, not the stored value, so for a given
                // CurriculumEventMetaData type this takes the same branch every time. If that type
                // is neither Parcelable nor Serializable, a present key throws
                // UnsupportedOperationException. The cast fails if the stored value has some other
                // type.
                if (Parcelable::class.java.isAssignableFrom(CurriculumEventMetaData::class.java) || Serializable::class.java.isAssignableFrom(CurriculumEventMetaData::class.java)) {
                    __curriculumMetadata = bundle.get("curriculumMetadata") as CurriculumEventMetaData?
                } else {
                    throw UnsupportedOperationException(CurriculumEventMetaData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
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
            // Reaching this point means every required key was present and the non-null ones held
            // values.
            return YoutubePlayerFragmentArgs(__trainingLoId, __trainingType, __videoId,
                    __isInUserTranscript, __curriculumMetadata, __isSimpleLaunch)
        }
    }
}
