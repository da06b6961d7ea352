/*
 * Carries the observee's person id and name to the observation list screen and rebuilds them from
 * a navigation Bundle. fromBundle validates the name first, then the id, and throws on the first
 * argument that fails. Equality, hashing and toString all use both fields.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the observation list screen.
 */
class ObservationListFragmentArgs(
    val observeePersonId: Long,
    val observeeName: String
) : NavArgs {
    
    companion object {
        
        // Makes it possible for the class to parse a corresponding bundle.
        @JvmStatic
        fun fromBundle(bundle: Bundle): ObservationListFragmentArgs {
            // The bundle's class loader is set to this class's loader before any values are read
            // from it.
            bundle.classLoader = ObservationListFragmentArgs::class.java.classLoader
            val observeeName: String
            // A missing key and a key present with a null string both throw
            // IllegalArgumentException, so the stored name is never null.
            if (bundle.containsKey("observeeName")) {
                val name = bundle.getString("observeeName")
                    ?: throw IllegalArgumentException("Argument \"observeeName\" is marked as non-null but was passed a null value.")
                observeeName = name
            } else {
                throw IllegalArgumentException("Required argument \"observeeName\" is missing and does not have an android:defaultValue")
            }
            
            val observeePersonId: Long
            if (bundle.containsKey("observeePersonId")) {
                // The key is checked first because getLong returns 0 for an absent key, which
                // could not be told apart from a real id of 0.
                observeePersonId = bundle.getLong("observeePersonId")
            } else {
                throw IllegalArgumentException("Required argument \"observeePersonId\" is missing and does not have an android:defaultValue")
            }
            return ObservationListFragmentArgs(observeePersonId, observeeName)
        }
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObservationListFragmentArgs) return false
        
        // Returns true only when both the name and the id match.
        return !(observeeName != other.observeeName || observeePersonId != other.observeePersonId)
    }
    
    override fun hashCode(): Int {
        var result = observeeName.hashCode()
        // The id hash is added to 31 times the name hash. For example, a name hash of h and an id
        // of 5 give 31*h + 5.
        result = 31 * result + observeePersonId.hashCode()
        return result
    }
    
    override fun toString(): String {
        return "ObservationListFragmentArgs(observeeName=$observeeName, observeePersonId=$observeePersonId)"
    }
}
