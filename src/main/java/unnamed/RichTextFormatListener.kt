/*
 * Mirrors the rich text editor's active formats onto the comments fragment's formatting toolbar.
 * Each of the seven toggles is checked when its format is present and unchecked otherwise.
 */
package unnamed

import com.zalnovik.learning.ui.RichTextEditor

class RichTextFormatListener(private val fragment: CommentsFragment): RichTextEditor.FormatChangeListener
{
    override fun onFormatsChanged(formatSet: java.util.ArrayList<RichTextEditor.Format>)
    {
        // Converted to a set for the membership checks below; duplicate entries make no
        // difference.
        val formats = formatSet.toSet()

        // The !! throws if the fragment's binding is already null, so this listener must only fire
        // while the view exists. Formats outside the seven handled here have no effect.
        fragment.binding!!.formattingToolbar.apply {
            italicButton.isChecked = formats.contains(RichTextEditor.Format.ITALIC)
            underlineButton.isChecked = formats.contains(RichTextEditor.Format.UNDERLINE)
            strikethroughButton.isChecked = formats.contains(RichTextEditor.Format.STRIKETHROUGH)
            subscriptButton.isChecked = formats.contains(RichTextEditor.Format.SUBSCRIPT)
            numberedListButton.isChecked = formats.contains(RichTextEditor.Format.ORDEREDLIST)
            bulletedListButton.isChecked = formats.contains(RichTextEditor.Format.UNORDEREDLIST)
            alignLeftButton.isChecked = formats.contains(RichTextEditor.Format.JUSTIFYLEFT)
        }
    }
}
