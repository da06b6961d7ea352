/*
 * Holds the navigation arguments for a detail screen and rebuilds them from a Bundle through
 * fromBundle. That method reads each key in turn. It throws IllegalArgumentException for a missing
 * required key or for a null value in a non-null string. Optional keys that are absent get
 * defaults.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class UnifiedLoDetailFragmentArgs(
    val cardId: String,
    val trainingLoId: String?,
    val trainingType: String,
    val isFromIntermediatePage: Boolean,
    val sourceGraphId: Int,
    val navigationSource: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UnifiedLoDetailFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read, so
            // parcelled contents are resolved with it.
            bundle.classLoader = UnifiedLoDetailFragmentArgs::class.java.classLoader
            
            val cardId = if (bundle.containsKey("cardId")) {
                bundle.getString("cardId") ?: throw IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue")
            }
            
            // The trainingLoId key must be present, but its value may be null: an absent key
            // throws, while a stored null is passed through.
            val trainingLoId = if (bundle.containsKey("trainingLoId")) {
                bundle.getString("trainingLoId")
            } else {
                throw IllegalArgumentException("Required argument \"trainingLoId\" is missing and does not have an android:defaultValue")
            }
            
            // trainingType is optional and becomes an empty string when absent, yet a present key
            // holding null still throws.
            val trainingType = if (bundle.containsKey("trainingType")) {
                bundle.getString("trainingType") ?: throw IllegalArgumentException("Argument \"trainingType\" is marked as non-null but was passed a null value.")
            } else {
                "" // Default value
            }
            
            val isFromIntermediatePage = if (bundle.containsKey("isFromIntermediatePage")) {
                bundle.getBoolean("isFromIntermediatePage")
            } else {
                false // Default value
            }
            
            // A missing sourceGraphId becomes 0, so 0 cannot be told apart from an absent key.
            val sourceGraphId = if (bundle.containsKey("sourceGraphId")) {
                bundle.getInt("sourceGraphId")
            } else {
                0 // Default value
            }
            
            // navigationSource is fully optional: an absent key and a stored null both give null.
            val navigationSource = if (bundle.containsKey("navigationSource")) {
                bundle.getString("navigationSource")
            } else {
                null // Default value
            }
            
            return UnifiedLoDetailFragmentArgs(cardId, trainingLoId, trainingType, isFromIntermediatePage, sourceGraphId, navigationSource)
        }
    }
}
