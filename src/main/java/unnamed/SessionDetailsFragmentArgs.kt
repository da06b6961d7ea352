package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.zalnovik.learning.models.CurriculumEventMetaData
import java.io.Serializable

class SessionDetailsFragmentArgs(
    val curriculumMetadata: CurriculumEventMetaData?,
    val trainingLoId: String,
    val trainingType: String,
    val isInUserTranscript: Boolean,
    val isOpenedFromEventDetail: Boolean
) : NavArgs {

    override fun hashCode(): Int {
        // Mixes trainingLoId, trainingType and both flags, then adds the metadata hash, or 0 when
        // it is null. This must stay consistent with equals, which compares the same five fields.
        val result = HashUtils.combineHash(
            HashUtils.combineHash(
                HashCombiner.combine(trainingLoId.hashCode() * 31, 31, trainingType),
                isInUserTranscript, 31),
            isOpenedFromEventDetail, 31)
        return result + (curriculumMetadata?.hashCode() ?: 0)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SessionDetailsFragmentArgs {
            // trainingLoId is the only required key. Both a missing key and a null value throw
            // IllegalArgumentException.
            if (!NavArgsChecker.hasArgument(bundle, "bundle", SessionDetailsFragmentArgs::class.java, "trainingLoId")) {
                throw IllegalArgumentException("Required argument \"trainingLoId\" is missing and does not have an android:defaultValue")
            }
            val trainingLoId = bundle.getString("trainingLoId") ?: throw IllegalArgumentException("Argument \"trainingLoId\" is marked as non-null but was passed a null value.")
            // Defaults apply only when a key is absent. A present but null trainingType still
            // throws.
            val trainingType = if (bundle.containsKey("trainingType")) {
                bundle.getString("trainingType") ?: throw IllegalArgumentException("Argument \"trainingType\" is marked as non-null but was passed a null value.")
            } else ""
            // An absent key means true, so callers must pass false explicitly.
            val isInUserTranscript = if (bundle.containsKey("isInUserTranscript")) bundle.getBoolean("isInUserTranscript") else true
            val isOpenedFromEventDetail = if (bundle.containsKey("isOpenedFromEventDetail")) bundle.getBoolean("isOpenedFromEventDetail") else false
            val curriculumMetadata: CurriculumEventMetaData? = if (bundle.containsKey("curriculumMetadata")) {
                // The type check runs only when the key is present. An absent key yields null
                // metadata.
                if (Parcelable::class.java.isAssignableFrom(CurriculumEventMetaData::class.java) ||
                    Serializable::class.java.isAssignableFrom(CurriculumEventMetaData::class.java)) {
                    bundle.get("curriculumMetadata") as CurriculumEventMetaData?
                } else throw UnsupportedOperationException(CurriculumEventMetaData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else null

            return SessionDetailsFragmentArgs(curriculumMetadata, trainingLoId, trainingType, isInUserTranscript, isOpenedFromEventDetail)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionDetailsFragmentArgs) return false
        if (trainingLoId != other.trainingLoId) return false
        if (trainingType != other.trainingType) return false
        if (isInUserTranscript != other.isInUserTranscript) return false
        if (isOpenedFromEventDetail != other.isOpenedFromEventDetail) return false
        if (curriculumMetadata != other.curriculumMetadata) return false
        return true
    }

    override fun toString(): String {
        return "SessionDetailsFragmentArgs(" +
            "trainingLoId=$trainingLoId, trainingType=$trainingType, " +
            "isInUserTranscript=$isInUserTranscript, isOpenedFromEventDetail=$isOpenedFromEventDetail, " +
            "curriculumMetadata=$curriculumMetadata)"
    }
}
