/*
 * Navigation arguments for a topics options bottom sheet, rebuilt from a Bundle. isArchive is
 * required, and fromBundle throws IllegalArgumentException when its key is missing. title and
 * optionTitle become empty strings when their keys are absent, but throw when a key is present
 * with a null value.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class TopicsMoreOptionsBottomSheetFragmentArgs(
    val isArchive: Boolean,
    val title: String = "",
    val optionTitle: String = ""
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): TopicsMoreOptionsBottomSheetFragmentArgs {

            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(TopicsMoreOptionsBottomSheetFragmentArgs::class.java.classLoader)
            val title: String = if (bundle.containsKey("title")) bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.") else ""
            val optionTitle: String = if (bundle.containsKey("optionTitle")) bundle.getString("optionTitle") ?: throw IllegalArgumentException("Argument \"optionTitle\" is marked as non-null but was passed a null value.") else ""

            // getBoolean is reached only when the key exists, so a missing key is never silently
            // read as false.
            val isArchive = if (bundle.containsKey("isArchive")) bundle.getBoolean("isArchive") else throw IllegalArgumentException("Required argument \"isArchive\" is missing and does not have an android:defaultValue")


            return TopicsMoreOptionsBottomSheetFragmentArgs(isArchive, title, optionTitle)
        }
    }
}
