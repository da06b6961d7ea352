/*
 * Navigation arguments for the event detail screen, read from a Bundle by fromBundle, which throws
 * IllegalArgumentException when cardId or trainingLoId is absent.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class UnifiedEventDetailFragmentArgs(
    val cardId: String,
    val trainingLoId: String?,
    val sourceGraphId: Int,
    val navigationSource: String?,
    // In the card pager (SmartCardNavigationFragment's pages): isFromMultiNav and the pager's graph; else the event's own graph.
    val isFromMultiNav: Boolean = false,
    val graphId: Int = com.zalnovik.learning.R.id.navUnifiedEventDetail
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UnifiedEventDetailFragmentArgs {
            // Set before any read so the bundle unparcels with this class's loader.
            bundle.classLoader = UnifiedEventDetailFragmentArgs::class.java.classLoader
            val __cardId: String
            if (bundle.containsKey("cardId")) {
                // A present key holding null also throws, since cardId is non-null.
                __cardId = bundle.getString("cardId") ?: throw IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue")
            }
            val __trainingLoId: String?
            if (bundle.containsKey("trainingLoId")) {
                // Unlike cardId, a present key may hold null; only a missing key throws.
                __trainingLoId = bundle.getString("trainingLoId")
            } else {
                throw IllegalArgumentException("Required argument \"trainingLoId\" is missing and does not have an android:defaultValue")
            }
            // Missing keys fall back to 0 and null here, not to a graph resource id.
            val __sourceGraphId = if (bundle.containsKey("sourceGraphId")) {
                bundle.getInt("sourceGraphId")
            } else {
                0
            }
            val __navigationSource = if (bundle.containsKey("navigationSource")) {
                bundle.getString("navigationSource")
            } else {
                null
            }
            // Missing or wrongly typed keys give getBoolean and getInt their defaults, e.g. a
            // bundle with only cardId and trainingLoId yields false and navUnifiedEventDetail.
            return UnifiedEventDetailFragmentArgs(
                __cardId, __trainingLoId, __sourceGraphId, __navigationSource,
                bundle.getBoolean("isFromMultiNav", false),
                bundle.getInt("graphId", com.zalnovik.learning.R.id.navUnifiedEventDetail)
            )
        }
    }
}
