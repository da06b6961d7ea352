/*
 * Typed arguments for the provider view-all screen, read from a navigation Bundle by fromBundle
 * and compared by value. fromBundle checks the keys in declaration order and throws
 * IllegalArgumentException at the first missing one, and also when providerId or providerTitle is
 * present but null.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

class ProviderViewAllArgs(
    public val providerId: String,
    public val providerTitle: String,
    public val providerType: String?,
    public val providerItemCount: Int,
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProviderViewAllArgs) return false
        if (this.providerId != other.providerId) return false
        if (this.providerTitle != other.providerTitle) return false
        if (this.providerType != other.providerType) return false
        if (this.providerItemCount != other.providerItemCount) return false
        return true
    }

    /**
     * Uses 31-based hashing over all four fields in declaration order, and a null providerType
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = providerId.hashCode()
        result = 31 * result + providerTitle.hashCode()
        result = 31 * result + (providerType?.hashCode() ?: 0)
        result = 31 * result + Integer.hashCode(providerItemCount)
        return result
    }

    override fun toString(): String =
            "ProviderRecommendationsViewAllFragmentArgs(providerId=${this.providerId}, providerTitle=${this.providerTitle}, providerType=${this.providerType}, providerItemCount=${this.providerItemCount})"

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ProviderViewAllArgs {
            bundle.setClassLoader(ProviderViewAllArgs::class.java.classLoader)
            val providerId: String
            // Checking presence before reading gives a missing key and a key mapped to null
            // different error messages.
            if (bundle.containsKey("providerId")) {
                providerId = bundle.getString("providerId")
                        ?: throw IllegalArgumentException("Argument \"providerId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"providerId\" is missing and does not have an android:defaultValue")
            }
            val providerTitle: String
            if (bundle.containsKey("providerTitle")) {
                providerTitle = bundle.getString("providerTitle")
                        ?: throw IllegalArgumentException("Argument \"providerTitle\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"providerTitle\" is missing and does not have an android:defaultValue")
            }
            // providerType may be null, but its key must still be present: a Bundle mapping the
            // key to null passes, while one without the key throws.
            val providerType: String?
            if (bundle.containsKey("providerType")) {
                providerType = bundle.getString("providerType")
            } else {
                throw IllegalArgumentException("Required argument \"providerType\" is missing and does not have an android:defaultValue")
            }
            val providerItemCount: Int
            // getInt returns 0 for a missing key, so presence is checked first to reject the
            // Bundle instead of silently defaulting the count to 0.
            if (bundle.containsKey("providerItemCount")) {
                providerItemCount = bundle.getInt("providerItemCount")
            } else {
                throw IllegalArgumentException("Required argument \"providerItemCount\" is missing and does not have an android:defaultValue")
            }
            return ProviderViewAllArgs(providerId, providerTitle, providerType, providerItemCount)
        }
    }
}
