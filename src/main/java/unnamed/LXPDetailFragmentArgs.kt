/*
 * Holds the navigation arguments of a card detail screen and rebuilds them from a Bundle. Only
 * cardId is required: fromBundle throws IllegalArgumentException when that key is absent or holds
 * null. Every other field falls back to its constructor default of 0, "", false or null.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class LXPDetailFragmentArgs(
    val cardId: String,
    val sourceGraphId: Int = 0,
    val navigationSource: String = "",
    // The graph the screen navigates in: the card pager's (graph_smartcard_navigation) for its pages, else 0.
    val graphId: Int = 0,
    // True for a page of the card pager (passed as isFromMultiNav).
    val isInMultiCard: Boolean = false,
    val multiNavParentGraphId: Int = 0,
    val sectionTitle: String? = null,
    val supportedMediaTypes: String? = null,
    val entryPoint: String? = null,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LXPDetailFragmentArgs {
            // The class loader is set before any read, so that the Bundle unparcels its values
            // with this class's loader.
            bundle.classLoader = LXPDetailFragmentArgs::class.java.classLoader
            // A key that is present but holds null passes this check and fails the next one, which
            // gives a different message.
            if (!bundle.containsKey("cardId")) {
                throw IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue")
            }
            val cardId = bundle.getString("cardId")
                ?: throw IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.")
            // Absent optional keys fall back to the constructor defaults.
            val sourceGraphId = if (bundle.containsKey("sourceGraphId")) bundle.getInt("sourceGraphId") else 0
            // A missing key and a stored null both give "", which matches the constructor default.
            val navigationSource = bundle.getString("navigationSource") ?: ""
            // The remaining keys use read defaults equal to the constructor defaults, so an empty
            // Bundle apart from cardId gives the same result as LXPDetailFragmentArgs(cardId).
            return LXPDetailFragmentArgs(
                cardId,
                sourceGraphId,
                navigationSource,
                graphId = bundle.getInt("graphId", 0),
                isInMultiCard = bundle.getBoolean("isFromMultiNav", false),
                multiNavParentGraphId = bundle.getInt("multiNavParentGraphId", 0),
                sectionTitle = bundle.getString("sectionTitle"),
                supportedMediaTypes = bundle.getString("supportedMediaTypes"),
                entryPoint = bundle.getString("entryPoint"),
            )
        }
    }
}
