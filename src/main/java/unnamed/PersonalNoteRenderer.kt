/*
 * Opens the markdown screen for a tapped personal note, passing its content, its meeting id and
 * the id of the conversation reached through the note's meeting.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.models.checkIns.PersonalNote

class PersonalNoteRenderer(
    private val fragment: PersonalNoteListFragment,
) : Function1<@ParameterName("note") PersonalNote, Unit> {
    override fun invoke(note: PersonalNote) {
        // Null content is sent as an empty string, so the markdown argument is always a string.
        fragment.findNavController().navigate(
            R.id.graphMarkwon,
            bundleOf(
                "markdownString" to (note.content ?: ""),
                "meetingId" to note.noteMeetingId,
                "conversationId" to note.meeting.target
                    .conversation
                    .target
                    .id,
            ),
            null,
        )
    }
}
