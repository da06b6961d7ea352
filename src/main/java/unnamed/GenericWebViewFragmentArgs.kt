/*
 * Holds the three navigation arguments of a web view screen and rebuilds them from a Bundle.
 * fromBundle requires webViewData and title to be present and non-null, and lets loadWithUrl
 * default to false. Equality, hashing and the text form all cover the same three fields, so two
 * args with equal fields compare and hash alike.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

class GenericWebViewFragmentArgs(
    val webViewData: String,
    val title: String,
    val loadWithUrl: Boolean
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GenericWebViewFragmentArgs) {
            return false
        }
        if (webViewData != other.webViewData) {
            return false
        }
        if (title != other.title) {
            return false
        }
        return loadWithUrl == other.loadWithUrl
    }

    override fun hashCode(): Int {
        // Computes (webViewData hash * 31 + title hash) * 31 plus the Boolean hash. For example,
        // string hashes 1 and 2 give (31 + 2) * 31 = 1023, and with true (1231) the result is
        // 2254.
        val result = (webViewData.hashCode() * 31 + title.hashCode()) * 31
        return loadWithUrl.hashCode() + result
    }

    override fun toString(): String {
        return "GenericWebViewFragmentArgs(webViewData=" + webViewData + ", title=" + title + ", loadWithUrl=" + loadWithUrl + ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GenericWebViewFragmentArgs {
            // Sets the class loader before any value is read, so the bundle unpacks with this
            // class's loader.
            bundle.setClassLoader(GenericWebViewFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("webViewData")) {
                throw IllegalArgumentException("Required argument \"webViewData\" is missing and does not have an android:defaultValue")
            }
            val webViewData = bundle.getString("webViewData")
                ?: throw IllegalArgumentException("Argument \"webViewData\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            // A missing loadWithUrl key is not an error, unlike the two string arguments; it falls
            // back to false.
            val loadWithUrl = if (bundle.containsKey("loadWithUrl")) bundle.getBoolean("loadWithUrl") else false
            return GenericWebViewFragmentArgs(webViewData, title, loadWithUrl)
        }
    }
}
