/*
 * Identifies a navigation destination by its id, its options and an argument bundle. Bundle does
 * not define value equality, so equals compares the arguments key by key, and hashCode folds in
 * each argument value.
 */
package unnamed

import android.os.Bundle
import androidx.annotation.IdRes

class NavDestinationKey constructor(@IdRes val destinationId: Int) {
    var navOptions: e82? = null
    var arguments: Bundle? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavDestinationKey) return false

        if (destinationId != other.destinationId) return false
        if (navOptions != other.navOptions) return false

        // `arguments` bundles needs to be compared explicitly for each key
        if (arguments != other.arguments) {
            val currentSet = arguments?.keySet() ?: emptySet<String>()
            val otherSet = other.arguments?.keySet() ?: emptySet<String>()
            // A null bundle counts as an empty one; both bundles must hold the same keys.
            if (currentSet != otherSet) return false

            // The keys already match here, so the keys are equal when no key maps to differing
            // values. Values use their own equals, so arrays held in the bundle compare by
            // reference.
            return currentSet.none {
                arguments?.get(it) != other.arguments?.get(it)
            }
        }

        return true
    }

    /**
     * Only the argument values enter the hash, not their keys. A null value contributes 0.
     */
    override fun hashCode(): Int {
        var result = destinationId.hashCode()
        result = 31 * result + (navOptions?.hashCode() ?: 0)
        arguments?.keySet()?.forEach {
            result = 31 * result + (arguments?.get(it)?.hashCode() ?: 0)
        }

        return result
    }

    /**
     * Arguments never appear in the text. For example, destination id 255 with no options prints
     * NavDestinationKey(0xff).
     */
    override fun toString(): String {
        return StringBuilder().apply {
            append("${NavDestinationKey::class.java.simpleName}(0x${Integer.toHexString(destinationId)})")

            if (navOptions != null) {
                append(" navOptions=$navOptions")
            }
        }.toString()
    }
}
