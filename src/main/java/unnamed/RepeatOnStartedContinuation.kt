/*
 * Returns the coroutine body that, while the fragment is at least STARTED, collects the view
 * model's UI state with collectLatest and redraws the view from each state. In read-only mode it
 * shows the first current-meeting note in the Markdown editor, with its date and save status.
 * Otherwise it fills the adapter, the date-range titles and the empty message.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.R
import com.zalnovik.learning.models.checkIns.PersonalNote
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

fun repeatOnStartedContinuation(ap: PersonalNoteListFragment): suspend CoroutineScope.() -> Unit = {
    ap.repeatOnLifecycle(Lifecycle.State.STARTED) {
        ap.viewModel.uiState.collectLatest {
            if (ap.isReadOnly) {
                // firstNote stays null when there are no current-meeting notes. In that case the
                // date falls back and the status reads as saved.
                var firstNote: PersonalNote? = null
                it.currentMeetingPersonalNote?.firstOrNull()?.let { note ->
                    firstNote = note
                    note.content?.let { content ->
                        // Render the note only once, before a change listener is attached
                        if (ap.binding!!.editorOwner.editor.onMdChangeListener == null) {
                            val spanned = ap.binding!!.editorOwner.editor.buildSpanned(content)
                            ap.binding!!.editorOwner.editor.markwonInstance
                                .setParsedMarkdown(ap.binding!!.editorOwner.editor, spanned)
                            ap.binding!!.editorOwner.editor.setStylesBar(ap.binding!!.stylesbar)
                            // Setting the fragment as listener makes the null check above fail for
                            // every later state, so the content is parsed only once.
                            ap.binding!!.editorOwner.editor.onMdChangeListener = ap
                        }
                    }
                }
                ap.binding!!.editorOwner.editor.onFocusChangeListener =
                    PersonalNoteEditorFocusListener(
                        ap
                    )
                // The date falls back in order: the note's meeting date, then the filter's current
                // meeting date, then the current time. For example, a note with no meeting shows
                // the filter date.
                ap.binding!!.editorOwner.dateText.text =
                    SimpleDateFormat(
                        "MMM dd, yyyy",
                        Locale.getDefault()
                    ).format(
                        firstNote?.meeting?.target?.meetingDateForUI
                            ?: it.personalNoteFilterInfo.currentMeetingDate
                            ?: Date()
                    )
                // A saveStatus of 1 shows the status view and labels it saving. Any other value,
                // or no note, labels it saved but never hides it.
                if (firstNote?.saveStatus == 1) {
                    ap.binding!!.editorOwner.saveStatus.show()
                }
                ap.binding!!.editorOwner.saveStatus.text =
                    if (firstNote?.saveStatus == 1) {
                        ap.resources.getString(R.string.saving)
                    } else {
                        ap.resources.getString(R.string.saved_title)
                    }
            } else {
                (ap.adapter.value as PersonalNoteAdapter).submitList(it.filteredPersonalNoteList)
                ap.binding!!.titleText.text = SimpleDateFormat(
                    "M/d/yyyy",
                    Locale.getDefault()
                ).format(it.personalNoteFilterInfo.fromMeetingDate ?: Date())
                ap.binding!!.counterText.text = SimpleDateFormat(
                    "M/d/yyyy",
                    Locale.getDefault()
                ).format(it.personalNoteFilterInfo.toMeetingDate ?: Date())
                // The empty message appears only once loading has finished and the filtered list
                // is null or empty.
                ap.binding!!.noPersonalNotesText.visibility =
                    if (it.isLoading || !it.filteredPersonalNoteList.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            // In read-only mode the spinner shows only while fetching for the current meeting. In
            // list mode it shows during any load.
            ap.binding!!.sectionHeader.progressBar.visibility =
                if ((!ap.isReadOnly || it.personalNoteFilterInfo.fetchForCurrentMeeting) && it.isLoading) View.VISIBLE else View.GONE
        }
    }
}
