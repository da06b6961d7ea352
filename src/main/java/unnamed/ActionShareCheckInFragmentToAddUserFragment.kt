/*
 * Navigation action to the add-user destination that carries the conversation id as a string
 * argument under the key "conversationId".
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalnovik.learning.R

data class ActionShareCheckInFragmentToAddUserFragment(
    val conversationId: String,
) : NavDirections {

    override val actionId: Int = R.id.action_shareCheckInFragment_to_addUserFragment

    override val arguments: Bundle get() =
        Bundle().apply {
            putString("conversationId", conversationId)
        }

}
