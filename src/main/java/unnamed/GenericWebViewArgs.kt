/*
 * Holds the navigation arguments for a web view screen and rebuilds them from a Bundle.
 * webViewData and title are required, and isVideoContent falls back to false.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class GenericWebViewArgs(
    val webViewData: String,
    val title: String,
    val isVideoContent: Boolean
) : NavArgs {
    override fun toString(): String =
        "GenericWebViewVideoPlayerFragmentArgs(webViewData=$webViewData, title=$title, isVideoContent=$isVideoContent)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GenericWebViewArgs {
            // The class loader is set before any value is read, so the bundle can unpack what it
            // holds.
            bundle.setClassLoader(GenericWebViewArgs::class.java.classLoader)
            val webViewData: String
            if (bundle.containsKey("webViewData")) {
                // A key that is present but holds null is rejected just like a missing key, so
                // both cases throw IllegalArgumentException.
                webViewData = bundle.getString("webViewData") ?: throw IllegalArgumentException("Argument \"webViewData\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"webViewData\" is missing and does not have an android:defaultValue")
            }
            val title: String
            if (bundle.containsKey("title")) {
                title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // A bundle with only webViewData and title yields isVideoContent = false, and a bundle
            // that holds the key uses its stored value.
            val isVideoContent = if (bundle.containsKey("isVideoContent")) bundle.getBoolean("isVideoContent") else false
            return GenericWebViewArgs(webViewData, title, isVideoContent)
        }
    }
}
