/*
 * Holds the three navigation arguments for the attendees screen and rebuilds them from a Bundle.
 * fromBundle sets the bundle's class loader, then reads each key through a local helper that
 * throws IllegalArgumentException when the key is absent, and for trainingId also when the key
 * holds null. The booleans are read before trainingId, so when several keys are missing the error
 * names isEventEnded first.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class LXPAttendeesFragmentArgs(
    val isEventEnded: Boolean,
    val isCompleteAction: Boolean,
    val trainingId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LXPAttendeesFragmentArgs {
            // Set before any read so that values unparcelled from the bundle use this class's
            // loader.
            bundle.setClassLoader(LXPAttendeesFragmentArgs::class.java.classLoader)

            fun getTrainingId(bundle: Bundle): String {
                bundle.apply {
                    if (containsKey("trainingId")) {
                        // containsKey tells a missing key apart from a stored null, so each case
                        // raises its own message.
                        return bundle.getString("trainingId")
                            ?: throw IllegalArgumentException("Argument \"trainingId\" is marked as non-null but was passed a null value.")
                    } else {
                        throw IllegalArgumentException("Required argument \"trainingId\" is missing and does not have an android:defaultValue")
                    }
                }
            }

            fun getIsEventEnded(bundle: Bundle): Boolean {
                bundle.apply {
                    if (containsKey("isEventEnded")) {
                        // getBoolean alone would return false for a missing key, so the
                        // containsKey check is what makes this argument required.
                        return getBoolean("isEventEnded")
                    } else {
                        throw IllegalArgumentException(
                            "Required argument \"isEventEnded\" is missing " +
                                    "and does not have an android:defaultValue"
                        )
                    }
                }
            }

            fun getIsCompletedAction(bundle: Bundle): Boolean {
                bundle.apply {
                    if (containsKey("isCompleteAction")) {
                        return getBoolean("isCompleteAction")
                    } else {
                        throw IllegalArgumentException(
                            "Required argument \"isCompleteAction\" is missing " +
                                    "and does not have an android:defaultValue"
                        )
                    }
                }
            }

            // Evaluation order fixes which missing argument is reported: isEventEnded, then
            // isCompleteAction, then trainingId.
            val isEventEnded = getIsEventEnded(bundle)
            val isCompleteAction = getIsCompletedAction(bundle)
            val trainingId = getTrainingId(bundle)

            return LXPAttendeesFragmentArgs(isEventEnded, isCompleteAction, trainingId)
        }
    }
}
