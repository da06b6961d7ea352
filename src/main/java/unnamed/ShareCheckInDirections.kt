package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalnovik.learning.R

/** A participant's check-in row -> share check-in, with the check-in's id. */
data class ShareCheckInDirections(val conversationId: String) : NavDirections {
    override val actionId: Int = R.id.action_participantDetailFragment_to_shareCheckInFragment

    override val arguments: Bundle
        get() = Bundle().apply { putString("conversationId", conversationId) }
}
