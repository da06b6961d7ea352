/*
 * Holds the five navigation arguments of a details screen and rebuilds them from a Bundle.
 * fromBundle needs the trainingLoId and trainingType keys to be present, and treats the two
 * Boolean flags and the curriculum metadata as optional, defaulting to false, false and null. A
 * missing required key, or a null trainingLoId, throws IllegalArgumentException. equals and
 * hashCode use all five fields, so two argument sets are equal only when every field matches.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.zalnovik.learning.models.CurriculumEventMetaData
import java.io.Serializable

/**
 * The constructor takes curriculumMetadata first, which is not the order the fields are declared
 * in, so positional calls must follow this parameter list.
 */
class DetailsSectionModernFragmentArgs(
    curriculumMetadata: CurriculumEventMetaData?,
    trainingLoId: String,
    trainingType: String?,
    isInUserTranscript: Boolean,
    isParentCurriculum: Boolean
) : androidx.navigation.NavArgs {
    val trainingLoId: String
    val trainingType: String?
    val isInUserTranscript: Boolean
    val curriculumMetadata: CurriculumEventMetaData?
    val isParentCurriculum: Boolean

    init {
        this.trainingLoId = trainingLoId
        this.trainingType = trainingType
        this.isInUserTranscript = isInUserTranscript
        this.curriculumMetadata = curriculumMetadata
        this.isParentCurriculum = isParentCurriculum
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailsSectionModernFragmentArgs {
            // Sets the class loader the bundle uses to unmarshal parcelled values, so the
            // CurriculumEventMetaData read below can be resolved.
            bundle.setClassLoader(DetailsSectionModernFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("trainingLoId")) {
                val trainingLoId = bundle.getString("trainingLoId")
                    ?: throw IllegalArgumentException("Argument \"trainingLoId\" is marked as non-null but was passed a null value.")
                // This key must exist, but unlike trainingLoId its value may be null.
                if (bundle.containsKey("trainingType")) {
                    val trainingType = bundle.getString("trainingType")
                    // A missing flag falls back to false.
                    val isInUserTranscript = if (bundle.containsKey("isInUserTranscript")) {
                        bundle.getBoolean("isInUserTranscript")
                    } else {
                        false
                    }
                    val curriculumMetadata: CurriculumEventMetaData? =
                        if (bundle.containsKey("curriculumMetadata")) {
                            // Checks the declared class rather than the stored value, so it passes
                            // or fails the same way for every bundle.
                            if (Parcelable::class.java.isAssignableFrom(CurriculumEventMetaData::class.java) || Serializable::class.java.isAssignableFrom(
                                    CurriculumEventMetaData::class.java
                                )
                            ) {
                                // Unchecked cast: a stored value of another type throws
                                // ClassCastException, and a stored null gives null.
                                bundle.get("curriculumMetadata") as CurriculumEventMetaData?
                            } else {
                                throw UnsupportedOperationException(
                                    CurriculumEventMetaData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                                )
                            }
                        } else {
                            null
                        }
                    val isParentCurriculum = if (bundle.containsKey("isParentCurriculum")) {
                        bundle.getBoolean("isParentCurriculum")
                    } else {
                        false
                    }
                    return DetailsSectionModernFragmentArgs(
                        curriculumMetadata,
                        trainingLoId,
                        trainingType,
                        isInUserTranscript,
                        isParentCurriculum
                    )
                } else {
                    throw IllegalArgumentException("Required argument \"trainingType\" is missing and does not have an android:defaultValue")
                }
            } else {
                // Checked before trainingType, so when both keys are missing this message is the
                // one raised.
                throw IllegalArgumentException("Required argument \"trainingLoId\" is missing and does not have an android:defaultValue")
            }
        }
    }

    /**
     * Returns false at the first differing field; curriculumMetadata is compared with its own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else {
            if (other is DetailsSectionModernFragmentArgs) {
                val otherArgs = other
                if (trainingLoId != otherArgs.trainingLoId) {
                    return false
                } else if (trainingType != otherArgs.trainingType) {
                    return false
                } else if (isInUserTranscript != otherArgs.isInUserTranscript) {
                    return false
                } else if (curriculumMetadata != otherArgs.curriculumMetadata) {
                    return false
                } else {
                    return isParentCurriculum == otherArgs.isParentCurriculum
                }
            } else {
                return false
            }
        }
    }

    override fun hashCode(): Int {
        // Chains the fields with multiplier 31, uses 0 for null fields and 1231/1237 for
        // true/false. With every nullable field null and both flags false, this gives ((((31*h +
        // 0)*31 + 1237)*31 + 0)*31 + 1237).
        var result = 31 * trainingLoId.hashCode()
        var fieldHash: Int
        if (trainingType != null) {
            fieldHash = trainingType.hashCode()
        } else {
            fieldHash = 0
        }
        result = (result + fieldHash) * 31
        val transcriptHash: Int
        if (isInUserTranscript) {
            transcriptHash = 1231
        } else {
            transcriptHash = 1237
        }
        result = (result + transcriptHash) * 31
        if (curriculumMetadata != null) {
            fieldHash = curriculumMetadata.hashCode()
        } else {
            fieldHash = 0
        }
        // Kotlin's Boolean.hashCode gives the same 1231/1237 pair used above.
        return (result + fieldHash) * 31 + isParentCurriculum.hashCode()
    }

    override fun toString(): String {
        return "DetailsSectionModernFragmentArgs(trainingLoId=$trainingLoId, trainingType=$trainingType, isInUserTranscript=$isInUserTranscript, curriculumMetadata=$curriculumMetadata, isParentCurriculum=$isParentCurriculum)"
    }
}
