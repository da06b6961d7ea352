/*
 * Rebuilds LearningAssessmentBaseFragmentArgs from a navigation Bundle, checking each required key
 * in turn and throwing IllegalArgumentException at the first one missing or null. Equality stays
 * the data-class default, while hashing and text are overridden.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class LearningAssessmentBaseFragmentArgs(
    val trainingLoId: String,
    val assessmentId: String,
    val action: Int,
    val transcriptId: String
) : NavArgs {

    // Hash and text list the action first, ahead of the constructor order
    override fun hashCode(): Int {
        // Seeding with action and multiplying by 31 per field gives, for action = 2, 2 * 31 +
        // trainingLoId.hashCode() after the second step; Int overflow wraps silently.
        var result = action.hashCode()
        result = result * 31 + trainingLoId.hashCode()
        result = result * 31 + assessmentId.hashCode()
        result = result * 31 + transcriptId.hashCode()
        return result
    }

    override fun toString(): String {
        return "LearningAssessmentBaseFragmentArgs(action=$action, trainingLoId=$trainingLoId, assessmentId=$assessmentId, transcriptId=$transcriptId)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LearningAssessmentBaseFragmentArgs {
            // Action is checked first, so a bundle missing every key reports action.
            if (!NavArgsChecker.hasArgument(bundle, "bundle", LearningAssessmentBaseFragmentArgs::class.java, "action")) {
                throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
            }
            // Reading the Int only after the presence check matters because Bundle.getInt returns
            // 0 for an absent key, which would hide the missing argument.
            val action = bundle.getInt("action")
            if (!bundle.containsKey("trainingLoId")) {
                throw IllegalArgumentException("Required argument \"trainingLoId\" is missing and does not have an android:defaultValue")
            }
            val trainingLoId = bundle.getString("trainingLoId")
            trainingLoId ?: throw IllegalArgumentException("Argument \"trainingLoId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("assessmentId")) {
                throw IllegalArgumentException("Required argument \"assessmentId\" is missing and does not have an android:defaultValue")
            }
            val assessmentId = bundle.getString("assessmentId")
            assessmentId ?: throw IllegalArgumentException("Argument \"assessmentId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("transcriptId")) {
                throw IllegalArgumentException("Required argument \"transcriptId\" is missing and does not have an android:defaultValue")
            }
            val transcriptId = bundle.getString("transcriptId")
            transcriptId ?: throw IllegalArgumentException("Argument \"transcriptId\" is marked as non-null but was passed a null value.")
            // Arguments go by position in constructor order, so action, read first, is passed
            // third.
            return LearningAssessmentBaseFragmentArgs(trainingLoId, assessmentId, action, transcriptId)
        }
    }
}
