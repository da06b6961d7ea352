/*
 * Holds the navigation arguments for a pathway detail screen and rebuilds them from a Bundle. Only
 * pathwayID is required; sourceGraphId defaults to 0 and navigationSource defaults to null.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class PathwayDetailFragmentArgs(
    val pathwayID: String,
    val sourceGraphId: Int = 0,
    val navigationSource: String? = null
) : NavArgs {

    override fun toString(): String =
        "LxpPathwayDetailFragmentArgs(pathwayID=$pathwayID, sourceGraphId=$sourceGraphId, navigationSource=$navigationSource)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PathwayDetailFragmentArgs {
            bundle.setClassLoader(PathwayDetailFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("pathwayID")) {
                throw IllegalArgumentException("Required argument \"pathwayID\" is missing and does not have an android:defaultValue")
            }
            // A pathwayID key that is present but mapped to null still fails, with its own
            // separate message.
            val pathwayID = bundle.getString("pathwayID")
                ?: throw IllegalArgumentException("Argument \"pathwayID\" is marked as non-null but was passed a null value.")
            // Absent optional keys fall back to the constructor defaults. For example, a bundle
            // holding only pathwayID "p1" yields (p1, 0, null).
            val sourceGraphId = if (bundle.containsKey("sourceGraphId")) bundle.getInt("sourceGraphId") else 0
            val navigationSource = if (bundle.containsKey("navigationSource")) bundle.getString("navigationSource") else null
            return PathwayDetailFragmentArgs(
                pathwayID = pathwayID,
                sourceGraphId = sourceGraphId,
                navigationSource = navigationSource
            )
        }
    }
}
