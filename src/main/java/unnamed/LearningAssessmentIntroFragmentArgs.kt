/*
 * Holds the four navigation arguments for the assessment intro screen and rebuilds them from a
 * Bundle. fromBundle requires every key. A missing action, or a missing or null string, throws
 * IllegalArgumentException instead of falling back to a default. hashCode and toString are
 * overridden so that action comes first.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class LearningAssessmentIntroFragmentArgs(
    val trainingLoId: String,
    val assessmentId: String,
    val action: Int,
    val transcriptId: String
) : NavArgs {

    // Hashed and printed with action first
    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 before adding the next field's hash, so the
        // result depends on field order as well as on the values.
        var result = action.hashCode()
        result = 31 * result + trainingLoId.hashCode()
        result = 31 * result + assessmentId.hashCode()
        result = 31 * result + transcriptId.hashCode()
        return result
    }

    override fun toString(): String =
        "LearningAssessmentIntroFragmentArgs(action=$action, trainingLoId=$trainingLoId, assessmentId=$assessmentId, transcriptId=$transcriptId)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LearningAssessmentIntroFragmentArgs {
            if (!NavArgsChecker.hasArgument(bundle, "bundle",
                            LearningAssessmentIntroFragmentArgs::class.java, "action")) {
                throw java.lang.IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
            }
            // Bundle.getInt returns 0 for an absent key, which is why presence is checked first.
            val action: Int = bundle.getInt("action")
            if (!bundle.containsKey("trainingLoId")) {
                throw java.lang.IllegalArgumentException("Required argument \"trainingLoId\" is missing and does not have an android:defaultValue")
            }
            // containsKey does not rule out a key stored with a null value, so a null result is
            // rejected separately.
            val trainingLoId: String = bundle.getString("trainingLoId")
                    ?: throw java.lang.IllegalArgumentException("Argument \"trainingLoId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("assessmentId")) {
                throw java.lang.IllegalArgumentException("Required argument \"assessmentId\" is missing and does not have an android:defaultValue")
            }
            val assessmentId: String = bundle.getString("assessmentId")
                    ?: throw java.lang.IllegalArgumentException("Argument \"assessmentId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("transcriptId")) {
                throw java.lang.IllegalArgumentException("Required argument \"transcriptId\" is missing and does not have an android:defaultValue")
            }
            val transcriptId: String = bundle.getString("transcriptId")
                    ?: throw java.lang.IllegalArgumentException("Argument \"transcriptId\" is marked as non-null but was passed a null value.")
            // The constructor takes action third, after the two ids, not in the order the keys are
            // read.
            return LearningAssessmentIntroFragmentArgs(trainingLoId, assessmentId,
                    action, transcriptId)
        }
    }
}
