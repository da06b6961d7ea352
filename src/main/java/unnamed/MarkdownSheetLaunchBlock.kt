package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.checkIns.personalNote.MarkdownBottomSheetFragment

/**
 * While the markdown sheet is started: the stored note it edits (MeetingNoteViewModel.personalNotes,
 * after loadMeetingNote) is shown in the editor, unless the user is typing in it.
 */
class MarkdownSheetLaunchBlock(private val fragment: MarkdownBottomSheetFragment) {
    suspend fun collect() = fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.viewModel.personalNotes.collect { notes ->
            val content = notes.firstOrNull()?.content ?: return@collect
            val editor = fragment.binding.editText
            if (editor.hasFocus() || editor.text.toString() == content) return@collect
            val listener = editor.onMdChangeListener
            editor.onMdChangeListener = null
            editor.markwonInstance.setParsedMarkdown(editor, editor.buildSpanned(content))
            editor.onMdChangeListener = listener
        }
    }
}
