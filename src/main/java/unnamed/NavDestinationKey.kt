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
            arguments?.keySet()?.let { currentSet ->
                if (currentSet.isEmpty()) return true

                // Only the keys present in this key's own bundle are looked up.
                return currentSet.none {
                    arguments?.get(it) != other.arguments?.get(it)
                }
            }
            // Reached when this key's arguments are null and the other's are not.
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = destinationId.hashCode()
        result = 31 * result + (navOptions?.hashCode() ?: 0)
        // Argument values are folded in keySet iteration order.
        arguments?.keySet()?.forEach {
            result = 31 * result + (arguments?.get(it)?.hashCode() ?: 0)
        }

        return result
    }

    override fun toString(): String {
        return StringBuilder().apply {
            // Destination 255 prints as "NavDestinationKey(0xff)"; arguments are never printed.
            append("${NavDestinationKey::class.java.simpleName}(0x${Integer.toHexString(destinationId)})")

            if (navOptions != null) {
                append(" navOptions=$navOptions")
            }
        }.toString()
    }
}
