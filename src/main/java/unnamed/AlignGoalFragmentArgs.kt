/*
 * Holds one navigation argument, childGoalId, which defaults to "0", and rebuilds it from a
 * Bundle. Equality and hashing depend only on that id.
 */
package unnamed

import android.os.Bundle

data class AlignGoalFragmentArgs(
    val childGoalId: String = "0"
) : androidx.navigation.NavArgs {
    override fun toString(): String {
        return "AlignGoalFragmentArgs(childGoalId=$childGoalId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlignGoalFragmentArgs) return false

        if (childGoalId != other.childGoalId) return false

        return true
    }

    override fun hashCode(): Int {
        return childGoalId.hashCode()
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlignGoalFragmentArgs {
            // Set before any read so the bundle unparcels its values with this class's loader.
            bundle.classLoader = AlignGoalFragmentArgs::class.java.classLoader
            val __childGoalId: String?
            if (bundle.containsKey("childGoalId")) {
                __childGoalId = bundle.getString("childGoalId")
                // A key that is present but holds null is rejected rather than given the default.
                if (__childGoalId == null) {
                    throw IllegalArgumentException("Argument \"childGoalId\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Only a missing key falls back to "0".
                __childGoalId = "0"
            }
            return AlignGoalFragmentArgs(__childGoalId)
        }
    }
}
