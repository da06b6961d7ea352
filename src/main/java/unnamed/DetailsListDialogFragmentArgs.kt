/*
 * Navigation arguments for the details list dialog, carrying a request type and a title;
 * fromBundle rebuilds them from a Bundle and rejects missing or null values.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class DetailsListDialogFragmentArgs(
    val requestType: String,
    val title: String
) : NavArgs {
    /**
     * Produces the same shape of text a generated data class toString would give, with both fields
     * named.
     */
    override fun toString(): String {
        return "DetailsListDialogFragmentArgs(requestType=" +
            "$requestType" + ", " +
            "title=" + title + ')'
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailsListDialogFragmentArgs {
            // The bundle's class loader is set to this class's loader before any values are read
            // from it.
            bundle.classLoader = DetailsListDialogFragmentArgs::class.java.classLoader
            val __requestType : String?
            if (bundle.containsKey("requestType")) {
                __requestType = bundle.getString("requestType")
                if (__requestType == null) {
                    throw IllegalArgumentException("Argument \"requestType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestType\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return DetailsListDialogFragmentArgs(__requestType, __title)
        }
    }
}
