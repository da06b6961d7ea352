package unnamed

import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import com.zalnovik.learning.ui.RichTextEditor

class FormatStateListener(private val fragment: CreateUpdateGoalFragment) :
    RichTextEditor.OnFormatStateChangeListener {
    override fun onFormatStateChanged(formats: java.util.ArrayList<RichTextEditor.FormatType>) {

        // Converted to a set so the ten lookups below are hash checks, not list scans.
        val selectedFormats = formats.toSet()

        // Throws if the binding is null, so this must only fire while the fragment's view exists.
        fragment.binding!!.formattingToolbar.apply {

            // Every toggle is set on each call, so formats missing from the list are unchecked.
            this.boldButton.setChecked(selectedFormats.contains(RichTextEditor.FormatType.BOLD))
            this.italicButton.setChecked(selectedFormats.contains(RichTextEditor.FormatType.ITALIC))
            this.underlineButton.setChecked(selectedFormats.contains(RichTextEditor.FormatType.UNDERLINE))
            this.strikethroughButton.setChecked(selectedFormats.contains(RichTextEditor.FormatType.STRIKETHROUGH))
            this.subscriptButton.setChecked(selectedFormats.contains(RichTextEditor.FormatType.SUBSCRIPT))
            this.superscriptButton.setChecked(selectedFormats.contains(RichTextEditor.FormatType.SUPERSCRIPT))

            this.orderedListButton.setChecked(selectedFormats.contains((RichTextEditor.FormatType.ORDEREDLIST)))
            this.unorderedListButton.setChecked(selectedFormats.contains(RichTextEditor.FormatType.UNORDEREDLIST))

            this.justifyLeftButton.setChecked(selectedFormats.contains(RichTextEditor.FormatType.JUSTIFYLEFT))
            this.justifyRightButton.setChecked(selectedFormats.contains(RichTextEditor.FormatType.JUSTIFYRIGHT))
        }
    }
}
