/*
 * Holds three navigation arguments and rebuilds them from a Bundle: two required non-null strings
 * and a flag that defaults to true.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class MoreGoalCommentOptionsFragmentArgs(@JvmField val requestType: String, @JvmField val dialogTitle: String, @JvmField val isDeleteApplicable: Boolean = true) :
    NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MoreGoalCommentOptionsFragmentArgs {
            // The class loader is set before reading, so the bundle can unparcel values with this
            // app's classes.
            bundle.setClassLoader(MoreGoalCommentOptionsFragmentArgs::class.java.classLoader)
            // A missing key and a present but null value are rejected separately, each with
            // IllegalArgumentException.
            require(bundle.containsKey("requestType")) { "Required argument \"requestType\" is missing and does not have an android:defaultValue" }
            val requestType = requireNotNull(bundle.getString("requestType")) { "Argument \"requestType\" is marked as non-null but was passed a null value." }

            require(bundle.containsKey("dialogTitle")) { "Required argument \"dialogTitle\" is missing and does not have an android:defaultValue" }
            val dialogTitle = requireNotNull(bundle.getString("dialogTitle")) { "Argument \"dialogTitle\" is marked as non-null but was passed a null value." }

            // An absent isDeleteApplicable falls back to true, matching the constructor default.
            return MoreGoalCommentOptionsFragmentArgs(requestType, dialogTitle, if (bundle.containsKey("isDeleteApplicable")) bundle.getBoolean("isDeleteApplicable") else true)
        }
    }
}
