/*
 * Holds the navigation arguments for a more-actions screen and rebuilds them from a Bundle.
 * fromBundle throws IllegalArgumentException when CALLER_GRAPH_ID or title is missing, or when
 * title is null.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class MoreActionsFragmentArgs(
    val CALLERGRAPHID: Int,
    val title: String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): MoreActionsFragmentArgs {
            // The presence of CALLER_GRAPH_ID is checked through NavArgsChecker, while title is
            // checked with containsKey.
            if (!NavArgsChecker.hasArgument(bundle,
                    "bundle",
                    MoreActionsFragmentArgs::class.java,
                    "CALLER_GRAPH_ID"))
                throw IllegalArgumentException("Required argument \"CALLER_GRAPH_ID\" is missing and does not have an android:defaultValue")
            val callerGraphId = bundle.getInt("CALLER_GRAPH_ID")
            if (!bundle.containsKey("title"))
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            // A title key that is present but holds null is still rejected.
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")

            return MoreActionsFragmentArgs(
                CALLERGRAPHID = callerGraphId,
                title = title
            )
        }
    }
}
