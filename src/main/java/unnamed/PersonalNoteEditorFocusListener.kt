/*
 * While the editor text has no onMdChangeListener, gaining focus attaches the fragment's styles
 * bar and sets the fragment as that listener, so setup runs only once.
 */
package unnamed

import android.view.View

class PersonalNoteEditorFocusListener(val editor: PersonalNoteListFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus &&
            editor.binding!!.editorOwner.editText.onMdChangeListener == null) {
            editor.binding!!.editorOwner.editText.setStylesBar(editor.binding!!.stylesbar)
            editor.binding!!.editorOwner.editText.onMdChangeListener = editor
        }
    }
}
