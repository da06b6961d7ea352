/*
 * Holds the two string arguments of a navigation destination and rebuilds them from a Bundle.
 * fromBundle reads requestType and then title, and throws IllegalArgumentException for either one
 * when its key is missing or holds null, so any returned instance has both values set.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChecklistSortingOptionsFragmentArgs(
    val requestType: String,
    val title: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChecklistSortingOptionsFragmentArgs {
            // The class loader is set before any read so that the bundle's contents are unpacked
            // with this app's classes.
            bundle.setClassLoader(ChecklistSortingOptionsFragmentArgs::class.java.classLoader)
            val __requestType : String?
            if (bundle.containsKey("requestType")) {
                __requestType = bundle.getString("requestType")
                // A key that is present but holds null is rejected with its own message, separate
                // from the missing-key case.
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
            return ChecklistSortingOptionsFragmentArgs(__requestType, __title)
        }
    }

    override fun toString(): String {
        return buildString {
            // The printed label differs from the class name; only this text uses it.
            append("MyChecklistSortingOptionsFragmentArgs(requestType=")
            append(requestType)
            append(", title=")
            append(title)
            append(")")
        }
    }
}
