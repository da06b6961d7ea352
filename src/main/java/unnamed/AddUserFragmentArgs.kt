/*
 * Rebuilds the add user screen's single conversationId argument from a Bundle, throwing
 * IllegalArgumentException both when the key is absent and when it is present but holds null.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddUserFragmentArgs(
        val conversationId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddUserFragmentArgs {
            bundle.classLoader = AddUserFragmentArgs::class.java.classLoader
            val conversationId: String?
            if (bundle.containsKey("conversationId")) {
                conversationId = bundle.getString("conversationId")
                // getString returns null for a key stored with a null value, so the presence of
                // the key alone does not guarantee a usable id.
                if (conversationId == null) {
                  throw IllegalArgumentException(
                        "Argument \"conversationId\" is marked as non-null but was passed a null value."
                  )
                }
            } else {
                throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
            }
            return AddUserFragmentArgs(
                    conversationId
            )
        }
    }
}
