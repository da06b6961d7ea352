/*
 * Builds typed navigation arguments from a Bundle. fromBundle reads four keys in a fixed order and
 * throws IllegalArgumentException at the first key that is missing or at a String value that is
 * null. The constructor takes values directly and does none of these checks.
 */
package unnamed

import androidx.navigation.NavArgs

import android.os.Bundle

data class LearningOptionsFragmentArgs(
    val CALLERGRAPHID: Int,
    val requestType: String,
    val title: String,
    val filterType: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LearningOptionsFragmentArgs {
            // Set before any value is read, so the bundle unparcels its contents with this class's
            // loader.
            bundle.classLoader = LearningOptionsFragmentArgs::class.java.classLoader
            val callerGraphId: Int
            if (bundle.containsKey("CALLER_GRAPH_ID")) {
                callerGraphId = bundle.getInt("CALLER_GRAPH_ID")
            } else {
                throw IllegalArgumentException("Required argument \"CALLER_GRAPH_ID\" is missing and does not have an android:defaultValue")
            }
            // A present key can still map to null, so presence and non-null are checked
            // separately. A null requestType is reported before title is even looked at.
            val requestType: String? = if (bundle.containsKey("requestType")) {
                bundle.getString("requestType")
            } else {
                throw IllegalArgumentException("Required argument \"requestType\" is missing and does not have an android:defaultValue")
            }
            if (requestType != null) {
                val title: String? = if (bundle.containsKey("title")) {
                    bundle.getString("title")
                } else {
                    throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
                }
                if (title != null) {
                    // getInt yields a primitive, so no null check applies. For example,
                    // CALLER_GRAPH_ID 3, two non-null strings and filterType 0 give args with 3
                    // and 0.
                    val filterType: Int = if (bundle.containsKey("filterType")) {
                        bundle.getInt("filterType")
                    } else {
                        throw IllegalArgumentException("Required argument \"filterType\" is missing and does not have an android:defaultValue")
                    }
                    return LearningOptionsFragmentArgs(callerGraphId, requestType, title, filterType)
                } else {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Argument \"requestType\" is marked as non-null but was passed a null value.")
            }
        }
    }
}
