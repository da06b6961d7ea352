/*
 * Holds the navigation arguments of the curriculum details screen and rebuilds them from a Bundle.
 * fromBundle reads each key in turn. trainingLoId and trainingType must be present, and
 * trainingLoId must also be non-null. isInUserTranscript falls back to false and
 * curriculumMetadata to null when their keys are absent. Any broken rule throws before an instance
 * is built.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnovik.learning.models.CurriculumEventMetaData
import java.io.Serializable

data class CurriculumDetailsModernFragmentArgs(
    val trainingLoId:String,
    val trainingType:String?,
    val isInUserTranscript:Boolean,
    val curriculumMetadata: CurriculumEventMetaData?) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CurriculumDetailsModernFragmentArgs {
            // The bundle's class loader is set so that Parcelable or Serializable values of app
            // classes can be read back.
            bundle.setClassLoader(CurriculumDetailsModernFragmentArgs::class.java.classLoader)
            val __trainingLoId : String?
            if (bundle.containsKey("trainingLoId")) {
                __trainingLoId = bundle.getString("trainingLoId")
                // The key exists but holds null, which the non-null trainingLoId field cannot
                // take.
                if (__trainingLoId == null) {
                    throw IllegalArgumentException("Argument \"trainingLoId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trainingLoId\" is missing and does not have an android:defaultValue")
            }
            val __trainingType : String?
            if (bundle.containsKey("trainingType")) {
                // The key must exist, but a null value is accepted here because trainingType is
                // nullable.
                __trainingType = bundle.getString("trainingType")
            } else {
                throw IllegalArgumentException("Required argument \"trainingType\" is missing and does not have an android:defaultValue")
            }
            var __curriculumMetadata : CurriculumEventMetaData? = null
            // A missing key gives false rather than an error, unlike the two string arguments.
            val __isinUserTranscript : Boolean = if (bundle.containsKey("isInUserTranscript")) {
                bundle.getBoolean("isInUserTranscript")
            } else {
                false
            }
            if (bundle.containsKey("curriculumMetadata")) {
                // The metadata type is checked at run time. If it implements neither Parcelable
                // nor Serializable, the present key causes an UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(CurriculumEventMetaData::class.java) || Serializable::class.java.isAssignableFrom(CurriculumEventMetaData::class.java)) {
                    // A stored null stays null through the nullable cast.
                    __curriculumMetadata = bundle.get("curriculumMetadata") as CurriculumEventMetaData?
                } else {
                    throw UnsupportedOperationException(CurriculumEventMetaData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __curriculumMetadata = null
            }
            // Arguments are passed in constructor order; isInUserTranscript comes third.
            return CurriculumDetailsModernFragmentArgs(__trainingLoId, __trainingType,__isinUserTranscript, __curriculumMetadata)
        }
    }
}
