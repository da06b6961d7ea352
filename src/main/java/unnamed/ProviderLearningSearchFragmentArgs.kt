/*
 * Navigation arguments for the provider search screen, read from a Bundle with required-key checks
 * and compared by value. providerId must be present and non-null. providerType must be present as
 * a key but may hold null.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

class ProviderLearningSearchFragmentArgs(
    val providerId: String,
    val providerType: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProviderLearningSearchFragmentArgs {
            bundle.setClassLoader(ProviderLearningSearchFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("providerId")) {
                throw IllegalArgumentException("Required argument \"providerId\" is missing and does not have an android:defaultValue")
            } else {
                val providerId = bundle.getString("providerId")
                if (providerId == null) {
                    throw IllegalArgumentException("Argument \"providerId\" is marked as non-null but was passed a null value.")
                } else if (!bundle.containsKey("providerType")) {
                    throw IllegalArgumentException("Required argument \"providerType\" is missing and does not have an android:defaultValue")
                } else {
                    return ProviderLearningSearchFragmentArgs(providerId, bundle.getString("providerType"))
                }
            }
        }
    }

    /**
     * Two instances are equal when both fields match; two null providerType values count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ProviderLearningSearchFragmentArgs) {
            return false
        } else {
            if (this.providerId != other.providerId) {
                return false
            } else {
                return this.providerType == other.providerType
            }
        }
    }

    /**
     * Combines both fields with the usual 31 multiplier and uses 0 for a null providerType, so
     * equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = this.providerId.hashCode()
        return result * 31 + (this.providerType?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ProviderLearningSearchFragmentArgs(providerId=${this.providerId}, providerType=${this.providerType})"
    }
}
