/*
 * Holds the two navigation arguments of the full-screen video destination and rebuilds them from a
 * Bundle. fromBundle checks the keys in order and throws IllegalArgumentException on the first
 * failure, so both videoUrl and graphId must be present.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class VideoFullScreenFragmentArgs(
    val videoUrl: String,
    val graphId: Int
): NavArgs {
    override fun toString(): String =
        "LxpVideoFullScreenFragmentArgs(videoUrl=$videoUrl, graphId=$graphId)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoFullScreenFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(VideoFullScreenFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("videoUrl")) {
                throw IllegalArgumentException("Required argument \"videoUrl\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null is rejected separately from a missing key.
            val videoUrl = bundle.getString("videoUrl") ?: throw IllegalArgumentException("Argument \"videoUrl\" is marked as non-null but was passed a null value.")
            val graphId = if (bundle.containsKey("graphId")) {
                bundle.getInt("graphId")
            } else throw IllegalArgumentException("Required argument \"graphId\" is missing and does not have an android:defaultValue")

            return VideoFullScreenFragmentArgs(videoUrl, graphId)
        }
    }
}
