/*
 * Navigation argument holder for a bottom sheet with two required, non-null strings. fromBundle
 * rebuilds it from a Bundle and fails with IllegalArgumentException when either key is absent or
 * holds null.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class GenericBottomSheetFragmentArgs(
    val textViewData: String,
    val title: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GenericBottomSheetFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(GenericBottomSheetFragmentArgs::class.java.classLoader)
            // textViewData is checked first, so a bundle lacking both keys reports only
            // textViewData as missing.
            val hasKey = bundle.containsKey("textViewData")
            if (!hasKey) {
                throw IllegalArgumentException("Required argument \"textViewData\" is missing and does not have an android:defaultValue")
            } else {
                // A key that is present but mapped to null passes containsKey, so it is rejected
                // here instead.
                val textViewData = bundle.getString("textViewData") ?: throw IllegalArgumentException("Argument \"textViewData\" is marked as non-null but was passed a null value.")
                val hasKey = bundle.containsKey("title")
                if (!hasKey) {
                    throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
                } else {
                    val title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                    return GenericBottomSheetFragmentArgs(textViewData, title)
                }
            }
        }
    }
}
