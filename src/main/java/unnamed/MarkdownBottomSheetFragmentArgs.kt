package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the markdown sheet (graphMarkwon), as PersonalNoteRenderer sends them: the note's
 * markdown, its meeting and check-in (null: the editor only starts from the markdown).
 */
data class MarkdownBottomSheetFragmentArgs(
    val markdownString: String,
    val meetingId: String,
    val conversationId: String?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MarkdownBottomSheetFragmentArgs {
            val markdownString = bundle.getString("markdownString")
                ?: throw IllegalArgumentException("Required argument \"markdownString\" is missing or null")
            val meetingId = bundle.getString("meetingId")
                ?: throw IllegalArgumentException("Required argument \"meetingId\" is missing or null")
            return MarkdownBottomSheetFragmentArgs(markdownString, meetingId, bundle.getString("conversationId"))
        }
    }
}
