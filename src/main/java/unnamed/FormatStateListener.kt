/*
 * Keeps the goal fragment's formatting toolbar in step with the rich text editor. Each time the
 * editor reports a format change, each of ten toggle buttons is set checked exactly when its
 * format is in the reported list, and unchecked otherwise.
 */
package unnamed

import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import com.zalnovik.learning.ui.RichTextEditor

class FormatStateListener(private val fragment: CreateUpdateGoalFragment) :
    RichTextEditor.FormatChangeListener {
    override fun onFormatsChanged(formats: java.util.ArrayList<RichTextEditor.Format>) {

        // A set turns each of the ten membership checks into a hash lookup instead of a list scan,
        // and repeated formats collapse.
        val selectedFormats = formats.toSet()

        // Throws NullPointerException if the fragment's binding is null when the callback fires.
        fragment.binding!!.formattingToolbar.apply {

            this.boldButton.setChecked(selectedFormats.contains(RichTextEditor.Format.BOLD))
            this.italicButton.setChecked(selectedFormats.contains(RichTextEditor.Format.ITALIC))
            this.underlineButton.setChecked(selectedFormats.contains(RichTextEditor.Format.UNDERLINE))
            this.strikethroughButton.setChecked(selectedFormats.contains(RichTextEditor.Format.STRIKETHROUGH))
            this.subscriptButton.setChecked(selectedFormats.contains(RichTextEditor.Format.SUBSCRIPT))
            this.superscriptButton.setChecked(selectedFormats.contains(RichTextEditor.Format.SUPERSCRIPT))

            this.orderedListButton.setChecked(selectedFormats.contains((RichTextEditor.Format.ORDEREDLIST)))
            this.unorderedListButton.setChecked(selectedFormats.contains(RichTextEditor.Format.UNORDEREDLIST))

            this.justifyLeftButton.setChecked(selectedFormats.contains(RichTextEditor.Format.JUSTIFYLEFT))
            this.justifyRightButton.setChecked(selectedFormats.contains(RichTextEditor.Format.JUSTIFYRIGHT))
        }
    }
}
