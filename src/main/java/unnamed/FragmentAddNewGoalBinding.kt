/*
 * Finds the views of the goal form from the inflated root, once, at construction. Some names
 * differ from their layout ids, and the editor and the toolbar each have a second property that
 * returns the same object. The formatting toolbar is an included layout wrapped in its own class,
 * which finds each formatting button inside it. Only `inflate` creates instances.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout
import com.zalnovik.learning.R
import com.zalnovik.learning.ui.RichTextEditor

/**
 * Binding of fragment_create_update_goal.xml, the goal form (CreateUpdateGoalFragment), written from its callers: the
 * name, the rich-text description with its scroll view and formatting toolbar, the categories' text, the weight's input layout
 * and Save.
 */
class FragmentAddNewGoalBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * The property is named for the goal name, but the id it reads is editTextTitle.
     */
    val goalNameEditText: EditText = rootView.findViewById(R.id.editTextTitle)
    val scrollView: ScrollView = rootView.findViewById(R.id.scrollView)
    val richTextEditor: RichTextEditor = rootView.findViewById(R.id.richTextEditor)
    /**
     * Returns the same RichTextEditor instance as richTextEditor.
     */
    val editor: RichTextEditor get() = richTextEditor
    /**
     * The toolbar's buttons are looked up only inside the view with this id, so button ids
     * elsewhere in the form cannot be matched.
     */
    val formattingToolbar = FormattingToolbar(rootView.findViewById(R.id.formattingToolbar))
    val richTextToolbar: FormattingToolbar get() = formattingToolbar
    val layoutBottom: View = rootView.findViewById(R.id.layoutBottom)
    val textViewSelectedItems: TextView = rootView.findViewById(R.id.textViewSelectedItems)
    val textInputLayoutWeight: TextInputLayout = rootView.findViewById(R.id.textInputLayoutWeight)
    val submitButton: Button = rootView.findViewById(R.id.submitButton)

    /**
     * Wraps the toolbar's root and looks up each formatting button beneath it once, when
     * constructed.
     */
    class FormattingToolbar(val root: View) {
        // Gives the same view as root.
        val richTextEditorButtonLayoutRoot: View get() = root
        val boldButton: CompoundButton = root.findViewById(R.id.boldButton)
        val italicButton: CompoundButton = root.findViewById(R.id.italicButton)
        val underlineButton: CompoundButton = root.findViewById(R.id.underlineButton)
        val strikethroughButton: CompoundButton = root.findViewById(R.id.strikethroughButton)
        val subscriptButton: CompoundButton = root.findViewById(R.id.subscriptButton)
        val superscriptButton: CompoundButton = root.findViewById(R.id.superscriptButton)
        val orderedListButton: CompoundButton = root.findViewById(R.id.orderedListButton)
        val unorderedListButton: CompoundButton = root.findViewById(R.id.unorderedListButton)
        val justifyLeftButton: CompoundButton = root.findViewById(R.id.justifyLeftButton)
        val justifyRightButton: CompoundButton = root.findViewById(R.id.justifyRightButton)
    }

    override fun getRoot(): View = rootView

    companion object {
        /**
         * With attachToParent true, LayoutInflater.inflate returns the parent itself, so getRoot
         * is the parent and every lookup searches the parent's whole tree.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAddNewGoalBinding =
            FragmentAddNewGoalBinding(inflater.inflate(R.layout.fragment_create_update_goal, parent, attachToParent))
    }
}
