/*
 * Carries one navigation argument, a nullable conversation id, and rebuilds it from a Bundle.
 * Equality, hash and text form all depend on that id alone. fromBundle requires the key to be
 * present, but a key stored with a null value is accepted.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

class CheckInsSettingsFragmentArgs(val conversationId: String?) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckInsSettingsFragmentArgs) return false

        if (this.conversationId != other.conversationId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id hashes to 0 through Kotlin's nullable hashCode, so equal null-id args share a
        // hash.
        return this.conversationId.hashCode()
    }

    override fun toString(): String {
        return "CheckInsSettingsFragmentArgs(conversationId=$conversationId)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckInsSettingsFragmentArgs {
            val containsKey = NavArgsChecker.hasArgument(bundle, "bundle", CheckInsSettingsFragmentArgs::class.java, "conversationId")
            val conversationId =
                if (containsKey) {
                    // getString returns null for a null value or a non-String value under this
                    // key.
                    bundle.getString("conversationId")
                } else {
                    throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
                }
            return CheckInsSettingsFragmentArgs(conversationId)
        }
    }
}
