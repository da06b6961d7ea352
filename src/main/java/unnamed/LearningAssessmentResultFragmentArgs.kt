/*
 * Navigation arguments for the assessment result screen, rebuilt from a Bundle by fromBundle.
 * Every key except isReviewExperience must be present. The two object arguments are cast only
 * after a check that their classes can be stored in a Bundle. A missing required key, or a null
 * for a non-null argument, throws IllegalArgumentException.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnovik.learning.models.Attempt
import com.zalnovik.learning.models.LearningAssessment
import java.io.Serializable

data class LearningAssessmentResultFragmentArgs(
    val assessment: LearningAssessment,
    val registrationId: String,
    val lastAttemptId: String?,
    val attempt: Attempt,
    val isReviewExperience: Boolean
) : NavArgs {

    @Suppress("unchecked_cast")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LearningAssessmentResultFragmentArgs {
            // The class loader is set first so the Parcelable or Serializable values in the bundle
            // can be unmarshalled into this app's model classes.
            bundle.setClassLoader(LearningAssessmentResultFragmentArgs::class.java.classLoader)

            val assessment: LearningAssessment = bundle.let {
                if (!it.containsKey("assessment")) throw IllegalArgumentException("Required argument \"assessment\" is missing and does not have an android:defaultValue")
                // The class check runs at runtime; if LearningAssessment were neither Parcelable
                // nor Serializable, UnsupportedOperationException would be thrown instead of
                // reading.
                if (Parcelable::class.java.isAssignableFrom(LearningAssessment::class.java) || Serializable::class.java.isAssignableFrom(LearningAssessment::class.java)) it["assessment"] as LearningAssessment?
                else throw UnsupportedOperationException(LearningAssessment::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } ?: throw IllegalArgumentException("Argument \"assessment\" is marked as non-null but was passed a null value.")

            val registrationId: String = bundle.let {
                if (!it.containsKey("registrationId")) throw IllegalArgumentException("Required argument \"registrationId\" is missing and does not have an android:defaultValue")
                // getString returns null for a key stored with a null value, and the elvis below
                // turns that into an exception.
                it.getString("registrationId")
            } ?: throw IllegalArgumentException("Argument \"registrationId\" is marked as non-null but was passed a null value.")

            // The key must be present, but its value may be null, so there is no elvis check here.
            val lastAttemptId: String? = bundle.let {
                if (!it.containsKey("lastAttemptId")) throw IllegalArgumentException("Required argument \"lastAttemptId\" is missing and does not have an android:defaultValue")
                it.getString("lastAttemptId")
            }

            val attempt: Attempt = bundle.let {
                if (!it.containsKey("attempt")) throw IllegalArgumentException("Required argument \"attempt\" is missing and does not have an android:defaultValue")
                // Same check as for assessment: the class must be Parcelable or Serializable
                // before the value is cast.
                if (Parcelable::class.java.isAssignableFrom(Attempt::class.java) || Serializable::class.java.isAssignableFrom(Attempt::class.java)) it["attempt"] as Attempt?
                else throw UnsupportedOperationException(Attempt::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } ?: throw IllegalArgumentException("Argument \"attempt\" is marked as non-null but was passed a null value.")

            val isReviewExperience: Boolean = bundle.let {
                // The only optional argument: a missing key yields false.
                if (it.containsKey("isReviewExperience")) it.getBoolean("isReviewExperience") else false
            }

            return LearningAssessmentResultFragmentArgs(assessment, registrationId, lastAttemptId, attempt, isReviewExperience)
        }
    }
}
