/*
 * Acts as one callback class whose behaviour is chosen by kind. Kind 0 sets a semantics label from
 * the target string. Kind 1 forwards the first attachment of a list to a bottom sheet's view model
 * and closes the sheet. Any other kind reacts to a Boolean on a notes screen. When that value is
 * true, the placeholder style bar is shown, bottom navigation is hidden, and the focused note
 * editor gets its styles bar and a NoteContentTask launched in the view lifecycle scope. When it
 * is false, those visibility changes are undone.
 */
package unnamed

import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.observationChecklist.observationAttachments.ObservationAttachmentBottomSheetFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MarkdownCallback(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                SemanticsSetters.setLabel(p1 as SemanticsReceiver, target as String)
            }
            1 -> {
                val fragment = target as ObservationAttachmentBottomSheetFragment
                // An empty list gives null, so nothing is posted and the sheet stays open; a first
                // element that is not an AttachmentItem makes this cast throw.
                val attachment = (p1 as List<*>).firstOrNull() as AttachmentItem?
                if (attachment != null) {
                    // postValue queues the value for the main thread instead of setting it at
                    // once.
                    fragment.viewModelLazy.value.selectedAttachment.postValue(attachment)
                    fragment.dismissSheet()
                }
            }
            else -> {
                val visible = p1 as Boolean
                val fragment = target as NotesFragment
                val secondStylesBar = fragment.secondStylesBar
                val firstStylesBar = fragment.firstStylesBar
                if (visible) {
                    // binding must still be non-null here, or the !! throws.
                    ViewVisibility.show(fragment.binding!!.placeHolderStyleBarView)
                    (fragment.activity as? MainActivity)?.showBottomNavigation = false
                    // The first editor is checked first. If neither editor has focus, only the
                    // placeholder and the navigation change, and no task is launched.
                    if (fragment.binding!!.firstNoteLayout.noteContent.hasFocus()) {
                        firstStylesBar.value?.let { ViewVisibility.show(it) }
                        val noteContent = fragment.binding!!.firstNoteLayout.noteContent
                        // NoteContentTask is the suspend block run for the focused editor.
                        LifecycleScopes.scopeFor(fragment.viewLifecycleOwner)
                            .launch(block = NoteContentTask(noteContent, null) as suspend CoroutineScope.() -> Unit)
                    } else if (fragment.binding!!.secondNoteLayout.noteContent.hasFocus()) {
                        secondStylesBar.value?.let { ViewVisibility.show(it) }
                        val noteContent = fragment.binding!!.secondNoteLayout.noteContent
                        LifecycleScopes.scopeFor(fragment.viewLifecycleOwner)
                            .launch(block = NoteContentTask(noteContent, null) as suspend CoroutineScope.() -> Unit)
                    }
                } else {
                    ViewVisibility.hide(fragment.binding!!.placeHolderStyleBarView)
                    (fragment.activity as? MainActivity)?.showBottomNavigation = true
                    // Both styles bars are hidden, whichever one was shown.
                    secondStylesBar.value?.let { ViewVisibility.hide(it) }
                    firstStylesBar.value?.let { ViewVisibility.hide(it) }
                }
            }
        }
    }
}
