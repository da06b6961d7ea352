/*
 * Navigation arguments for the unified detail intermediate screen, read from a Bundle: cardId is
 * required, sourceGraphId defaults to 0 and navigationSource to null.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class UnifiedDetailIntermediateFragmentArgs(val cardId: String,
    val sourceGraphId: Int = 0,
    val navigationSource: String? = null) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UnifiedDetailIntermediateFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = UnifiedDetailIntermediateFragmentArgs::class.java.classLoader
            val cardId: String
            // cardId must be present and non-null. A missing key and a stored null each throw
            // IllegalArgumentException, each with its own message.
            if (bundle.containsKey("cardId")) {
                cardId = bundle.getString("cardId")
                    ?: throw IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue")
            }

            val sourceGraphId = if (bundle.containsKey("sourceGraphId")) {
                bundle.getInt("sourceGraphId")
            } else {
                0
            }

            // navigationSource is null both when the key is absent and when a null was stored
            // under it.
            return UnifiedDetailIntermediateFragmentArgs(cardId, sourceGraphId, if (bundle.containsKey("navigationSource")) bundle.getString("navigationSource") else null)
        }
    }
}
