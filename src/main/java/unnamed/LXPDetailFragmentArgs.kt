package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class LXPDetailFragmentArgs(
    val cardId: String,
    val sourceGraphId: Int = 0,
    val navigationSource: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LXPDetailFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = LXPDetailFragmentArgs::class.java.classLoader
            // A missing cardId and a null cardId fail with separate messages.
            if (!bundle.containsKey("cardId")) {
                throw IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue")
            }
            val cardId = bundle.getString("cardId")
                ?: throw IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.")
            // Absent optional keys fall back to the constructor defaults, 0 and null.
            val sourceGraphId = if (bundle.containsKey("sourceGraphId")) bundle.getInt("sourceGraphId") else 0
            val navigationSource = if (bundle.containsKey("navigationSource")) bundle.getString("navigationSource") else null
            return LXPDetailFragmentArgs(cardId, sourceGraphId, navigationSource)
        }
    }
}
