/*
 * Builds the fragment's navigation arguments from a Bundle. cardId is required and must be
 * non-null. sourceGraphId falls back to 0 and navigationSource to null when their keys are absent.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class LXPJourneyDetailFragmentArgs(
    val cardId: String,
    val sourceGraphId: Int,
    val navigationSource: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LXPJourneyDetailFragmentArgs {
            bundle.setClassLoader(LXPJourneyDetailFragmentArgs::class.java.classLoader)
            // Both a missing cardId key and a present but null cardId throw
            // IllegalArgumentException, so senders must always supply a non-null string.
            return if (bundle.containsKey("cardId")) {
                val cardId: String? = bundle.getString("cardId")
                if (cardId == null) {
                    throw IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.")
                }
                LXPJourneyDetailFragmentArgs(
                    cardId,
                    if (bundle.containsKey("sourceGraphId")) bundle.getInt("sourceGraphId") else 0,
                    if (bundle.containsKey("navigationSource")) bundle.getString("navigationSource") else null
                )
            } else {
                throw IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
