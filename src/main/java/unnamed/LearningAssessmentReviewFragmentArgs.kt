/*
 * Holds the arguments for the learning assessment review screen and rebuilds them from a Bundle.
 * fromBundle reads the keys in order. The assessment, registrationId and attempt keys must be
 * present and non-null. The lastAttemptId key must be present but may hold null, and
 * isReviewExperience defaults to true when it is absent. A missing required key or a null in a
 * non-null argument throws IllegalArgumentException, so the first failing key stops the parse.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import android.os.Parcelable
import com.zalnovik.learning.models.Attempt
import com.zalnovik.learning.models.LearningAssessment
import java.io.Serializable

data class LearningAssessmentReviewFragmentArgs(
    val assessment: LearningAssessment,
    val registrationId: String,
    val lastAttemptId: String?,
    val attempt: Attempt,
    val isReviewExperience: Boolean = true,
) : NavArgs {
    @SuppressWarnings("unchecked")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LearningAssessmentReviewFragmentArgs {
            // Sets the class loader so that parcelable or serializable values can be rebuilt with
            // this app's classes before get() is called.
            bundle.setClassLoader(LearningAssessmentReviewFragmentArgs::class.java.classLoader)
            val __assessment: LearningAssessment
            if (bundle.containsKey("assessment")) {
                // Checks at runtime that the type can be stored in a Bundle at all; if it cannot,
                // UnsupportedOperationException is thrown even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(LearningAssessment::class.java) || Serializable::class.java.isAssignableFrom(
                        LearningAssessment::class.java
                    )
                ) {
                    // A present key holding null is rejected here, while a value of some other
                    // type fails the cast with ClassCastException.
                    __assessment = bundle.get("assessment") as LearningAssessment?
                        ?: throw IllegalArgumentException("Argument \"assessment\" is marked as non-null but was passed a null value.")
                } else{
                    throw UnsupportedOperationException(
                        LearningAssessment::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"assessment\" is missing and does not have an android:defaultValue")
            }
            val __registrationId: String
            if (bundle.containsKey("registrationId")) {
                __registrationId = bundle.getString("registrationId")
                    ?: throw IllegalArgumentException("Argument \"registrationId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"registrationId\" is missing and does not have an android:defaultValue")
            }
            val __lastAttemptId: String?
            if (bundle.containsKey("lastAttemptId")) {
                // The key must exist, but unlike registrationId a stored null is kept.
                __lastAttemptId = bundle.getString("lastAttemptId")
            } else {
                throw IllegalArgumentException("Required argument \"lastAttemptId\" is missing and does not have an android:defaultValue")
            }
            val __attempt: Attempt
            if (bundle.containsKey("attempt")) {
                if (Parcelable::class.java.isAssignableFrom(Attempt::class.java) || Serializable::class.java.isAssignableFrom(
                        Attempt::class.java
                    )
                ) {
                    __attempt = bundle.get("attempt") as Attempt?
                        ?: throw IllegalArgumentException("Argument \"attempt\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        Attempt::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"attempt\" is missing and does not have an android:defaultValue")
            }
            val __isReviewExperience: Boolean
            if (bundle.containsKey("isReviewExperience")) {
                // Bundle.getBoolean returns false when the stored value is not a Boolean.
                __isReviewExperience = bundle.getBoolean("isReviewExperience")
            } else {
                // Matches the constructor default, so an absent key gives the same result as
                // building the args without this value.
                __isReviewExperience = true
            }
            return LearningAssessmentReviewFragmentArgs(
                __assessment,
                __registrationId,
                __lastAttemptId,
                __attempt,
                __isReviewExperience
            )
        }
    }
}
