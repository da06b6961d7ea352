package unnamed

import android.os.Bundle
import com.zalnovik.learning.R

data class ActionShareCheckInFragmentToAddUserFragment(
    val conversationId: String,
) : W72 {

    val actionId: Int = R.id.action_shareCheckInFragment_to_addUserFragment

    override fun a(): Int = actionId

    /**
     * Each call builds a new Bundle holding only conversationId.
     */
    override fun getArguments(): Bundle =
        Bundle().apply {
            putString("conversationId", conversationId)
        }

}
