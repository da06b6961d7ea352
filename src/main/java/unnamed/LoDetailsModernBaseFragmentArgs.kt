/*
 * Holds five navigation arguments and rebuilds them from a Bundle. trainingLoId must be present;
 * every other argument takes its constructor default when its key is absent. A key that is present
 * but holds null throws for each String argument. A null metadata value is accepted instead.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnovik.learning.models.CurriculumEventMetaData
import java.io.Serializable

data class LoDetailsModernBaseFragmentArgs(
  val trainingLoId: String,
  val trainingType: String = "",
  val isInUserTranscript: Boolean = true,
  val curriculumMetadata: CurriculumEventMetaData? = null,
  val isParentCurriculum: Boolean = false,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoDetailsModernBaseFragmentArgs {
      // The bundle needs this class loader so it can unmarshal the app's own Parcelable or
      // Serializable metadata class.
      bundle.classLoader = LoDetailsModernBaseFragmentArgs::class.java.classLoader
      val __trainingLoId : String?
      if (bundle.containsKey("trainingLoId")) {
        __trainingLoId = bundle.getString("trainingLoId")
        // A present key with a null value is rejected, just like a missing key.
        if (__trainingLoId == null) {
          throw IllegalArgumentException("Argument \"trainingLoId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"trainingLoId\" is missing and does not have an android:defaultValue")
      }
      val __trainingType : String
      val _trainingType : String?
      if (bundle.containsKey("trainingType")) {
        // Unlike an absent key, which yields "", a stored null throws here.
        _trainingType = bundle.getString("trainingType")
        if (_trainingType == null) {
          throw IllegalArgumentException("Argument \"trainingType\" is marked as non-null but was passed a null value.")
        }
        __trainingType = _trainingType
      } else {
        __trainingType = ""
      }
      val __isInUserTranscript : Boolean
      __isInUserTranscript = if (bundle.containsKey("isInUserTranscript")) {
        // getBoolean reads false if the stored value is not a Boolean.
        bundle.getBoolean("isInUserTranscript")
      } else {
        true
      }
      val __curriculumMetadata : CurriculumEventMetaData?
      __curriculumMetadata = if (bundle.containsKey("curriculumMetadata")) {
        // This checks the metadata class itself rather than the stored value. If the class
        // implements neither interface, any bundle carrying the key throws.
        if (Parcelable::class.java.isAssignableFrom(CurriculumEventMetaData::class.java) ||
            Serializable::class.java.isAssignableFrom(CurriculumEventMetaData::class.java)) {
          // A stored null passes this nullable cast and yields null, unlike the String arguments.
          bundle.get("curriculumMetadata") as CurriculumEventMetaData?
        } else {
          throw UnsupportedOperationException(CurriculumEventMetaData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        null
      }
      val __isParentCurriculum : Boolean
      __isParentCurriculum = if (bundle.containsKey("isParentCurriculum")) {
        bundle.getBoolean("isParentCurriculum")
      } else {
        false
      }
      // The arguments are positional and must keep the constructor's order.
      return LoDetailsModernBaseFragmentArgs(__trainingLoId, __trainingType, __isInUserTranscript,
          __curriculumMetadata, __isParentCurriculum)
    }
  }
}
