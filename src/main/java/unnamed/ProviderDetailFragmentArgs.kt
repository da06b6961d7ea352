/*
 * Holds the four arguments of the provider detail screen and rebuilds them from a Bundle.
 * fromBundle reads each key in turn and throws IllegalArgumentException on the first one that is
 * missing. providerType alone may map to null; the other three must hold a non-null string.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProviderDetailFragmentArgs(
    val providerId: String,
    val providerTitle: String,
    val providerType: String?,
    val providerImageUrl: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProviderDetailFragmentArgs {
            // The class loader is set before any read, so values the bundle unparcels resolve
            // against this class's loader.
            bundle.setClassLoader(ProviderDetailFragmentArgs::class.java.getClassLoader())
            val __providerId: String?
            if (bundle.containsKey("providerId")) {
                __providerId = bundle.getString("providerId")
                if (__providerId == null) {
                    throw IllegalArgumentException("Argument \"providerId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"providerId\" is missing and does not have an android:defaultValue")
            }
            val __providerTitle: String?
            if (bundle.containsKey("providerTitle")) {
                __providerTitle = bundle.getString("providerTitle")
                if (__providerTitle == null) {
                    throw IllegalArgumentException("Argument \"providerTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"providerTitle\" is missing and does not have an android:defaultValue")
            }
            // The key must still be present even though its value may be null: a bundle with
            // providerType mapped to null yields a null type, while a bundle without the key
            // throws.
            val __providerType: String?
            if (bundle.containsKey("providerType")) {
                __providerType = bundle.getString("providerType")
            } else {
                throw IllegalArgumentException("Required argument \"providerType\" is missing and does not have an android:defaultValue")
            }
            val __providerImageUrl: String?
            if (bundle.containsKey("providerImageUrl")) {
                __providerImageUrl = bundle.getString("providerImageUrl")
                if (__providerImageUrl == null) {
                    throw IllegalArgumentException("Argument \"providerImageUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"providerImageUrl\" is missing and does not have an android:defaultValue")
            }
            // Reaching this point means every non-null check passed, so the smart-cast values can
            // fill the non-null fields.
            return ProviderDetailFragmentArgs(
                providerId = __providerId,
                providerTitle = __providerTitle,
                providerType = __providerType,
                providerImageUrl = __providerImageUrl
            )
        }
    }
}
