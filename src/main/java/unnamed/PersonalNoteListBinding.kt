package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.zalnovik.learning.R
import com.zalnovik.learning.markdowneditor.MarkdownEditText
import com.zalnovik.learning.markdowneditor.MarkdownStylesBar

/**
 * Binding of fragment_personal_note_list.xml (PersonalNoteListFragment). As the page's data binding
 * did, it shows the [viewModel]'s state while [lifecycleOwner] is started: expanded (current meeting)
 * the meeting's note in the editor; otherwise the previous meetings' notes in the list, or the empty
 * text when there are none.
 */
class PersonalNoteListBinding private constructor(private val rootView: View) : ViewBinding {
    class EditorLayout(val editor: MarkdownEditText) {
        /** The editor, as the note's focus listener and style-bar reset (PersonalNoteEditorFocusListener, StyleBarResetAction) name it. */
        val editText: MarkdownEditText get() = editor
    }

    val editorLayout = EditorLayout(rootView.findViewById(R.id.editor))
    val editorOwner: EditorLayout get() = editorLayout
    val currentMeetingNoteLayoutContainer: View = rootView.findViewById(R.id.currentMeetingNoteLayoutContainer)
    val stylesbar: MarkdownStylesBar = rootView.findViewById(R.id.stylesbar)
    val list: RecyclerView = rootView.findViewById(R.id.list)
    val emptyText: TextView = rootView.findViewById(R.id.emptyText)
    val filterRow: View = rootView.findViewById(R.id.filterRow)
    val addButton: MaterialButton = rootView.findViewById(R.id.addButton)
    val clearButton: MaterialButton = rootView.findViewById(R.id.clearButton)

    var viewModel: MeetingNoteViewModel? = null
    var isExpanded: Boolean = false
        set(value) {
            field = value
            currentMeetingNoteLayoutContainer.setVisible(value)
            filterRow.setVisible(!value)
            list.setVisible(!value)
            emptyText.setVisible(false)
        }

    var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            field = value
            val vm = viewModel ?: return
            value ?: return
            vm.uiState.asLiveData().observe(value) { state -> render(state) }
        }

    private fun render(state: PersonalNotesListUiState) {
        if (isExpanded) {
            val content = state.currentMeetingPersonalNote?.firstOrNull()?.content ?: return
            val editor = editorLayout.editor
            // The stored note is shown unless the user is typing in it.
            if (editor.hasFocus() || editor.text.toString() == content) return
            val listener = editor.onMdChangeListener
            editor.onMdChangeListener = null
            editor.markwonInstance.setParsedMarkdown(editor, editor.buildSpanned(content))
            editor.onMdChangeListener = listener
        } else {
            val notes = state.filteredPersonalNoteList.orEmpty()
            (list.adapter as? PersonalNoteAdapter)?.submitList(notes)
            list.setVisible(notes.isNotEmpty())
            emptyText.setVisible(notes.isEmpty() && !state.isLoading)
        }
    }

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PersonalNoteListBinding {
            val root = inflater.inflate(R.layout.fragment_personal_note_list, parent, false)
            if (attachToParent) parent?.addView(root)
            return PersonalNoteListBinding(root)
        }
    }
}
